package unnamed;

/** Marker for a video or audio effect applied to media. */
public interface BaseEffect {
}
