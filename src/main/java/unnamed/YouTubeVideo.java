/*
 * Value object for one video id: equals and hashCode depend on videoId alone, and toString gives
 * YouTube(videoId=...).
 */
package unnamed;

/**
 * A YouTube video.
 */
public final class YouTubeVideo extends VideoLinkMatcher {
    public final String videoId;

    public YouTubeVideo(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this instanceof check accepts only YouTubeVideo itself.
        if (!(o instanceof YouTubeVideo)) {
            return false;
        }
        YouTubeVideo other = (YouTubeVideo) o;
        return Equality.areEqual(videoId, other.videoId);
    }

    @Override
    public final int hashCode() {
        return videoId.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtil.concat("YouTube(videoId=", videoId, ")");
    }
}
