package unnamed;

import org.json.JSONObject;

/**
 * One backend request run off the main thread, its answer posted back to the main thread.
 * Kind 0 ends the call with id subject (flag: the peer ended it) and delivers Boolean ok;
 * kind 1 follows (flag true) or unfollows the handle subject and delivers a FollowResult, or
 * null when there was no answer or the server refused.
 */
public final class Notifier implements Runnable {
    public final String subject;
    public final boolean flag;
    public final ResultCallback9 callback;
    public final int kind;

    public Notifier(String subject, boolean flag, ResultCallback9 callback, int kind) {
        this.subject = subject;
        this.flag = flag;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object result;
        try {
            if (kind == 0) {
                JSONObject body = new JSONObject().put("reason", flag ? "peer" : "hangup");
                JSONObject answer = FeedApi.postJson("/meetup/call/" + subject + "/end", body);
                result = Boolean.valueOf(answer != null && answer.optBoolean("ok"));
            } else {
                JSONObject body = new JSONObject().put("handle", subject).put("intent", flag ? "follow" : "unfollow");
                JSONObject answer = FeedApi.postJson("/meetup/follow", body);
                result = answer == null || !answer.optBoolean("ok") ? null
                        : new FollowResult(true, answer.optBoolean("following"), answer.optInt("followers"));
            }
        } catch (Exception e) {
            result = kind == 0 ? Boolean.FALSE : null;
        }
        if (callback != null) {
            FeedApi.postResultToMain(callback, result);
        }
    }

    /** Tells a media session's callbacks the event. */
    public static void dispatch(Object callbacks, SessionEvent event) {
        event.deliver(callbacks);
    }
}
