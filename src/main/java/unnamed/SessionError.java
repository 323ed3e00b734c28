package unnamed;

/**
 * The crypto configuration of an opened DRM session, which decoders use to decrypt samples.
 */
public interface SessionError {
}
