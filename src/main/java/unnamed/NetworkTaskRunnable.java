/*
 * Runs one network request on the calling thread and passes the parsed result to the callback.
 * Kind 0 posts a chat report for targetId, with text as the reason and an empty details field. Any
 * other kind fetches the user's TV comments, with text as the tab and targetId as an optional
 * before cursor. Parsing errors turn into a fallback result. Any other throwable is rethrown
 * without wrapping.
 */
package unnamed;

import java.net.URLEncoder;

import org.json.JSONObject;

public final class NetworkTaskRunnable implements Runnable {
    public final int kind;
    public final String text;
    public final long targetId;
    public final ResultCallback9 callback;

    public NetworkTaskRunnable(int kind, long targetId, ResultCallback9 resultCallback, String text) {
        this.kind = kind;
        this.text = text;
        this.targetId = targetId;
        this.callback = resultCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            String empty = "";
            Object result = null;
            ResultCallback9 callback = this.callback;
            long targetId = this.targetId;
            String text = this.text;
            switch (this.kind) {
                case 0: {
                    // The body is form-encoded: each value is URL-encoded in UTF-8 and joined with
                    // & as in a form post.
                    String body = "reason=" + URLEncoder.encode(text, "UTF-8") + "&details="
                            + URLEncoder.encode("", "UTF-8");
                    JSONObject object = ChatApi.post("/meetup/chat/" + targetId + "/report", body);
                    ChatStartResult report;
                    if (object != null) {
                        Object parsed;
                        try {
                            boolean ok = object.optBoolean("ok", false);
                            String error = ChatMessageParser2.optStringOrNull("error", object);
                            // A key that is missing or holds JSON null becomes a null Long instead
                            // of the optLong default of 0.
                            Long conversationId = object.has("conversationId") && !object.isNull("conversationId")
                                    ? Long.valueOf(object.optLong("conversationId")) : null;
                            Long messageId = object.has("messageId") && !object.isNull("messageId")
                                    ? Long.valueOf(object.optLong("messageId")) : null;
                            parsed = new ChatStartResult(conversationId, messageId, error, ok);
                        } catch (Throwable e) {
                            // A parsing error is kept as a Failure, so one bad field doesn't abort
                            // the callback.
                            parsed = new Failure(e);
                        }
                        // A Failure turns into null here and then into EMPTY below, so the report
                        // callback never receives null.
                        report = (ChatStartResult) (!(parsed instanceof Failure) ? parsed : result);
                        if (report == null) {
                            report = ChatStartResult.EMPTY;
                        }
                    } else {
                        report = ChatStartResult.EMPTY;
                    }
                    ChatApi.deliver(callback, report);
                    return;
                }
                default: {
                    JSONObject object = TvApi.get("/tv/my-comments.json?"
                            .concat("tab=" + URLEncoder.encode(text, "UTF-8") + (targetId > 0L ? TextUtil.concat("&before=", targetId) : empty)));
                    // A null response or a parsing Failure leaves result null, and the callback
                    // receives that null.
                    if (object != null) {
                        Object parsed;
                        try {
                            parsed = WavAndCommentParser.parseComments(object);
                        } catch (Throwable e) {
                            parsed = new Failure(e);
                        }
                        if (!(parsed instanceof Failure)) {
                            result = parsed;
                        }
                        result = (CommentsResponse) result;
                    }
                    TvApi.deliver(callback, result);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Catches the checked UnsupportedEncodingException that URLEncoder declares, along
            // with any runtime error from the calls above.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLEncoder) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
