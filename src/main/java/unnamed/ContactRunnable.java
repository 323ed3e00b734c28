package unnamed;

import com.dranotix.dranotix.people.FindPeopleActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kind 20: after an invite is sent, stores the find-people screen's invited set and invite link
 * as the contact_meta record, so the contact still shows as invited next time.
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
            JSONObject meta = new JSONObject()
                    .put("invited", new JSONArray(ListUtils.toList(activity.selectedNumbers)))
                    .put("link", activity.downloadUrl);
            ChatCache.saveBatchAsync(activity, "contact_meta", ListUtils.singletonList(meta), 1, new ResultMapper(20));
        } catch (Exception e) {
            DebugFlags.warn("FindPeople", "Couldn't store invite of " + key);
        }
    }
}
