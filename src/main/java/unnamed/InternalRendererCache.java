package unnamed;

/** An array map whose keys are seen through a {@link MapKeySetView}. */
public class InternalRendererCache extends IndexedMapBase {
}
