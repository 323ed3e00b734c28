/*
 * Submits a meetup report in two steps. A task built with an activity (type 1) wraps it in a
 * MultiActionCallback and submits a type-0 copy through LiveCallApi. The type-0 task sends the
 * request and posts a boolean result to that callback.
 */
package unnamed;

import org.json.JSONObject;

public final class MeetupReportTask implements Action2 {
    public final int type;
    public final long meetupId;
    public final String reason;
    public final Long userId;
    public final String detail;
    /**
     * A BaseActivity for type 1 and a MultiActionCallback for type 0; invoke casts it by type.
     */
    public final Object target;

    public MeetupReportTask(long meetupId, String reason, Long userId, String detail, BaseActivity target) {
        super();
        this.type = 1;
        this.meetupId = meetupId;
        this.reason = reason;
        this.userId = userId;
        this.detail = detail;
        this.target = target;
    }

    public MeetupReportTask(MultiActionCallback target, long meetupId, String reason, Long userId, String detail) {
        super();
        this.type = 0;
        this.target = target;
        this.meetupId = meetupId;
        this.reason = reason;
        this.userId = userId;
        this.detail = detail;
    }

    @Override  // unnamed.Action2
    public final Object invoke() {
        try {
            switch(this.type) {
                case 0: {
                    // POSTs reason, userId and detail to /meetup/live/{meetupId}/report; a null
                    // userId or detail is sent as JSON null, not left out.
                    JSONObject response = LiveCallApi.request(("/meetup/live/" + this.meetupId + "/report"), "POST", new JSONObject().put("reason", this.reason).put("userId", (this.userId == null ? JSONObject.NULL : this.userId)).put("detail", (this.detail == null ? JSONObject.NULL : this.detail)));
                    // Success is a flag read from the response; a null response posts false.
                    LiveCallApi.postResult(((MultiActionCallback) this.target), response != null && response.optBoolean(""));
                    return KotlinUnit.INSTANCE;
                }
                default: {
                    MultiActionCallback callback = new MultiActionCallback(20, ((BaseActivity) this.target));
                    LiveCallApi.submit(new MeetupReportTask(callback, this.meetupId, this.reason, this.userId, this.detail));
                    return KotlinUnit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
