/*
 * Handles taps on an immersive post's controls, choosing the behaviour from the action index fixed
 * at construction. Each branch reads the holder's activity and the post, then hands off to an
 * activity method, a sheet, a new activity or a FeedApi call. Branches that need the row's place
 * in the list first read the binding adapter position and do nothing when it is -1. The
 * action-sheet branch builds its entries from whether a media URL can be found, whether the post
 * is a video and whether the viewer owns it. The follow and save branches change the post object
 * and refresh the adapter row before the network call is made.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler for the controls of an immersive post; {@code action} selects
 * which control was tapped (action 1 opens the post's action sheet).
 */
public final class PostMenuClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 through 8 each have a case, and any other value runs the
     * saved-state toggle.
     */
    public final int action;
    public final PollPostViewHolder holder;
    public final ImmersivePost post;

    public PostMenuClickListener(PollPostViewHolder holder, ImmersivePost post, int i) {
        this.action = i;
        this.holder = holder;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        // Boxed page index of the photo pager in the tapped row, used only by the action-sheet
        // branch.
        Object displayedPage;
        // Stays null unless the profile-sheet branch finds a non-blank owner photo.
        String avatarUrl = null;

        int i = action;
        PollPostViewHolder holder2 = holder;

        switch (i) {
            case 0:
                // Tapping the post body hands the post to the activity as is.
                holder2.activity.onPostClicked(post);
                return;
            case 1:
                {
                    int b = holder2.getBindingAdapterPosition();
                    // -1 means the holder is not bound to an adapter position any more, so no
                    // sheet is built for a stale row.
                    if (b == -1) return;
                    ImmersivePostActivity v = holder2.activity;
                    ImmersivePost bf3 = post;
                    Object obj = holder2.views.root;
                    // Dereferences the activity so a null one fails here with a
                    // NullPointerException.
                    v.getClass();
                    boolean isOwn = bf3.isOwner;
                    boolean isVideo = bf3.isVideo;
                    ArrayList actionSheetItems = new ArrayList();
                    List photoFullUrls = bf3.photoFullUrls;
                    // The multi-photo list only counts when it holds two or more URLs; with zero
                    // or one, the single photoFullUrl, or else photoThumbUrl, is used below.
                    if (!(photoFullUrls.size() > 1)) {
                        photoFullUrls = EmptyList.INSTANCE;
                    }
                    String currentPhotoUrl = null;
                    if (!photoFullUrls.isEmpty()) {
                        ImmersiveBinding chatConversationRowBinding3 = v.binding;
                        if (chatConversationRowBinding3 == null) {
                            // Reaching the activity binding before it is set throws instead of
                            // continuing with null.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The pager's first child is treated as its inner RecyclerView. The holder
                        // at this row's position, if it is a PollPostViewHolder, tells which photo
                        // page is on screen; otherwise page 0 is assumed.
                        Object childAt = chatConversationRowBinding3.pager.getChildAt(0);
                        PollPostViewHolder pageHolder = null;
                        RecyclerView recyclerView2 = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
                        RecyclerView.ViewHolder viewHolder = recyclerView2 != null ? recyclerView2.findViewHolderForAdapterPosition(b) : null;
                        if (viewHolder instanceof PollPostViewHolder) {
                            pageHolder = (PollPostViewHolder) viewHolder;
                        }
                        if (pageHolder != null) {
                            displayedPage = pageHolder.views.photoPager.getCurrentItem();
                        } else {
                            displayedPage = 0;
                        }
                        // Example: with three URLs and page 1 on screen the second URL is chosen;
                        // a page index past the end gives null and falls back to the first URL.
                        currentPhotoUrl = (String) ListUtils.getOrNull(((Number) displayedPage).intValue(), photoFullUrls);
                        if (currentPhotoUrl == null) {
                            currentPhotoUrl = (String) ListUtils.firstOrNull(photoFullUrls);
                        }
                    } else {
                        String str = bf3.photoFullUrl;
                        if (str == null) {
                            str = bf3.photoThumbUrl;
                        }
                        currentPhotoUrl = str;
                    }
                    // With a URL, the download and share entries act on that URL and photos also
                    // get a sticker entry. The editor entry is added only when parseMessage
                    // returns a request for the post.
                    if (currentPhotoUrl != null) {
                        String str2 = isVideo ? "Save video" : "Save photo";
                        int e = R.drawable.ic_download;
                        actionSheetItems.add(new ActionSheetItem(e, str2, false, new DownloadAction(v, currentPhotoUrl, bf3, 0)));
                        actionSheetItems.add(new ActionSheetItem(R.drawable.ic_share, "Share", false, new DownloadAction(v, currentPhotoUrl, bf3, 1)));
                        if (!isVideo) {
                            actionSheetItems.add(new ActionSheetItem(R.drawable.ic_sticker, "Save as sticker", false, new TaskRunner(16, v, currentPhotoUrl)));
                        }
                        FileSaveRequest pg = ChatMessageParser2.parseMessage(bf3);
                        if (pg != null) {
                            actionSheetItems.add(new ActionSheetItem(R.drawable.ic_clapper, "Send to MutinEditor", false, new TaskRunner(17, v, pg)));
                        }
                    } else {
                        // With no URL at all, Share falls back to the post-level PostAction mode 4
                        // instead of sharing a file.
                        actionSheetItems.add(new ActionSheetItem(R.drawable.ic_share, "Share", false, new PostAction(v, bf3, 4)));
                    }
                    // Sending to a chat and copying the link are offered whatever the media;
                    // sending to status needs a URL.
                    actionSheetItems.add(new ActionSheetItem(R.drawable.ic_forward_action, "Send to a chat", false, new PostAction(v, bf3, 5)));
                    if (currentPhotoUrl != null) {
                        actionSheetItems.add(new ActionSheetItem(R.drawable.ic_status_dashed, "Send to my status", false, new PostAction(bf3, v, 6)));
                    }
                    actionSheetItems.add(new ActionSheetItem(R.drawable.ic_pe_link, "Copy link", false, new PostAction(v, bf3, 7)));
                    // Repost is offered only on other users' posts whose type is "post", and the
                    // label follows repostedByMe.
                    if (!isOwn && Intrinsics.areEqual(bf3.type, "post")) {
                        String str3 = bf3.repostedByMe ? "Undo repost" : "Repost";
                        actionSheetItems.add(new ActionSheetItem(R.drawable.ic_repost, str3, false, new PostAction(bf3, v, 8)));
                    }
                    if (isOwn) {
                        // The owner gets a hide toggle whose label and icon follow a status of
                        // "hidden", plus Delete flagged true like the other destructive entries.
                        boolean isHidden = Intrinsics.areEqual(bf3.status, "hidden");
                        String str4 = isHidden ? "Unhide" : "Hide";
                        int e2 = R.drawable.ic_eye_off;
                        int e3 = isHidden ? R.drawable.ic_eye_open : e2;
                        actionSheetItems.add(new ActionSheetItem(e3, str4, false, new PostAction(bf3, v, 9)));
                        actionSheetItems.add(new ActionSheetItem(R.drawable.ic_trash, "Delete", true, new PostAction(v, bf3, 0)));
                    } else {
                        actionSheetItems.add(new ActionSheetItem(R.drawable.ic_thumb_down, "Not interested", false, new PostAction(v, bf3, 1)));
                        actionSheetItems.add(new ActionSheetItem(R.drawable.ic_flag, "Report post", true, new PostAction(v, bf3, 2)));
                        // Block is offered only when the author has a positive user id.
                        if (bf3.userId > 0) {
                            actionSheetItems.add(new ActionSheetItem(R.drawable.ic_eye_off, Strings.concat("Block @", bf3.handle), true, new PostAction(v, bf3, 3)));
                        }
                    }
                    BottomSheets.show(v, actionSheetItems, null);
                    return;
                }
            case 2:
                {
                    ImmersivePostActivity v = holder2.activity;
                    ImmersivePost bf4 = post;
                    v.getClass();
                    // Sharing happens only when the post yields a save request; otherwise the tap
                    // does nothing.
                    FileSaveRequest pg = ChatMessageParser2.parseMessage(bf4);
                    if (pg != null) {
                        ShareHelper.showShareSheet(v, pg);
                        return;
                    }
                    return;
                }
            case 3:
                {
                    Context v = holder2.activity;
                    ImmersivePost bf5 = post;
                    String handle = bf5.handle;
                    // Cases 3 and 4 behave the same: open ProfileActivity with the author's handle
                    // as the "handle" extra, failing fast if the handle is null.
                    handle.getClass();
                    Intent intent = new Intent(v, ProfileActivity.class).putExtra("handle", handle);
                    intent.getClass();
                    v.startActivity(intent);
                    return;
                }
            case 4:
                {
                    Context v = holder2.activity;
                    ImmersivePost bf6 = post;
                    String handle = bf6.handle;
                    handle.getClass();
                    Intent intent = new Intent(v, ProfileActivity.class).putExtra("handle", handle);
                    intent.getClass();
                    v.startActivity(intent);
                    return;
                }
            case 5:
                {
                    int b = holder2.getBindingAdapterPosition();
                    if (b == -1) return;
                    ImmersivePostActivity v = holder2.activity;
                    ImmersivePost bf7 = post;
                    v.getClass();
                    v.onPostPositionClicked(bf7, b);
                    return;
                }
            case 6:
                {
                    int i7 = holder2.getBindingAdapterPosition();
                    // Follow: the row position is needed to refresh this row, so an unbound holder
                    // is ignored.
                    if (i7 == -1) return;
                    ImmersivePostActivity v = holder2.activity;
                    ImmersivePost bf8 = post;
                    v.getClass();
                    String username = bf8.handle;
                    Boolean bool = Boolean.TRUE;
                    // The post and the adapter are marked as followed before the request is made,
                    // so the row updates at once.
                    bf8.followedByMe = bool;
                    ImmersivePostAdapter immersivePostAdapter3 = v.adapter;
                    // Calling this before the adapter is set throws an uninitialized-property
                    // exception.
                    if (immersivePostAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    immersivePostAdapter3.updateEngagement(username, true);
                    immersivePostAdapter3.notifyEngagementChanged(i7);
                    FeedApi dranotixApi2 = FeedApi.INSTANCE;
                    PostRepostHandler callback = new PostRepostHandler(v, bf8, 0);
                    // PostRepostHandler receives the result of the request sent for this handle.
                    FeedApi.fetchFlaggedAsync(username, true, callback);
                    return;
                }
            case 7:
                {
                    ImmersivePostActivity v = holder2.activity;
                    ImmersivePost bf9 = post;
                    v.getClass();
                    ImmersiveBinding chatConversationRowBinding7 = v.binding;
                    if (chatConversationRowBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The pager's current item is captured now and handed to the dismiss listener,
                    // so it refers to the page that was showing when comments opened.
                    int currentItem = chatConversationRowBinding7.pager.getCurrentItem();
                    String postType = bf9.type;
                    int postId = bf9.id;
                    int commentCount = bf9.commentCount;
                    boolean arg2 = v.canComment;
                    IndexedAction mediaController3 = new IndexedAction(v, currentItem, 2);
                    postType.getClass();
                    CommentsSheet sheet = new CommentsSheet();
                    Bundle bundle = new Bundle();
                    // The sheet reads the post type, id, comment count and whether commenting is
                    // allowed from its arguments.
                    bundle.putString("type", postType);
                    bundle.putInt("id", postId);
                    bundle.putInt("count", commentCount);
                    bundle.putBoolean("canComment", arg2);
                    sheet.setArguments(bundle);
                    // The listener is set before show so a dismissal is never missed.
                    sheet.dismissListener = mediaController3;
                    sheet.show(v.getSupportFragmentManager(), "comments_sheet");
                    return;
                }
            case 8:
                {
                    int b = holder2.getBindingAdapterPosition();
                    if (b == -1) return;
                    ImmersivePostActivity v = holder2.activity;
                    ImmersivePost bf10 = post;
                    v.getClass();
                    // These locals hold the post id, the author's handle, the owner photo URL and
                    // the gift count.
                    int thumbnailId = bf10.id;
                    String photoUrl = bf10.handle;
                    String previewUrl = bf10.ownerPhotoUrl;
                    int displayDuration = bf10.giftCount;
                    // Deferred action tied to this post and row position, handed to the share
                    // callback below.
                    DeferredAction2 tj = new DeferredAction2(v, bf10, b, 1);
                    photoUrl.getClass();
                    if (previewUrl != null) {
                        // A blank owner photo is treated as absent, leaving avatarUrl null.
                        if (Strings.isBlank(previewUrl)) {
                            previewUrl = null;
                        }
                        if (previewUrl != null) {
                            String ownerPhotoUrl3 = previewUrl;
                            // Relative avatar paths are resolved against the site root.
                            if (!StringMatcher.startsWith(ownerPhotoUrl3, "http", false)) {
                                // Example: a value without an "http" prefix is appended to
                                // AppBackend.url(); a value that already starts with "http" is
                                // used unchanged.
                                avatarUrl = AppBackend.url().concat(ownerPhotoUrl3);
                            } else {
                                avatarUrl = ownerPhotoUrl3;
                            }
                        }
                    }
                    ShareCallback shareCallback = new ShareCallback(thumbnailId, displayDuration, v, photoUrl, tj);
                    // The sheet shows the handle and avatar under a key built from the post id.
                    UserSheet.show(v, photoUrl, new PostIdKey(thumbnailId), avatarUrl, shareCallback);
                    return;
                }
            default:
                {
                    int i11 = holder2.getBindingAdapterPosition();
                    // Saved toggle: an unbound holder is ignored because the row position is
                    // needed for the refresh and the callback.
                    if (i11 == -1) return;
                    ImmersivePostActivity v = holder2.activity;
                    ImmersivePost bf11 = post;
                    v.getClass();
                    boolean z = bf11.savedByMe;
                    // The flag is flipped before the request so the row shows the new state at
                    // once; the previous value z is kept.
                    bf11.savedByMe = !z;
                    ImmersivePostAdapter immersivePostAdapter5 = v.adapter;
                    if (immersivePostAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    immersivePostAdapter5.notifyEngagementChanged(i11);
                    FeedApi dranotixApi22 = FeedApi.INSTANCE;
                    int i12 = bf11.id;
                    String str5 = bf11.type;
                    // The callback receives the previous saved state and the row position along
                    // with the activity and post.
                    ChatCallback callback2 = new ChatCallback(v, bf11, z, i11);
                    str5.getClass();
                    // The request runs on FeedApi's executor with the post type, id and callback;
                    // task kind 9 selects its behaviour.
                    FeedApi.executor.execute(new SwitchTask(str5, i12, callback2, 9));
                    return;
                }
        }
    }
}
