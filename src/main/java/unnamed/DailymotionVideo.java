package unnamed;

/** A Dailymotion video link. */
public final class DailymotionVideo extends VideoLinkMatcher {
    public final String url;

    public DailymotionVideo(String url) {
        this.url = url;
    }
}
