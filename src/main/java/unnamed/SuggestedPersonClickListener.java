package unnamed;

import android.view.View;

/**
 * Clicks on a suggested person: code 0 (the follow button) follows them once, codes 1 (the row)
 * and 2 (the avatar) open their profile by handle.
 */
public final class SuggestedPersonClickListener implements View.OnClickListener {
    public final SuggestedPeopleAdapter adapter;
    public final SuggestedPerson person;
    public final int code;

    public SuggestedPersonClickListener(SuggestedPeopleAdapter adapter, SuggestedPerson person, int code) {
        this.adapter = adapter;
        this.person = person;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            // Already followed (or on its way): nothing more to send.
            if (!adapter.followingHandles.contains(person.handle)) {
                adapter.onFollowClick.invoke(person);
            }
        } else {
            adapter.onProfileClick.invoke(person.handle);
        }
    }
}
