package unnamed;

/** Hears the playback parameters (speed, pitch) a media clock settles on. */
public interface ParametersListener {
}
