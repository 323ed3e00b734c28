package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.people.FindPeopleActivity;

/**
 * Kind 14: the find-people "Invite by text message" row; opens the SMS app with the invitation
 * and no number, or says there is none.
 */
public final class ActivityActionHandler implements Action2 {
    public final int kind;
    public final FindPeopleActivity activity;

    public ActivityActionHandler(int kind, FindPeopleActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        if (!this.activity.sendInviteSms(null)) {
            Toast.makeText(this.activity, "No messaging app found on this phone.", Toast.LENGTH_SHORT).show();
        }
        return KotlinUnit.INSTANCE;
    }
}
