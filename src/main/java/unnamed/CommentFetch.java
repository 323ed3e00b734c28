package unnamed;

import org.json.JSONObject;

/**
 * Loads a page of TV chat comments (oldest first) on TvApi's executor and posts the
 * CommentsResponse (null when the request or parsing failed) to the callback: kind 1 the comments
 * newer than key (key 0: the newest page), any other kind those older than key.
 */
public final class CommentFetch implements Runnable {
    public final long key;
    public final ResultCallback9 callback;
    public final int kind;

    public CommentFetch(long key, ResultCallback9 callback, int kind) {
        this.key = key;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        String path = "/tv/comments-recent.json";
        if (key > 0L) {
            path += (kind == 1 ? "?since=" : "?before=") + key;
        }
        JSONObject json = TvApi.get(path);
        CommentsResponse response = null;
        if (json != null) {
            try {
                response = WavAndCommentParser.parseComments(json);
            } catch (Throwable e) {
                response = null;
            }
        }
        TvApi.deliver(callback, response);
    }
}
