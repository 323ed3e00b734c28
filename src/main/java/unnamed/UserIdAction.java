package unnamed;

import com.dranotix.dranotix.live.LiveViewerActivity;

import org.json.JSONObject;

/** An action on a user by id; kind 3: block them from the live viewer (then the viewer closes). */
public final class UserIdAction implements Action2 {
    public final long userId;
    public final Object owner;
    public final int kind;

    public UserIdAction(long userId, Object owner, int kind) {
        this.userId = userId;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        LiveViewerActivity activity = (LiveViewerActivity) owner;
        Executors2.execute(new Action2() {
            @Override
            public Object invoke() {
                JSONObject answer = Executors2.request("/meetup/block/" + userId, "POST", new JSONObject());
                if (answer != null && answer.optBoolean("ok")) {
                    Executors2.deliver(new LiveViewerCallback(activity, 4), null);
                } else {
                    activity.runOnUiThread(() -> BiometricLoginHelper.showToast(activity, "Couldn't block — try again."));
                }
                return KotlinUnit.INSTANCE;
            }
        });
        return KotlinUnit.INSTANCE;
    }
}
