package unnamed;

import android.os.Bundle;

/**
 * Makes the Browse screen for the main screen's native container; with myPosts it opens on the
 * "myposts" tab.
 */
public final class BrowseScreenFactory implements Action2 {
    public final boolean myPosts;

    public BrowseScreenFactory(boolean myPosts) {
        this.myPosts = myPosts;
    }

    @Override
    public final Object invoke() {
        MeetupBrowseFragment fragment = new MeetupBrowseFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("startOnMyPosts", this.myPosts);
        fragment.setArguments(arguments);
        return fragment;
    }
}
