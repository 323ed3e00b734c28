package unnamed;

import android.widget.Toast;
import com.dranotix.dranotix.live.LiveModeratorsActivity;
import org.json.JSONObject;

/**
 * The answer to adding a standing moderator (kind 1): on success the handle field is cleared and
 * the list loaded again, otherwise the backend's error is shown.
 */
public final class ModeratorListener implements ResultCallback9 {
    public final LiveModeratorsActivity activity;
    public final int kind;

    public ModeratorListener(LiveModeratorsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object answer) {
        JSONObject json = (JSONObject) answer;
        if (json != null && json.optBoolean("ok", false)) {
            if (activity.handleInput != null) {
                activity.handleInput.setText("");
            }
            activity.load();
        } else {
            String error = json == null ? null : json.optString("error", null);
            Toast.makeText(activity, error != null ? error : "Couldn't add the moderator.", Toast.LENGTH_SHORT).show();
        }
        return KotlinUnit.INSTANCE;
    }
}
