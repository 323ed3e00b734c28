/*
 * Builds a URL-encoded form from a privacy mode, two permission flags and two id lists, and posts
 * it through ProfileApi.postForm. A successful reply is parsed into a StatusPrivacy, and the
 * outcome goes to the callback through StatusApi.MAIN_HANDLER. All inputs are final and set in the
 * constructor, so each run sends the same request.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public final class PrivacyUpdateTask implements Runnable {
    public final boolean allowReactions;
    public final boolean allowReplies;
    public final ResultCallback9 callback;
    public final List exceptIds;
    public final String message;
    public final List onlyIds;

    public PrivacyUpdateTask(String message, boolean allowReplies, boolean allowReactions, List exceptIds, List onlyIds, ResultCallback9 callback) {
        this.message = message;
        this.allowReplies = allowReplies;
        this.allowReactions = allowReactions;
        this.exceptIds = exceptIds;
        this.onlyIds = onlyIds;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            StringBuilder postData = new StringBuilder();
            // A null message makes URLEncoder throw here, and that exception leaves run through
            // the catch below.
            postData.append("mode=").append(URLEncoder.encode(this.message, "UTF-8"));

            // Flags become 1 or 0; for example, allowReplies true and allowReactions false give
            // &allowReplies=1&allowReactions=0.
            postData.append("&allowReplies=").append(this.allowReplies ? "1" : "0");
            postData.append("&allowReactions=").append(this.allowReactions ? "1" : "0");

            // Ids are joined with commas and the joined string is encoded as a whole, so each
            // comma goes out as %2C; for example, [3, 7] becomes except=3%2C7.
            postData.append("&except=").append(
                java.net.URLEncoder.encode(ListUtils.joinToString((Iterable) this.exceptIds, (CharSequence) ",", (CharSequence) null, (CharSequence) null, null, 0x3e), "UTF-8"));

            StringBuilder appended = postData.append("&only=");
            List onlyList = this.onlyIds;
                CharSequence joinedOnly =
                    ListUtils.joinToString((Iterable) onlyList, (CharSequence) ",", (CharSequence) null, (CharSequence) null, null, 0x3e);
            JSONObject jsonResult = ProfileApi.postForm("/meetup/status/privacy", appended.append(URLEncoder
            .encode((String) joinedOnly, "UTF-8")).toString());

            StatusPrivacy privacyResult;
            // A null reply, or one whose ok field is missing or false, yields a null result, and
            // that null is still posted to the callback.
            if (jsonResult == null || !jsonResult.optBoolean("ok")) {
                privacyResult = null;
            } else {
                List values = StatusPrivacy.MODE_KEYS;
                privacyResult = StatusPrivacyParser.parse(jsonResult);
            }

            // Posting to the handler runs the callback on that handler's thread, not on the thread
            // executing this task.
            StatusApi.MAIN_HANDLER.post(new ApiRequest(22, this.callback, privacyResult));
        } catch (Throwable exception) {
            // Any failure, including the checked encoding exception, leaves run unchecked, and in
            // that case the callback is never posted.
            throw sneakyThrow(exception);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged and the declared
        // RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
