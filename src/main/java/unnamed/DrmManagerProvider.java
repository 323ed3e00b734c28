package unnamed;

/**
 * Picks the DRM session manager a media item plays with. The app plays no protected media: every
 * item gets the manager that plays clear content and fails DRM-protected content with error 6001
 * (scheme unsupported), which is also the manager of an item without a DRM configuration.
 */
public final class DrmManagerProvider {
    /** The manager for mediaItem, which must have a local configuration. */
    public DrmSessionManager get(MediaItem mediaItem) {
        LocalConfig localConfiguration = (LocalConfig) mediaItem.localConfiguration;
        localConfiguration.getClass();
        return DrmSessionManager.DEFAULT_FACTORY;
    }
}
