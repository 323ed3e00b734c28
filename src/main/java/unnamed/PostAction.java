/*
 * Runs the post action selected by the code given at construction: cases 0 to 8, with any other
 * code taking the default path. invoke() always returns KotlinUnit.INSTANCE. The cases cover
 * confirming deletion, removing the post from the list, opening the post, its author or its
 * details, sharing or copying its link, and background requests queued on the StatusApi, FeedApi
 * or ApiClient executors. Both constructors store the same three fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.feed.ImmersivePostActivity;

import java.util.concurrent.ExecutorService;

public final class PostAction implements Action2 {
    public final int action;
    public final ImmersivePost post;
    public final ImmersivePostActivity activity;

    public PostAction(ImmersivePost post, ImmersivePostActivity activity, int action) {
        this.action = action;
        this.post = post;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Object unit = KotlinUnit.INSTANCE;
        ImmersivePostActivity immersivePostActivity = this.activity;
        ImmersivePost immersivePost = this.post;
        switch (action) {
            case 0:
                String tag = ImmersivePostActivity.TAG;
                // Only asks for confirmation; the deletion itself is left to the listener on the
                // Delete button, created with code 8.
                new AlertDialog.Builder(immersivePostActivity, R.style.DranoTixDialogTheme).setTitle("Delete this post?").setPositiveButton("Delete", new ActionClickListener2(8, immersivePost, immersivePostActivity)).setNegativeButton("Cancel", null).show();
                return unit;
            case 1:
                ImmersivePostAdapter adapter = immersivePostActivity.adapter;
                // If the activity's adapter is still null, Kotlin's uninitialized-property error
                // is thrown for "adapter". Removal comes before refreshEmptyState so the empty
                // state reflects the shortened list.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.removePostById(immersivePost.id);
                immersivePostActivity.refreshEmptyState();
                return unit;
            case 2:
                String tag2 = ImmersivePostActivity.TAG;
                TextFormatter.openPost(immersivePostActivity, immersivePost.id);
                return unit;
            case 3:
                String tag3 = ImmersivePostActivity.TAG;
                String handle = immersivePost.handle;
                TextFormatter.openUser(immersivePost.userId, new ImmersivePostHandler(immersivePostActivity, 0), immersivePostActivity, handle);
                return unit;
            case 4:
                String tag4 = ImmersivePostActivity.TAG;
                immersivePostActivity.openPostDetails(immersivePost);
                return unit;
            case 5:
                String tag5 = ImmersivePostActivity.TAG;
                immersivePostActivity.getClass();
                // The shared link is the backend base URL, a fixed post path and the id, e.g. id 7
                // ends the link with "/p/7".
                TextFormatter.shareText(immersivePostActivity, AppBackend.url() + "/meetup/p/" + immersivePost.id);
                return unit;
            case 6:
                String tag6 = ImmersivePostActivity.TAG;
                StatusApi statusApi = StatusApi.INSTANCE;
                // The status request runs on StatusApi's executor with a DispatchAction of code 4
                // bound to the activity.
                StatusApi.EXECUTOR.execute(new TaskRunnable12(immersivePost.id, new DispatchAction(4, immersivePostActivity), 8));
                return unit;
            case 7:
                String tag7 = ImmersivePostActivity.TAG;
                // getSystemService may return null or another type, so the cast is checked; the
                // link is built the same way as in case 5.
                Object systemService = immersivePostActivity.getSystemService("clipboard");
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Post link", AppBackend.url() + "/meetup/p/" + immersivePost.id));
                }
                // The toast appears even when no clipboard service was found.
                Toast.makeText(immersivePostActivity, "Link copied", Toast.LENGTH_SHORT).show();
                return unit;
            case 8:
                String tag8 = ImmersivePostActivity.TAG;
                FeedApi postApi = FeedApi.INSTANCE;
                int postId = immersivePost.id;
                PostRepostHandler handler = new PostRepostHandler(immersivePostActivity, immersivePost, 1);
                FeedApi.executor.execute(new MeetupApiTask(postId, 3, handler));
                return unit;
            default:
                String tag9 = ImmersivePostActivity.TAG;
                ExecutorService executor = ApiClient.EXECUTOR;
                int id = immersivePost.id;
                String type = immersivePost.type;
                UiCallbackDispatcher dispatcher = new UiCallbackDispatcher(2, immersivePostActivity, immersivePost);
                // A null post type makes getClass() throw NullPointerException before the task is
                // queued.
                type.getClass();
                ApiClient.EXECUTOR.execute(new SwitchTask(type, id, dispatcher, 12));
                return unit;
        }
    }

    /**
     * Same as the other constructor, with activity and post swapped in the parameter list.
     */
    public PostAction(ImmersivePostActivity activity, ImmersivePost post, int action) {
        this.action = action;
        this.activity = activity;
        this.post = post;
    }
}
