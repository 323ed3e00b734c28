package unnamed;

import android.view.View;

import com.dranotix.dranotix.live.LiveViewerActivity;

import org.json.JSONObject;

/**
 * Follows the Live's host from the viewer (the header's Follow button, whose answer goes to
 * ViewUpdater kind 1, or the followers-only gate, whose answer goes to SwitchCallback kind 20).
 * The handle is the button's tag when set (the gate), else the loaded Live's host.
 */
public final class FollowClickListener implements View.OnClickListener {
    public final LiveViewerActivity activity;
    public final View button;

    public FollowClickListener(LiveViewerActivity activity, View button) {
        this.activity = activity;
        this.button = button;
    }

    public FollowClickListener(View button, LiveViewerActivity activity) {
        this(activity, button);
    }

    @Override
    public void onClick(View view) {
        String handle = button.getTag() instanceof String ? (String) button.getTag()
                : activity.liveInfo != null ? activity.liveInfo.host.handle : null;
        if (handle == null) {
            return;
        }
        // The header's button is hidden once followed; the gate's is disabled while the request
        // runs and opens the Live once followed.
        boolean header = button == activity.followBtn;
        if (!header) {
            button.setEnabled(false);
            button.setAlpha(0.5f);
        }
        ResultCallback9 callback = header ? new ViewUpdater((android.widget.TextView) button, 1) : new SwitchCallback(20, button, activity);
        LiveCallApi.execute(new Action2() {
            @Override
            public Object invoke() {
                boolean followed = false;
                try {
                    JSONObject answer = LiveCallApi.request("/meetup/follow", "POST",
                            new JSONObject().put("handle", handle).put("intent", "follow"));
                    followed = answer != null && answer.optBoolean("ok") && answer.optBoolean("following");
                } catch (org.json.JSONException e) {
                    followed = false;
                }
                LiveCallApi.deliver(callback, Boolean.valueOf(followed));
                return KotlinUnit.INSTANCE;
            }
        });
    }
}
