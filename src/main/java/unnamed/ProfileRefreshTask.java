/*
 * Deferred action bound to a chat inbox fragment and a username, returned as Unit to its caller.
 * Kind 0 routes the username through ChatApi with a fragment callback; any other kind opens that
 * user's profile screen.
 */
package unnamed;

import com.dranotix.dranotix.profile.ProfileActivity;

public final class ProfileRefreshTask implements Action2 {
    public final int kind;
    public final ChatInboxFragment presenter;
    public final String username;

    public ProfileRefreshTask(ChatInboxFragment presenter,
            String username, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.username = username;
    }

    @Override public Object invoke() {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        String username = this.username;
        ChatInboxFragment presenter = this.presenter;
        // kind 0 fetches through ChatApi and reports back via callback kind 11; any other kind
        // opens the member's profile. Both return Unit.
        switch (kind) {
        case 0: {
            ChatApi.fetchAndNotify(username,
                    new RequestCallback(presenter, 11));
            break;
        }
        default: {
            String tag = ProfileActivity.TAG;
            // The username is passed as the "handle" extra. requireContext throws
            // IllegalStateException if the fragment is no longer attached when this runs.
            presenter.startActivity(new android.content.Intent(presenter.requireContext(), ProfileActivity.class).putExtra("handle", username));
        }
        }
        return unit;
    }
}
