package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dranotix.dranotix.feed.ImmersivePostActivity;

/**
 * Kind 2: a comment composer's touch handler for the views around it. A tap (a touch that moves
 * less than the touch slop) closes the keyboard and the emoji panel; drags and scrolls don't.
 * Kind 1: the answer to a poll vote in the immersive viewer (applyVote); the post shows the
 * server's count, or goes back to the poll it had before the vote when the vote failed. Kind 3:
 * the same for a feed row.
 */
public final class PostCommentTask implements ResultCallback9 {
    public final FloatValue downX;
    public final FloatValue downY;
    public final ChatComposer composer;
    public final int touchSlop;
    public final int kind;
    public final ImmersivePostActivity host;
    public final ImmersivePost post;
    public final Poll previous;
    public final int position;
    /** Kind 2: the call sheet, the holder of the newest search's number, and the sheet's list. */
    public final SheetViews sheet;
    public final IntHolder generationHolder;
    public final ItemAdapter adapter;
    /** Kind 3: the feed post voted on and its feed. */
    public final FeedPost feedPost;
    public final MeetupFeedFragment feed;

    public PostCommentTask(FloatValue downX, FloatValue downY, ChatComposer composer, int touchSlop, int kind) {
        this.downX = downX;
        this.downY = downY;
        this.composer = composer;
        this.touchSlop = touchSlop;
        this.kind = kind;
        this.host = null;
        this.post = null;
        this.previous = null;
        this.position = -1;
        this.sheet = null;
        this.generationHolder = null;
        this.adapter = null;
        this.feedPost = null;
        this.feed = null;
    }

    public PostCommentTask(ImmersivePostActivity host, ImmersivePost post, Poll previous, int position, int kind) {
        this.downX = null;
        this.downY = null;
        this.composer = null;
        this.touchSlop = 0;
        this.kind = kind;
        this.host = host;
        this.post = post;
        this.previous = previous;
        this.position = position;
        this.sheet = null;
        this.generationHolder = null;
        this.adapter = null;
        this.feedPost = null;
        this.feed = null;
    }

    /** Kind 2: the answer to the call sheet's handle search number generation. */
    public PostCommentTask(SheetViews sheet, int generation, IntHolder generationHolder, ItemAdapter adapter) {
        this.downX = null;
        this.downY = null;
        this.composer = null;
        this.touchSlop = 0;
        this.kind = 2;
        this.host = null;
        this.post = null;
        this.previous = null;
        this.position = generation;
        this.sheet = sheet;
        this.generationHolder = generationHolder;
        this.adapter = adapter;
        this.feedPost = null;
        this.feed = null;
    }

    public PostCommentTask(FeedPost feedPost, Poll previous, MeetupFeedFragment feed, int position, int kind) {
        this.downX = null;
        this.downY = null;
        this.composer = null;
        this.touchSlop = 0;
        this.kind = kind;
        this.host = null;
        this.post = null;
        this.previous = previous;
        this.position = position;
        this.sheet = null;
        this.generationHolder = null;
        this.adapter = null;
        this.feedPost = feedPost;
        this.feed = feed;
    }

    /**
     * Kind 2: the handles found (ChatSearchHits) fill the sheet's list as people to call, unless a
     * newer search has started since or the sheet has left the window.
     */
    @Override
    public Object invoke(Object hits) {
        if (generationHolder.value != position || !((android.view.View) sheet.root).isAttachedToWindow()) {
            return KotlinUnit.INSTANCE;
        }
        java.util.ArrayList items = (java.util.ArrayList) adapter.items;
        items.clear();
        for (Object o : (java.util.List) hits) {
            ChatSearchHit hit = (ChatSearchHit) o;
            items.add(new CallPickEntry(hit.handle, "@" + hit.handle, hit.photo, hit.photoPos));
        }
        adapter.notifyDataSetChanged();
        ((android.widget.TextView) sheet.titleView).setText("People");
        ((android.view.View) sheet.emptyView).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        return KotlinUnit.INSTANCE;
    }

    /** Kinds 1 and 3: counted is the server's poll after the vote, or null when the vote failed. */
    public final void applyVote(Poll counted) {
        if (kind == 3) {
            feedPost.poll = counted != null ? counted : previous;
            FeedAdapter rows = feed.adapter;
            if (rows != null && position < rows.getItemCount()) {
                rows.notifyItemChanged(position);
            }
            return;
        }
        post.poll = counted != null ? counted : previous;
        ImmersivePostAdapter adapter = host.adapter;
        // The row is refreshed only while it still holds this post.
        if (adapter != null && position >= 0 && position < adapter.items.size() && adapter.items.get(position) == post) {
            adapter.notifyItemChanged(position, "immersive_poll");
        }
    }

    public final void handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX.kind = event.getX();
                downY.kind = event.getY();
                return;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX.kind) < touchSlop && Math.abs(event.getY() - downY.kind) < touchSlop
                        && composer.isActive()) {
                    composer.hideKeyboard();
                    composer.hideEmojiPanel();
                }
                return;
            default:
                return;
        }
    }
}
