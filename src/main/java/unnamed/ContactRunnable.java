package unnamed;

import com.dranotix.dranotix.people.FindPeopleActivity;

/**
 * Kind 20, started after an invite is sent. The files don't show its work; the invite is kept in
 * the contact_meta record by SwitchingConsumer 10.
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
    }
}
