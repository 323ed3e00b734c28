/*
 * Exercises the post detail screen against a local backend: comments, likes, replies, deletion,
 * sticker comments and the feed's comment counter. Each test creates a text post by amani in the
 * store with post(). It then opens the screen through open(), which builds the same intent the
 * post viewer does and waits for the loading view to go away. Actions are clicks on the screen's
 * views. Results are checked on screen, through adapter counts and labels, and in the store, which
 * is read under its lock.
 */
package com.dranotix.dranotix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendRule;
import server.Store;
import unnamed.CounterRegistry;
import unnamed.TaskRunnable3;

@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** A post of amani's, opened with the intent the post viewer builds (PostDetailActivity.intent). */
    private PostDetailActivity open(Store.Post post) throws Exception {
        Store.User amani;
        synchronized (backend.store()) {
            // Reads amani from the store so the intent carries the author's real name, handle and
            // id.
            amani = backend.store().user(post.userId);
        }
        PostDetailActivity a = Robolectric.buildActivity(PostDetailActivity.class, PostDetailActivity.intent(
                RuntimeEnvironment.getApplication(), (int) post.id, "post", post.body, amani.name, amani.handle,
                (int) amani.id, null, null, 0, false, false, "active")).setup().get();
        // Waits for the loading view to leave the visible state, so the comment list has loaded
        // before a test acts.
        backend.await(() -> a.findViewById(R.id.pdLoading).getVisibility() != View.VISIBLE);
        return a;
    }

    private Store.Post post() {
        synchronized (backend.store()) {
            // Each call creates a new amani user and a new post; every test here calls it once.
            Store.User amani = backend.store().createUser("amani", "Amani");
            return backend.store().addPost(amani.id, "text", "Meetup on Saturday");
        }
    }

    /** A comment joins the list and the post on the server; a like is counted there too. */
    @Test
    public void commentsAndLikes() throws Exception {
        Store.Post post = post();
        Store.User alice = backend.signIn("alice");
        PostDetailActivity a = open(post);
        ((EditText) a.findViewById(R.id.pdInput)).setText("I'll be there");
        a.findViewById(R.id.pdSend).performClick();
        backend.await(() -> a.commentAdapter.getItemCount() == 1);
        // A sent comment clears the input, so the field reads empty.
        assertEquals("", ((EditText) a.findViewById(R.id.pdInput)).getText().toString());
        a.findViewById(R.id.pdLike).performClick();
        // Waits for likePending to drop before reading the count label: one like by alice gives "1
        // like".
        backend.await(() -> !a.likePending);
        assertEquals("1 like", ((TextView) a.findViewById(R.id.pdLikeCount)).getText().toString());
        synchronized (backend.store()) {
            assertEquals("I'll be there", post.comments.get(0).body);
            assertTrue(post.likes.contains(alice.id));
        }
    }

    /** An empty comment is not sent. */
    @Test
    public void emptyCommentIsNotSent() throws Exception {
        Store.Post post = post();
        backend.signIn("alice");
        PostDetailActivity a = open(post);
        ((EditText) a.findViewById(R.id.pdInput)).setText("   ");
        a.findViewById(R.id.pdSend).performClick();
        assertFalse(a.sending);
        assertFalse(backend.called("POST /meetup/posts/comments"));
    }

    /** A comment's Reply link: the next comment goes up as its reply. */
    @Test
    public void repliesToAComment() throws Exception {
        Store.Post post = post();
        backend.signIn("alice");
        PostDetailActivity a = open(post);
        ((EditText) a.findViewById(R.id.pdInput)).setText("Who's bringing the ball?");
        a.findViewById(R.id.pdSend).performClick();
        backend.await(() -> a.commentAdapter.getItemCount() == 1);
        RecyclerView list = a.findViewById(R.id.pdComments);
        // A RecyclerView creates its row views only when it is measured and laid out. Without
        // these two calls getChildAt(0) would have no row to return. Spec 0 is unspecified mode
        // with size 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Tapping Reply on the first comment makes the next sent comment its reply, so the second
        // stored comment's parentId equals the first comment's id.
        list.getChildAt(0).findViewById(R.id.commentReplyLink).performClick();
        ((EditText) a.findViewById(R.id.pdInput)).setText("Me");
        a.findViewById(R.id.pdSend).performClick();
        backend.await(() -> a.commentAdapter.getItemCount() == 2);
        synchronized (backend.store()) {
            assertEquals(Long.valueOf(post.comments.get(0).id), post.comments.get(1).parentId);
        }
    }

    /** Deleting one's own comment takes it off the screen as well as the server. */
    @Test
    public void deletesOwnComment() throws Exception {
        Store.Post post = post();
        backend.signIn("alice");
        PostDetailActivity a = open(post);
        ((EditText) a.findViewById(R.id.pdInput)).setText("Wrong post");
        a.findViewById(R.id.pdSend).performClick();
        backend.await(() -> a.commentAdapter.getItemCount() == 1);
        RecyclerView list = a.findViewById(R.id.pdComments);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.commentDeleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.await(() -> a.commentAdapter.getItemCount() == 0);
        // With the last comment gone, the empty-state view shows again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.pdEmpty).getVisibility());
        synchronized (backend.store()) {
            assertTrue(post.comments.isEmpty());
        }
    }

    /**
     * A sticker of the user's picked in the panel's Stickers tab goes up by its id, without text:
     * the row draws the sticker, not its link.
     */
    @Test
    public void sendsPickedSticker() throws Exception {
        Store.Post post = post();
        backend.signIn("alice");
        // The sticker maker's upload: the sticker joins alice's library.
        new TaskRunnable3(v -> null, "s.png", "image/png", false, new byte[] {1}).run();
        PostDetailActivity a = open(post);
        a.findViewById(R.id.pdPanelToggle).performClick();
        ((View) a.stickerPanel.tabSticker.getParent()).performClick();
        // Waits until the first sticker row exists in the library list before tapping it.
        backend.await(() -> a.stickerPanel.stickerRecycler.findViewHolderForAdapterPosition(0) != null);
        a.stickerPanel.stickerRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Keeps the picked sticker's id, which the stored comment must carry as stickerId.
        long id = a.selectedSticker.id;
        // The picked sticker appears as the single pending attachment before sending.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.pdAttachment)).getAdapter().getItemCount());
        a.findViewById(R.id.pdSend).performClick();
        backend.await(() -> a.commentAdapter.getItemCount() == 1);
        synchronized (backend.store()) {
            assertEquals(Long.valueOf(id), post.comments.get(0).stickerId);
            assertEquals("", post.comments.get(0).body);
        }
        RecyclerView list = a.findViewById(R.id.pdComments);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.commentStickerImage).getVisibility());
        // commentText must not contain http, so the sticker's link is never rendered as text.
        assertFalse(((TextView) row.findViewById(R.id.commentText)).getText().toString().contains("http"));
    }

    /** A comment sent here counts on the post's feed row: the registry the feed binds from gets it on top of the count the viewer passed. */
    @Test
    public void commentCountsOnTheFeedRow() throws Exception {
        Store.Post post = post();
        backend.signIn("alice");
        // This test builds the activity without open(), so it does not wait for loading;
        // commentCount 50 is the count the viewer passed in.
        PostDetailActivity a = Robolectric.buildActivity(PostDetailActivity.class, PostDetailActivity.intent(
                RuntimeEnvironment.getApplication(), (int) post.id, "post", post.body, "Amani", "amani",
                (int) post.userId, null, null, 0, false, false, "active").putExtra("commentCount", 50)).setup().get();
        ((EditText) a.findViewById(R.id.pdInput)).setText("Count me in");
        a.findViewById(R.id.pdSend).performClick();
        backend.await(() -> a.commentAdapter.getItemCount() == 1);
        // Worked case: the viewer's 50 plus this one comment gives 51 in the registry. The value
        // 50 is also passed to getCount as its third argument.
        assertEquals(51, CounterRegistry.instance.getCount((int) post.id, "post", 50));
        // The registry's static dirty flag must be set after the change.
        assertTrue(CounterRegistry.dirty);
    }
}
