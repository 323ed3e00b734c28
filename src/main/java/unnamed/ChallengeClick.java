package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.NleDraftsActivity;

/** Tap on a challenge tile of the drafts page: starts a project with the challenge's sound. */
public final class ChallengeClick implements View.OnClickListener {
    public final int kind;
    public final NleDraftsActivity activity;
    public final Challenge challenge;

    public ChallengeClick(int kind, NleDraftsActivity activity, Challenge challenge) {
        this.kind = kind;
        this.activity = activity;
        this.challenge = challenge;
    }

    @Override
    public final void onClick(View view) {
        new CloudRefreshTask(this.activity, 0).start(this.challenge);
    }
}
