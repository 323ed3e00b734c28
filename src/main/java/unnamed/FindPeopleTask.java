package unnamed;

import com.dranotix.dranotix.people.FindPeopleActivity;

import java.util.List;

/**
 * Background work of the find-people screen. Kind 1 reads the phone's contacts, asks the server
 * which of their number hashes belong to MeetUp users, and hands both to the screen on the UI
 * thread (DispatchTask5 kind 6). A failed check arrives there as a Failure.
 */
public final class FindPeopleTask implements Runnable {
    public final FindPeopleActivity activity;
    public final int kind;

    public FindPeopleTask(FindPeopleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        List contacts = MeetupApi.readPhoneContacts(activity);
        Object result;
        try {
            result = MeetupApi.matchContacts(contacts);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        activity.runOnUiThread(new DispatchTask5(activity, contacts, result, 6));
    }
}
