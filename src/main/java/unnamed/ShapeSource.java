package unnamed;

/** Where a drawable's shape comes from: one shape (ShapeModel) or one per state (StateListShapeModel). */
public interface ShapeSource {
}
