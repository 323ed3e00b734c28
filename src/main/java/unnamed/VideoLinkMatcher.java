package unnamed;

import java.util.regex.Pattern;

/** A link to a video site found in a chat link preview; the patterns tell the sites apart. */
public abstract class VideoLinkMatcher {
    /** Group 1 is the video id. */
    public static final Pattern youtubeRegex =
            Pattern.compile("(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|shorts/|embed/)|youtu\\.be/)([A-Za-z0-9_-]{11})");
    public static final Pattern vimeoRegex = Pattern.compile("vimeo\\.com/(?:video/)?\\d+");
    public static final Pattern dailymotionRegex = Pattern.compile("(?:dailymotion\\.com/video/|dai\\.ly/)[A-Za-z0-9]+");
}
