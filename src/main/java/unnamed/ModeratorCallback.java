package unnamed;

import android.widget.Toast;
import com.dranotix.dranotix.live.LiveModeratorsActivity;
import org.json.JSONObject;

/**
 * The answer to removing a standing moderator (kind 5): on success the list is loaded again,
 * otherwise the backend's error is shown.
 */
public final class ModeratorCallback implements ResultCallback9 {
    public final LiveModeratorsActivity activity;
    public final int kind;

    public ModeratorCallback(LiveModeratorsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object answer) {
        JSONObject json = (JSONObject) answer;
        if (json != null && json.optBoolean("ok", false)) {
            activity.load();
        } else {
            String error = json == null ? null : json.optString("error", null);
            Toast.makeText(activity, error != null ? error : "Couldn't remove the moderator.", Toast.LENGTH_SHORT).show();
        }
        return KotlinUnit.INSTANCE;
    }
}
