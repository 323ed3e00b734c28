package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * One contact of a retried block: kind 1 gets the member id and blocks that member (off the main
 * thread); kind 2 gets the id a handle lookup found (null when none) and hands it to the kind-1
 * callback in label's place. Each contact's end counts toward the shared totals
 * (TextFormatter.onItemDone).
 */
public final class ContactLookupCallback implements ResultCallback9 {
    public final Object target;
    public final IntHolder total;
    public final IntHolder completed;
    public final IntHolder failures;
    public final List failed;
    public final BaseActivity activity;
    public final int kind;

    public ContactLookupCallback(Object target, IntHolder total, IntHolder completed, IntHolder failures, List failed,
            BaseActivity activity, int kind) {
        this.target = target;
        this.total = total;
        this.completed = completed;
        this.failures = failures;
        this.failed = failed;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Long userId = (Long) value;
        if (this.kind == 2) {
            if (userId != null) {
                ((ResultCallback9) this.target).invoke(userId);
            } else {
                TextFormatter.onItemDone(this.total, this.completed, this.failures, this.failed, this.activity, false);
            }
            return KotlinUnit.INSTANCE;
        }
        ApiClient.EXECUTOR.execute(() -> {
            JSONObject reply = ApiClient.postJson("/meetup/block/" + userId, new JSONObject());
            boolean ok = reply != null && reply.optBoolean("ok");
            ApiClient.MAIN_HANDLER.post(() -> TextFormatter.onItemDone(this.total, this.completed, this.failures, this.failed, this.activity, ok));
        });
        return KotlinUnit.INSTANCE;
    }
}
