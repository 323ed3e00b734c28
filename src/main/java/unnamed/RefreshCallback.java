package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.dranotix.dranotix.people.FindPeopleActivity;

/**
 * Reloads the find-people contacts: kind 0 when invoked, kind 1 as the answer to the contacts
 * permission request. requestContacts itself checks the permission, so a refusal shows the
 * denied rows.
 */
public final class RefreshCallback implements Action2, ActivityResultCallback<Object> {
    public final FindPeopleActivity activity;
    public final int kind;

    public RefreshCallback(FindPeopleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.activity.requestContacts();
        return KotlinUnit.INSTANCE;
    }

    @Override
    public void onActivityResult(Object granted) {
        this.activity.requestContacts();
    }
}
