package unnamed;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.PickVisualMediaRequest;
import com.dranotix.dranotix.editor.NleDraftsActivity;

/**
 * Both kinds rename the current drafts state to the challenge title. kind 0 then refreshes the
 * drafts list; any other kind opens the media picker.
 */
public final class DraftsLoadCallback implements ResultCallback9 {
    public final int kind;
    public final Challenge challenge;
    public final NleDraftsActivity activity;

    public DraftsLoadCallback(Challenge challenge, NleDraftsActivity nleDraftsActivity, int kind) {
        this.kind = kind;
        this.challenge = challenge;
        this.activity = nleDraftsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Challenge challenge = this.challenge;
                NleDraftsActivity nleDraftsActivity = this.activity;
                int classInit = NleDraftsActivity.CLASS_INIT;
                DraftsState state = (DraftsState) obj;
                // Fails on a null state before DraftsState.current is replaced.
                state.getClass();
                // Overwrites the shared current state before refreshing, so the refresh sees the
                // new title.
                DraftsState.current = DraftsState.withTitle(state, challenge.title);
                nleDraftsActivity.refreshDrafts(true);
                return KotlinUnit.INSTANCE;
            }
            default: {
                Challenge challenge2 = this.challenge;
                NleDraftsActivity nleDraftsActivity2 = this.activity;
                int classInit2 = NleDraftsActivity.CLASS_INIT;
                DraftsState state2 = (DraftsState) obj;
                state2.getClass();
                DraftsState.current = DraftsState.withTitle(state2, challenge2.title);
                nleDraftsActivity2.pickMediaLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(MediaTypeFilter.DEFAULT));
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
