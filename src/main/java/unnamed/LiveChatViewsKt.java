/*
 * Builds the views and action sheets of a live chat overlay: a bottom-anchored comment list, pill
 * badges, a viewer count badge, and the per-comment and report menus. Every size goes through
 * dpToPx, so the dp values scale with screen density. The menu builders only assemble
 * ActionSheetItem lists and pass them to BottomSheets.show.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.util.ArrayList;

public abstract class LiveChatViewsKt {

    /**
     * Multiplies by the display density and truncates. At density 2.75, 12 dp gives 33 px and 7 dp
     * gives 19 px, because 19.25 is cut down.
     */
    public static int dpToPx(final Context context, final int n) {
        return (int)(n * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Scrolls to the adapter's last position only when the last visible row is within two of it,
     * so a user who has scrolled further up is left alone. With last position 10, visible row 8
     * scrolls and 7 does not. A negative last position is clamped to 0. A layout manager other
     * than LinearLayoutManager means no scroll.
     */
    public static void loadMoreIfNeeded(final RecyclerView recyclerView, final LiveCommentAdapter commentAdapter2) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager manager;
        if (layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) layoutManager;
        } else {
            manager = null;
        }
        if (manager != null && manager.findLastVisibleItemPosition() >= commentAdapter2.getLastPosition() - 2) {
            int lastPosition;
            if ((lastPosition = commentAdapter2.getLastPosition()) < 0) {
                lastPosition = 0;
            }
            recyclerView.scrollToPosition(lastPosition);
        }
    }

    public static RecyclerView createCommentList(final BaseActivity baseActivity, final LiveCommentAdapter adapter) {
        final RecyclerView recyclerView = new RecyclerView(baseActivity);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end anchors the rows to the bottom, so a short chat sits at the bottom
        // of the view.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Padding is 12 dp left, 30 top, 70 right and 4 bottom; the 70 dp matches the right margin
        // in createCommentMargins. With clipToPadding off, rows scroll through the padding and
        // fade at the 56 dp edge instead of being cut.
        recyclerView.setPadding(dpToPx((Context)baseActivity, 12), dpToPx((Context)baseActivity, 30), dpToPx((Context)baseActivity, 70), dpToPx((Context)baseActivity, 4));
        recyclerView.setClipToPadding(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setVerticalFadingEdgeEnabled(true);
        recyclerView.setFadingEdgeLength(dpToPx((Context)baseActivity, 56));
        final androidx.recyclerview.widget.DefaultItemAnimator animator = new androidx.recyclerview.widget.DefaultItemAnimator();
        animator.setAddDuration(220L);
        recyclerView.setItemAnimator(animator);
        return recyclerView;
    }

    public static TextView createBadge(final BaseActivity baseActivity, final String text, final int color) {
        final TextView onText = new TextView(baseActivity);
        onText.setText(text);
        onText.setTextColor(-1);
        onText.setTextSize(10.0f);
        onText.setTypeface(FontDefaults.bold);
        // createPaddedBackground receives 7 dp horizontal and 3 dp vertical padding; the drawable
        // it returns is then coloured and given a 20 dp corner radius.
        final GradientDrawable gradientDrawable = Registry.createPaddedBackground(onText, dpToPx((Context)baseActivity, 7), dpToPx((Context)baseActivity, 3), dpToPx((Context)baseActivity, 7), dpToPx((Context)baseActivity, 3));
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius((float)dpToPx((Context)baseActivity, 20));
        onText.setBackground((Drawable)gradientDrawable);
        return onText;
    }

    public static LinearLayout.LayoutParams createCommentMargins(final BaseActivity baseActivity) {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.leftMargin = dpToPx((Context)baseActivity, 12);
        layoutParams.rightMargin = dpToPx((Context)baseActivity, 70);
        layoutParams.topMargin = dpToPx((Context)baseActivity, 4);
        return layoutParams;
    }

    public static TextView createViewerCountView(final BaseActivity baseActivity) {
        final TextView badge = createBadge(baseActivity, "0", 1711276032);
        badge.setPadding(dpToPx((Context)baseActivity, 8), dpToPx((Context)baseActivity, 4), dpToPx((Context)baseActivity, 8), dpToPx((Context)baseActivity, 4));
        badge.setTextSize(11.5f);
        final Drawable drawable = baseActivity.getDrawable(R.drawable.ic_live_eye);
        Drawable mutate;
        if (drawable != null) {
            // mutate gives this view its own drawable state, so the tint below does not change the
            // same icon drawn elsewhere.
            mutate = drawable.mutate();
        }
        else {
            mutate = null;
        }
        if (mutate != null) {
            // setCompoundDrawablesRelative draws the icon at bounds set beforehand, here 12 dp
            // square.
            mutate.setBounds(0, 0, dpToPx((Context)baseActivity, 12), dpToPx((Context)baseActivity, 12));
        }
        if (mutate != null) {
            mutate.setTint(-1);
        }
        badge.setCompoundDrawablesRelative(mutate, (Drawable)null, (Drawable)null, (Drawable)null);
        badge.setCompoundDrawablePadding(dpToPx((Context)baseActivity, 4));
        return badge;
    }

    /**
     * When allowed, items appear in this order: Reply, Pin or Unpin, View profile, Mute, Remove
     * comment, Remove from Live, Block, Report. liveComment.user must be non-null, since its
     * handle and display name are read.
     */
    public static void showCommentMenu(final BaseActivity baseActivity, final long liveId, final LiveComment liveComment, final LiveMetadata liveMetadata, final Long pinnedCommentId, final LiveChatClient chatClient, final ResultCallback9 callback) {
        // Comments with system text get no menu.
        if (liveComment.systemText != null) {
            return;
        }
        final String authorHandle = liveComment.user.handle;
        // A comment counts as the viewer's own when its author handle equals
        // LiveChatClient.sharedToken, ignoring case; a null handle never counts.
        final boolean isOwnComment = authorHandle != null && authorHandle.equalsIgnoreCase(LiveChatClient.sharedToken);
        // Rights come from liveMetadata; with null metadata no management items are added.
        final boolean canManage = liveMetadata != null && (liveMetadata.isHost || liveMetadata.isModerator);
        final ArrayList<ActionSheetItem> list = ListFactory.newArrayList(new ActionSheetItem[]{
                new ActionSheetItem(R.drawable.ic_reply, "Reply", false, new TaskRunner(22, callback, liveComment))
        });


        if (canManage) {
            // Unpin appears only when this comment is the pinned one; otherwise, including when
            // nothing is pinned, Pin appears.
            list.add(pinnedCommentId == null || pinnedCommentId != liveComment.id
                    ? new ActionSheetItem(R.drawable.ic_pin, "Pin", false, new ModerationAction(chatClient, liveComment, 2))
                    : new ActionSheetItem(R.drawable.ic_pin, "Unpin", false, new ModerationAction(chatClient, liveComment, 6))
            );
        }

        final String handle = liveComment.user.handle;

        if (handle != null) {
            list.add(new ActionSheetItem(R.drawable.ic_nav_profile, "View profile", false, new SheetAction(baseActivity, handle, 1)));
        }

        // Author actions need management rights, a comment by someone else, and canModerate()
        // returning false.
        final boolean canModerateAuthor = canManage && !isOwnComment && !liveComment.canModerate();

        if (canModerateAuthor) {
            list.add(new ActionSheetItem(R.drawable.ic_video_muted, "Mute", false, new BlockMenuProvider(baseActivity, liveComment, chatClient, 0)));
        }

        if (canManage) {
            list.add(new ActionSheetItem(R.drawable.ic_trash, "Remove comment", true, new ModerationAction(chatClient, liveComment, 3)));
        }

        if (canModerateAuthor) {
            list.add(new ActionSheetItem(R.drawable.ic_person_minus, "Remove from Live", true, new ModerationAction(chatClient, liveComment, 4)));
            // Block is limited further to the host.
            if (liveMetadata != null && liveMetadata.isHost) {
                list.add(new ActionSheetItem(R.drawable.ic_block, "Block", true, new BlockMenuProvider(baseActivity, liveComment, chatClient, 1)));
            }
        }

        if (!isOwnComment) {
            list.add(new ActionSheetItem(R.drawable.ic_flag, "Report", false, new LiveApiTask(baseActivity, liveId, liveComment, 2)));
        }

        BottomSheets.show(baseActivity, list, liveComment.user.displayName());
    }

    /**
     * Offers six report reasons, each bound to a MeetupReportTask that carries the reason, liveId
     * and viewer details. A null viewerId chooses the title for reporting the Live; any other
     * value chooses the one for reporting a viewer.
     */
    public static void showReportDialog(final BaseActivity baseActivity, final long liveId, final Long viewerId, final String viewerHandle) {
        final String[] array = {
                "Nudity or sex", "Violence", "Hate or harassment", "Scam or spam",
                "Underage", "Something else"
        };
        final ArrayList list = new ArrayList(6);
        for (int i = 0; i < 6; ++i) {
            final String reason = array[i];
            list.add(new ActionSheetItem(R.drawable.ic_flag, reason, false, new MeetupReportTask(liveId, reason, viewerId, viewerHandle, baseActivity)));
        }
        String title;
        if (viewerId == null) {
            title = "Report this Live";
        } else {
            title = "Report this viewer";
        }
        BottomSheets.show(baseActivity, (java.util.List)list, title);
    }
}
