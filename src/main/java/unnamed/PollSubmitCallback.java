package unnamed;

import com.dranotix.dranotix.compose.ComposePostActivity;

/**
 * Hands the backend's answer to a post back to the compose screen (on the main thread). kind: 0
 * text post, 1 poll, 2 photos.
 */
public final class PollSubmitCallback implements ResultCallback9 {
    public final ComposePostActivity activity;
    public final int kind;

    public PollSubmitCallback(ComposePostActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        activity.onPostResult((ComposeResult) result, kind == 0 ? "text" : kind == 1 ? "poll" : "photos");
        return KotlinUnit.INSTANCE;
    }
}
