/*
 * Runs one of several post-detail screen actions, chosen by the branch index given at
 * construction; invoke casts its argument to the type that branch expects. Most branches read the
 * activity's binding or comment adapter and throw the uninitialized-property error while it is
 * still null, so they must only run after the screen has set those up. Some branches chain further
 * work: saving a sticker reports through a new instance with branch 7, and the like and reply
 * branches queue tasks on the shared API executor. Every path that does not throw returns the unit
 * singleton.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.profile.PostDetailActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.util.LinkedHashSet;
import java.util.List;

public final class PostDetailAction implements ResultCallback9 {
    /**
     * Values 0 through 9 each have their own case in invoke; any other value falls to the
     * delete-confirmation dialog.
     */
    public final int branch;
    public final PostDetailActivity activity;

    public PostDetailAction(PostDetailActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        PostDetailActivity activity = this.activity;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (branch) {
            case 0:
                CommentItem comment = (CommentItem) value;
                // Dereferencing the argument makes a null value fail here with a
                // NullPointerException instead of later; the other branches do the same.
                comment.getClass();
                Number stickerId = comment.stickerId;
                // Comments without a sticker id do nothing; otherwise the sticker is saved and the
                // outcome comes back to branch 7, which shows a toast.
                if (stickerId != null) {
                    StickerApi.addToLibrary(stickerId.longValue(), new PostDetailAction(activity, 7));
                }
                return unit;

            case 1:
                Integer replyId = (Integer) value;
                replyId.getClass();
                // The reply id is only checked for null; the activity recomputes its count itself.
                activity.onCountChanged();
                return unit;

            case 2:
                String emoji = (String) value;
                emoji.getClass();
                PostDetailBinding alpha2 = activity.binding;
                if (alpha2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int start = alpha2.commentInput.getSelectionStart();
                // A negative index, as reported when the field has no selection, is clamped to 0
                // so the replace below stays in range.
                if (start < 0) {
                    start = 0;
                }
                PostDetailBinding alpha3 = activity.binding;
                if (alpha3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                int end = alpha3.commentInput.getSelectionEnd();
                if (end < 0) {
                    end = 0;
                }
                PostDetailBinding alpha4 = activity.binding;
                if (alpha4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable editable = alpha4.commentInput.getText();
                if (editable != null) {
                    // The ends may arrive in either order, as with a selection dragged backwards:
                    // start 7 and end 3 replace the range 3 to 7 with the emoji, and equal ends
                    // simply insert it at the cursor.
                    editable.replace(Math.min(start, end), Math.max(start, end), emoji);
                }
                return unit;

            case 3:
                Sticker sticker = (Sticker) value;
                sticker.getClass();
                // The chosen sticker is stored on the activity before the preview is shown; the
                // preview adapter may be absent, in which case only the stored sticker and the
                // callback below change.
                activity.selectedSticker = sticker;
                PostDetailBinding beta5 = activity.binding;
                if (beta5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                beta5.attachmentPreview.setVisibility(View.VISIBLE);
                PendingMediaAdapter epsilon = activity.pendingMediaAdapter;
                if (epsilon != null) {
                    List<Object> mediaItem = ListFactory.listOf(new UrlItem(sticker.imageUrl));
                    epsilon.setItems(mediaItem, false);
                }
                activity.onStickerSelected();
                return unit;

            case 4:
                String handle = (String) value;
                handle.getClass();
                // The profile screen receives the tapped handle under the extra key handle.
                Intent intent = new Intent(activity, ProfileActivity.class)
                        .putExtra("handle", handle);
                intent.getClass();
                activity.startActivity(intent);
                return unit;

            case 5:
                CommentItem commentLike = (CommentItem) value;
                commentLike.getClass();

                // These are read before the adapter toggles the like, so the callback gets the
                // state as it was before this tap.
                boolean wasLiked = commentLike.liked;
                int commentId = commentLike.id;
                int originalLikeCount = commentLike.likeCount;

                PostDetailActivity actLike = this.activity;

                Listing2 adapterLike = actLike.commentAdapter;
                if (adapterLike == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commentAdapter");
                    throw null;
                }

                // The list is updated before the request is queued, so it reacts without waiting
                // for the network.
                adapterLike.toggleLike(commentId);

                LikeUpdateCallback callback = new LikeUpdateCallback(
                        actLike,
                        commentLike,
                        wasLiked,
                        originalLikeCount,
                        1
                );

                ApiClient.EXECUTOR.execute(new DispatchTask4(commentId, callback, 14));
                return unit;

            case 6:
                List<CommentItem> comments = (List<CommentItem>) value;
                // A null list leaves the screen untouched and falls through to the final return.
                if (comments == null) {
                    break;
                }
                PostDetailBinding beta6 = activity.binding;
                if (beta6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The empty placeholder shows only for an empty list, and the adapter is still
                // given that empty list.
                beta6.emptyView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
                Listing2 gamma2 = activity.commentAdapter;
                if (gamma2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commentAdapter");
                    throw null;
                }
                gamma2.replaceAll(comments);
                activity.onCommentsLoaded();
                return unit;

            case 7:
                StickerResult stickerResult = (StickerResult) value;
                stickerResult.getClass();
                String message;
                // On failure the result's own error message is preferred, with a fixed fallback
                // when it is null.
                if (stickerResult.success) {
                    message = "Saved to your stickers";
                } else {
                    message = stickerResult.errorMessage;
                    if (message == null) {
                        message = "Couldn't save that sticker.";
                    }
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return unit;

            case 8:
                CommentItem prs = (CommentItem) value;
                prs.getClass();
                Long parentId = prs.parentId;
                String handles = prs.handle;
                // Replies attach to the tapped comment's parent when it has one: tapping comment
                // 42 whose parent is 7 sets replyParentId to 7, and tapping comment 7, which has
                // no parent, also gives 7.
                activity.replyParentId = parentId != null ? (int) parentId.longValue() : prs.id;
                PostDetailBinding alpha8 = activity.binding;
                if (alpha8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                alpha8.replyingToText.setText("Replying to @".concat(handles));
                PostDetailBinding alpha9 = activity.binding;
                if (alpha9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                alpha9.replyBar.setVisibility(View.VISIBLE);
                PostDetailBinding alpha10 = activity.binding;
                if (alpha10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                alpha10.commentInput.setHint("Reply to @" + handles + "");
                PostDetailBinding alpha11 = activity.binding;
                if (alpha11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                alpha11.commentInput.requestFocus();
                // The keyboard is requested only when the service is an InputMethodManager; flag 1
                // is SHOW_IMPLICIT.
                Object systemService = activity.getSystemService("input_method");
                InputMethodManager imm = null;
                if (systemService instanceof InputMethodManager) {
                    imm = (InputMethodManager) systemService;
                }
                if (imm != null) {
                    PostDetailBinding alpha12 = activity.binding;
                    if (alpha12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imm.showSoftInput(alpha12.commentInput, 1);
                }
                return unit;

            case 9:
                CommentItem ct = (CommentItem) value;
                ct.getClass();

                int commentIdFinal = ct.id;

                Listing2 adapter = activity.commentAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commentAdapter");
                    throw null;
                }

                // Collapse
                if (adapter.expandedIds.contains(commentIdFinal)) {
                    adapter.collapseReplies(commentIdFinal);
                } else {

                    // An id already held in the adapter's likedIds set gets an empty reply list
                    // inserted without any request; only other ids trigger a fetch.
                    if (((LinkedHashSet) adapter.likedIds).contains(commentIdFinal)) {
                        adapter.insertReplies(commentIdFinal, EmptyList.INSTANCE);

                    } else {
                        // Expand
                        PostDetailCallback ltGt = new PostDetailCallback(activity, ct, 0);
                        // The fetch runs on the shared API executor, and PostDetailCallback
                        // receives the result along with the tapped comment.
                        ApiClient.EXECUTOR.execute(new MeetupApiTask(commentIdFinal, 5, ltGt));
                    }
                }
                return unit;

            default:
                // The comment is deleted only from the positive button's listener; Cancel has no
                // listener and just dismisses the dialog.
                CommentItem commentDialog = (CommentItem) value;
                commentDialog.getClass();

                new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme)
                        .setMessage("Delete this comment?")
                        .setPositiveButton("Delete", new ActionClickListener2(10, commentDialog, activity))
                        .setNegativeButton("Cancel", null)
                        .show();

                return unit;
        }
        // Only the null-list case of branch 6 reaches this return.
        return unit;
    }
}
