/*
 * Click and result callback for a comments sheet, where each instance serves one action: caseIndex
 * picks the branch in invoke, and every branch returns KotlinUnit.INSTANCE. Cases 0–4 take a
 * CommentItem and handle liking, reply setup, expanding or collapsing replies, delete confirmation
 * and saving a sticker. Case 5 opens a profile by name, 6 applies a loaded comment list, and 7
 * reports a sticker save result. Case 8 clears the pending sticker, 9 inserts text at the cursor,
 * and any other index attaches a Sticker as pending media. All branches read and change the shared
 * CommentsSheet: its binding, commentAdapter, pendingMediaAdapter and fields such as replyToId and
 * comments.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;


import com.dranotix.meetup.R;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class CommentActionHandler
        implements ResultCallback9 {
    /**
     * Selects the branch in invoke. Case 4 creates a second handler with index 7 to receive the
     * sticker save result.
     */
    public final int caseIndex;
    public final CommentsSheet screen;

    @Override
    public final Object invoke(Object obj) {
        int action = this.caseIndex;
        EmptyList emptyList = EmptyList.INSTANCE;
        int emptyVisibility = View.GONE;
        InputMethodManager manager = null;
        CommentsSheet commentsSheet = this.screen;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (action) {
            case 0:
                CommentItem item = (CommentItem) obj;
                // getClass is called only to throw a NullPointerException on a null argument; the
                // same check opens most branches.
                item.getClass();
                // Liked state and count are read from the item before toggleLike is called, and
                // these values go to LikeUpdateCallback together with the item.
                boolean liked = item.liked;
                int commentId = item.id;
                int likeCount = item.likeCount;
                Listing2 commentAdapter = commentsSheet.commentAdapter;
                if (commentAdapter == null) {
                    Intrinsics.throwUninitialized("commentAdapter");
                    throw null;
                }
                commentAdapter.toggleLike(commentId);
                // The request runs on ApiClient.EXECUTOR. DispatchTask4 carries the comment id,
                // the callback and the code 14.
                ApiClient.EXECUTOR.execute(new DispatchTask4(commentId, new LikeUpdateCallback(commentsSheet, item, liked, likeCount, 0), 14));
                return kotlinUnit;
            case 1:
                CommentItem item2 = (CommentItem) obj;
                item2.getClass();
                // When canComment is false the click does nothing at all.
                if (commentsSheet.canComment) {
                    String username = item2.username;
                    Long parentId = item2.parentId;
                    // A reply to a reply targets the parent, narrowed from long to int, while a
                    // top-level comment targets its own id. For example, item id 42 with parentId
                    // 7 gives replyToId 7, and item id 42 with no parent gives 42.
                    commentsSheet.replyToId = parentId != null ? (int) parentId.longValue() : item2.id;
                    CommentsSheetBinding browseCardBinding = commentsSheet.binding;
                    browseCardBinding.getClass();
                    browseCardBinding.replyingToLabel.setText("Replying to @".concat(username));
                    CommentsSheetBinding browseCardBinding2 = commentsSheet.binding;
                    browseCardBinding2.getClass();
                    browseCardBinding2.replyBar.setVisibility(View.VISIBLE);
                    CommentsSheetBinding browseCardBinding3 = commentsSheet.binding;
                    browseCardBinding3.getClass();
                    browseCardBinding3.input.setHint("Reply to @" + username + "\u2026");
                    CommentsSheetBinding browseCardBinding4 = commentsSheet.binding;
                    browseCardBinding4.getClass();
                    browseCardBinding4.input.requestFocus();
                    // The service is checked with instanceof, so a null or unexpected result
                    // leaves manager null and no keyboard is shown; the input still gets focus.
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    Object systemService = commentsSheet.requireContext().getSystemService("input_method");
                    if (systemService instanceof InputMethodManager) {
                        manager = (InputMethodManager) systemService;
                    }
                    if (manager != null) {
                        CommentsSheetBinding browseCardBinding5 = commentsSheet.binding;
                        browseCardBinding5.getClass();
                        manager.showSoftInput(browseCardBinding5.input, 1);
                    }
                }
                return kotlinUnit;
            case 2:
                CommentItem item3 = (CommentItem) obj;
                item3.getClass();
                Listing2 currentAdapter = commentsSheet.commentAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitialized("commentAdapter");
                    throw null;
                }
                int itemId = item3.id;
                // Membership in expandedIds picks the direction: an expanded thread collapses, a
                // collapsed one expands.
                boolean expanded = currentAdapter.expandedIds.contains(itemId);
                Listing2 commentAdapter2 = commentsSheet.commentAdapter;
                if (expanded) {
                    if (commentAdapter2 == null) {
                        Intrinsics.throwUninitialized("commentAdapter");
                        throw null;
                    }
                    commentAdapter2.collapseReplies(itemId);
                } else {
                    if (commentAdapter2 == null) {
                        Intrinsics.throwUninitialized("commentAdapter");
                        throw null;
                    }
                    // If the id is in likedIds, replies are inserted from an empty list with no
                    // request. Otherwise MeetupApiTask (code 5) fetches them and PostTask handles
                    // the result.
                    if (((LinkedHashSet) commentAdapter2.likedIds).contains(itemId)) {
                        Listing2 commentAdapter3 = commentsSheet.commentAdapter;
                        if (commentAdapter3 == null) {
                            Intrinsics.throwUninitialized("commentAdapter");
                            throw null;
                        }
                        commentAdapter3.insertReplies(itemId, emptyList);
                    } else {
                        ApiClient.EXECUTOR.execute(new MeetupApiTask(itemId, 5, new PostTask(commentsSheet, item3, 0)));
                    }
                }
                return kotlinUnit;
            case 3:
                CommentItem item4 = (CommentItem) obj;
                item4.getClass();
                // Nothing is deleted here. Only the positive button's ActionClickListener2 (code
                // 5) receives the item and the sheet, and Cancel's null listener just dismisses
                // the dialog.
                new AlertDialog.Builder(commentsSheet.requireContext(), R.style.DranoTixDialogTheme).setMessage("Delete this comment?").setPositiveButton("Delete", new ActionClickListener2(5, item4, commentsSheet)).setNegativeButton("Cancel", null).show();
                return kotlinUnit;
            case 4:
                CommentItem commentItem = (CommentItem) obj;
                commentItem.getClass();
                Number stickerId = commentItem.stickerId;
                // A comment without a stickerId is ignored.
                if (stickerId != null) {
                    StickerApi.addToLibrary(stickerId.longValue(), new CommentActionHandler(commentsSheet, 7));
                }
                return kotlinUnit;
            case 5:
                String profileName = (String) obj;
                profileName.getClass();
                String extraKey = ProfileActivity.EXTRA_KEY;
                commentsSheet.startActivity(ProfileIntents.create(commentsSheet.requireContext(), profileName));
                commentsSheet.dismiss();
                return kotlinUnit;
            case 6:
                List list = (List) obj;
                CommentsSheetBinding browseCardBinding6 = commentsSheet.binding;
                // A null binding drops the result entirely, including the progress bar update.
                if (browseCardBinding6 != null) {
                    browseCardBinding6.progressBar.setVisibility(View.GONE);
                    // A null list means the load failed: only a toast is shown, and comments,
                    // hasMore and the reply state keep their old values. An empty list counts as
                    // success: it shows the empty view and still replaces comments.
                    if (list == null) {
                        Toast.makeText(commentsSheet.requireContext(), "Couldn't load comments.", Toast.LENGTH_SHORT).show();
                    } else {
                        CommentsSheetBinding browseCardBinding7 = commentsSheet.binding;
                        browseCardBinding7.getClass();
                        if (list.isEmpty()) {
                            // Otherwise the empty view stays GONE.
                            emptyVisibility = View.VISIBLE;
                        }
                        browseCardBinding7.emptyView.setVisibility(emptyVisibility);
                        // The list is copied so that later edits to comments leave the caller's
                        // list alone. hasMore is reset to true on every load, and the refresh,
                        // count and reply-state calls come after the replacement so they see the
                        // new list.
                        commentsSheet.comments = new ArrayList(list);
                        commentsSheet.hasMore = true;
                        commentsSheet.refreshSortedComments();
                        commentsSheet.updateCountLabel();
                        commentsSheet.resetReplyState();
                    }
                }
                return kotlinUnit;
            case 7:
                StickerResult result = (StickerResult) obj;
                result.getClass();
                if (commentsSheet.binding != null) {
                    Context context = commentsSheet.requireContext();
                    boolean success = result.success;
                    String message = result.errorMessage;
                    // On success the fixed success text always wins. On failure the result's
                    // errorMessage is used if it is present, otherwise the generic fallback.
                    if (success) {
                        message = "Saved to your stickers";
                    } else if (message == null) {
                        message = "Couldn't save that sticker.";
                    }
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                return kotlinUnit;
            case 8:
                ((Integer) obj).getClass();
                // This branch undoes the default branch: it clears the pending sticker, hides the
                // pending list and empties its adapter.
                commentsSheet.pendingMediaBatch = null;
                CommentsSheetBinding browseCardBinding8 = commentsSheet.binding;
                browseCardBinding8.getClass();
                browseCardBinding8.pendingMediaList.setVisibility(View.GONE);
                PendingMediaAdapter pendingMediaAdapter = commentsSheet.pendingMediaAdapter;
                if (pendingMediaAdapter != null) {
                    pendingMediaAdapter.setItems(emptyList, false);
                }
                return kotlinUnit;
            case 9:
                String insertedText = (String) obj;
                insertedText.getClass();
                CommentsSheetBinding browseCardBinding9 = commentsSheet.binding;
                browseCardBinding9.getClass();
                int selectionStart = browseCardBinding9.input.getSelectionStart();
                // Negative positions mean there is no cursor and are clamped to 0, and min/max
                // order the bounds. For example, selection 8..3 replaces characters 3–8, and
                // -1..-1 inserts at 0.
                if (selectionStart < 0) {
                    selectionStart = 0;
                }
                CommentsSheetBinding browseCardBinding10 = commentsSheet.binding;
                browseCardBinding10.getClass();
                int selectionEnd = browseCardBinding10.input.getSelectionEnd();
                if (selectionEnd < 0) {
                    selectionEnd = 0;
                }
                CommentsSheetBinding browseCardBinding11 = commentsSheet.binding;
                browseCardBinding11.getClass();
                Editable text = browseCardBinding11.input.getText();
                // With a null Editable the input is left unchanged.
                if (text != null) {
                    text.replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), insertedText);
                }
                return kotlinUnit;
            default:
                Sticker sticker = (Sticker) obj;
                sticker.getClass();
                // Only one sticker can be pending: the adapter gets a one-item list with its image
                // URL, which replaces any earlier item, and then the emoji panel is closed.
                commentsSheet.pendingMediaBatch = sticker;
                CommentsSheetBinding browseCardBinding12 = commentsSheet.binding;
                browseCardBinding12.getClass();
                browseCardBinding12.pendingMediaList.setVisibility(View.VISIBLE);
                PendingMediaAdapter pendingMediaAdapter2 = commentsSheet.pendingMediaAdapter;
                if (pendingMediaAdapter2 != null) {
                    pendingMediaAdapter2.setItems(ListUtils.listOf(new UrlItem(sticker.imageUrl)), false);
                }
                commentsSheet.closeEmojiPanel();
                return kotlinUnit;
        }
    }

    public CommentActionHandler(CommentsSheet commentsSheet, int caseIndex) {
        this.caseIndex = caseIndex;
        this.screen = commentsSheet;
    }
}
