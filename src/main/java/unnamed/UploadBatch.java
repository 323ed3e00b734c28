package unnamed;

import java.util.List;

/** The client-side upload setup of one app: whether it is on, and where its events go. */
public final class UploadBatch {
    public final boolean enabled;
    public final Config config;

    public UploadBatch(boolean enabled, List<String> urls) {
        this.enabled = enabled;
        this.config = new Config(urls);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Config getConfig() {
        return config;
    }

    /** Where the events go: the upload URLs, in order of preference. */
    public static final class Config {
        private final List<String> urls;

        public Config(List<String> urls) {
            this.urls = urls;
        }

        public List<String> getUrls() {
            return urls;
        }
    }
}
