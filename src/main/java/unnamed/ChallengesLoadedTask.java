package unnamed;

import com.dranotix.dranotix.compose.ComposePostActivity;

import java.util.List;

/** Gives the loaded challenge list to the compose screen (run on its main thread). */
public final class ChallengesLoadedTask implements Runnable {
    public final ComposePostActivity activity;
    public final List challenges;

    public ChallengesLoadedTask(ComposePostActivity activity, List challenges) {
        this.activity = activity;
        this.challenges = challenges;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.onChallengesLoaded(challenges);
        }
    }
}
