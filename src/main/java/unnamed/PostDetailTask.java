/*
 * Callback bound to a PostDetailActivity whose mode picks one of six actions. It can return the
 * activity, open the sticker maker or the sticker library, hide the loading view, re-render, or
 * update the post's reaction and fetch the post again.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dranotix.dranotix.profile.PostDetailActivity;
import com.dranotix.dranotix.stickers.StickerLibraryActivity;
import com.dranotix.dranotix.stickers.StickerMakerActivity;

import java.util.concurrent.ExecutorService;

public final class PostDetailTask implements Callback0 {
    /**
     * Modes 0 to 4 have their own case; any other value runs the reaction branch.
     */
    public final int mode;
    public final PostDetailActivity activity;

    public PostDetailTask(PostDetailActivity postDetailActivity, int i) {
        this.mode = i;
        this.activity = postDetailActivity;
    }

    @Override
    public final Object invoke() {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        PostDetailActivity postDetailActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int i3 = PostDetailActivity.REQUEST_ID;
                // Mode 0 returns the activity itself instead of the unit value.
                return postDetailActivity;
            }
            case 1: {
                int i4 = PostDetailActivity.REQUEST_ID;
                postDetailActivity.startActivity(new Intent(postDetailActivity, StickerMakerActivity.class));
                return kotlinUnit;
            }
            case 2: {
                int i5 = PostDetailActivity.REQUEST_ID;
                postDetailActivity.startActivity(new Intent(postDetailActivity, StickerLibraryActivity.class));
                return kotlinUnit;
            }
            case 3: {
                PostDetailBinding binding = postDetailActivity.binding;
                // Before the view is bound, this throws an uninitialised-property error instead of
                // touching the view.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // INVISIBLE keeps the loading view's layout space.
                binding.loading.setVisibility(View.INVISIBLE);
                return kotlinUnit;
            }
            case 4: {
                int i7 = PostDetailActivity.REQUEST_ID;
                // Redraws only while the activity is alive and title is not blank.
                if (!postDetailActivity.isFinishing() && !postDetailActivity.isDestroyed() && !Strings.isBlank(postDetailActivity.title)) {
                    postDetailActivity.render();
                }
                return kotlinUnit;
            }
            default: {
                int i10 = PostDetailActivity.REQUEST_ID;
                // Skipped while the activity is finishing. The reaction is updated locally through
                // ReactionStore and rendered at once, before the network fetch. The fetch then
                // runs on the API executor, with a mode 6 PostDetailAction as its callback.
                if (!postDetailActivity.isFinishing()) {
                    postDetailActivity.reactionState = ReactionStore.INSTANCE.update(postDetailActivity.postId, "post", postDetailActivity.reactionState);
                    postDetailActivity.render();
                    ExecutorService executorService = ApiClient.EXECUTOR;
                    String str = postDetailActivity.postType;
                    int postId = postDetailActivity.postId;
                    PostDetailAction callback = new PostDetailAction(postDetailActivity, 6);
                    ApiClient.EXECUTOR.execute(new FetchTask(str, postId, callback, 0));
                }
                return kotlinUnit;
            }
        }
    }
}
