/*
 * Takes the ProjectSpec delivered for a challenge on the drafts screen and swaps
 * ProjectSpec.current for a copy titled after that challenge. It then starts the next step on the
 * activity. Because current is shared static state, it is assigned before either launch call runs.
 */
package unnamed;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import com.dranotix.dranotix.editor.NleDraftsActivity;

/**
 * Both kinds name the new project's spec after the challenge. kind 0 then records a video; any
 * other kind opens the video picker.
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
                int classInit = NleDraftsActivity.DEFAULT_FLAG;
                ProjectSpec state = (ProjectSpec) obj;
                // Fails on a null state before ProjectSpec.current is replaced.
                state.getClass();
                // The passed state is left as it is. The result of withTitle is what becomes the
                // shared current spec.
                ProjectSpec.current = ProjectSpec.withTitle(state, challenge.title);
                // The capture screen starts only after the new spec is in place.
                nleDraftsActivity.launchCapture(true);
                return KotlinUnit.INSTANCE;
            }
            default: {
                Challenge challenge2 = this.challenge;
                NleDraftsActivity nleDraftsActivity2 = this.activity;
                int classInit2 = NleDraftsActivity.DEFAULT_FLAG;
                ProjectSpec state2 = (ProjectSpec) obj;
                state2.getClass();
                ProjectSpec.current = ProjectSpec.withTitle(state2, challenge2.title);
                // The VideoOnly filter limits the picker to videos. The result is delivered
                // through the activity's pickMediaLauncher.
                nleDraftsActivity2.pickMediaLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE));
                // Returns Unit, so the caller gets no value back from either branch.
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
