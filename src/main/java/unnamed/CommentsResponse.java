package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of TV chat comments; hasMore is null when the server did not say.
 */
public final class CommentsResponse {
    public final ArrayList<TvComment> comments;
    public final Boolean hasMore;

    public CommentsResponse(List<TvComment> comments, Boolean hasMore) {
        this.comments = comments instanceof ArrayList ? (ArrayList<TvComment>) comments : new ArrayList<>(comments);
        this.hasMore = hasMore;
    }
}
