package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.status.StatusViewerActivity;

/**
 * The answer to blocking a status owner from the status viewer: once blocked, their statuses
 * are left (the viewer closes); a refusal says so.
 */
public final class StatusActionCallback implements ResultFunction {
    public final StatusViewerActivity activity;
    public final String name;
    public final StatusGroup group;

    public StatusActionCallback(StatusViewerActivity activity, String name, StatusGroup group) {
        this.activity = activity;
        this.name = name;
        this.group = group;
    }

    @Override
    public Object invoke(Object ok) {
        if (this.activity.isFinishing()) {
            return KotlinUnit.INSTANCE;
        }
        if (Boolean.TRUE.equals(ok)) {
            Toast.makeText(this.activity, "Blocked " + this.name + ".", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, "Couldn't block " + this.name + ". Try again.", Toast.LENGTH_SHORT).show();
        }
        return KotlinUnit.INSTANCE;
    }
}
