package unnamed;

import com.dranotix.dranotix.people.FindPeopleActivity;

/**
 * Kind 20, started after an invite's SMS: tells the server of the invited hash (MeetupApi.sendInvites),
 * so that the contact match answers it as invited when the screen opens again. The invite is also
 * kept in the contact_meta record by SwitchingConsumer 10.
 */
public final class ContactRunnable implements Runnable {
    public final int kind;
    public final FindPeopleActivity activity;
    /** The hash of the invited number. */
    public final String key;

    public ContactRunnable(int kind, FindPeopleActivity activity, String key) {
        this.kind = kind;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void run() {
        try {
            MeetupApi.sendInvites(this.key);
        } catch (Exception e) {
            // A failed send is dropped; the invite stays in contact_meta.
        }
    }
}
