package unnamed;

import com.dranotix.dranotix.profile.PostDetailActivity;

/**
 * Runs once a gift to the open post went through: the post detail screen fetches the post again,
 * so its gift count and reactions show the new state.
 */
public final class SendCallback implements Action2 {
    public final int postId;
    public final int sourceId;
    public final PostDetailActivity activity;
    public final String title;
    public final PostDetailTask refresh;

    public SendCallback(int postId, int sourceId, PostDetailActivity activity, String title, PostDetailTask refresh) {
        this.postId = postId;
        this.sourceId = sourceId;
        this.activity = activity;
        this.title = title;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke() {
        // A post the screen has since left is not refreshed.
        if (this.activity.postId != this.postId) {
            return KotlinUnit.INSTANCE;
        }
        return this.refresh.invoke();
    }
}
