package unnamed;

import java.util.List;

/**
 * A post's media to save on the phone or into the editor: the post, its author and the media URLs.
 */
public final class FileSaveRequest {
    public final int postId;
    /** The post's type, saved as the item's post type. */
    public final String title;
    /** The author's handle, credited on the saved items. */
    public final String sourceName;
    /** The post's caption. */
    public final String description;
    public final boolean isVideo;
    /** The full-size media URLs: one for a video, one or more photos. */
    public final List files;
    public final String thumbUrl;

    public FileSaveRequest(int postId, String title, String sourceName, String description, boolean isVideo, List files,
            String thumbUrl) {
        this.postId = postId;
        this.title = title;
        this.sourceName = sourceName;
        this.description = description;
        this.isVideo = isVideo;
        this.files = files;
        this.thumbUrl = thumbUrl;
    }
}
