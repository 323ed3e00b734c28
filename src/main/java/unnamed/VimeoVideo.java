package unnamed;

/** A Vimeo video link. */
public final class VimeoVideo extends VideoLinkMatcher {
    public final String url;

    public VimeoVideo(String url) {
        this.url = url;
    }
}
