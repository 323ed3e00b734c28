package unnamed;

/**
 * A controller binder in this process: the session hands it objects inside a binder instead of
 * serializing them to bundles.
 */
public interface LegacyBinder extends MediaControllerInterface {
}
