package unnamed;

/** Hears every frame of a spring animation. */
public interface UpdateListener {
}
