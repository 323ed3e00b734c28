/*
 * Bundles several small callbacks into one class. The kind field picks the behavior, target holds
 * the object each branch casts to, and value holds the one integer that branch uses. As a window
 * insets listener it pads a screen's header, bottom navigation and list so content clears the
 * system bars. As a frame listener it queues a texture into a video compositor input, and as an
 * applier it updates a media controller's buttons or runs a custom command. It also forwards a
 * finished library result to a browser, sets a side sheet state and dispatches player events;
 * every method casts target without checking, so the constructor must pair kind and target
 * correctly.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.LinearLayout;


import com.google.android.material.sidesheet.SideSheetBehavior;
import com.dranotix.meetup.R;
import com.dranotix.dranotix.activity.ActivityListActivity;
import com.dranotix.dranotix.chat.ChatImageViewerActivity;
import com.dranotix.dranotix.chat.ChatVideoPlayerActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.profile.ProfileEditActivity;
import com.dranotix.dranotix.stickers.StickerLibraryActivity;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ScopedInsetsHandler implements OnApplyWindowInsetsListener,
        Applier, FrameOutputListener, Resolver3, ListenerEvent, ViewCommand {
    /**
     * Selects the branch in onApplyWindowInsets, applyUpdate and dispatchResult; queueInput,
     * accept and hideSheet ignore it.
     */
    public final int kind;
    /**
     * Branch-specific integer: extra list padding or button margin in the insets branches, the
     * compositor input index in queueInput, the request sequence in applyUpdate and accept, the
     * sheet state in hideSheet, and the event argument in dispatchResult.
     */
    public final int value;
    /**
     * Each method casts this to its expected type, so a target that doesn't match the kind fails
     * with a ClassCastException at the cast.
     */
    public final Object target;

    /**
     * General constructor; the caller supplies kind, so it must match the type of target for the
     * method that will later be invoked.
     */
    public ScopedInsetsHandler(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Reads the system bar insets once per branch and applies them as padding or margins, then
     * returns the same insets object it received instead of a consumed one. The value field adds
     * fixed spacing on top of the top or bottom inset. Any kind not listed in the cases falls to
     * the default branch, which casts target to the sticker library activity.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.kind) {
            case 0: {
                ActivityListActivity activityListActivity = (ActivityListActivity) this.target;
                String tag = ActivityListActivity.TAG;
                // Dereferences the view so that a null view fails with a NullPointerException
                // before any padding is changed.
                view.getClass();
                // 519 selects the system bar inset types
                Insets insets = windowInsetsCompat.getInsets(519);
                insets.getClass();
                int bottomInset = insets.bottom;
                ActivityListActivity viewBinding2 = activityListActivity;
                // Each binding access repeats this check; throw null ends the branch even if the
                // helper were to return, so no code after it runs with a null binding.
                if (viewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View header = viewBinding2.header;
                int topInset = insets.top;
                // The header takes the left, top and right insets and keeps its own bottom
                // padding, so it sits below the status bar without changing the space under it.
                header.setPadding(insets.left, topInset, insets.right, header.getPaddingBottom());
                ActivityListActivity viewBinding22 = activityListActivity;
                if (viewBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Bottom navigation padding is replaced outright: left, top and right become 0 and
                // the bottom becomes the bottom inset.
                viewBinding22.bottomNav.setPadding(0, 0, 0, bottomInset);
                ActivityListActivity viewBinding23 = activityListActivity;
                if (viewBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View recycler = viewBinding23.recycler;
                // Recycler bottom padding is value plus bottom inset plus 16; with value 56 and
                // inset 48 it becomes 120. Because setPadding replaces rather than adds, repeated
                // inset dispatches don't pile up.
                recycler.setPadding(recycler.getPaddingLeft(), recycler.getPaddingTop(), recycler.getPaddingRight(), this.value + bottomInset + 16);
                return windowInsetsCompat;
            }
            case 1: {
                ChatImageViewerActivity chatImageViewerActivity = (ChatImageViewerActivity) this.target;
                view.getClass();
                Insets insets = windowInsetsCompat.getInsets(519);
                insets.getClass();
                int topInset = insets.top;
                // The activity keeps no binding; its buttons are looked up by id.
                ImageButton backButton = chatImageViewerActivity.findViewById(R.id.backButton);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) backButton.getLayoutParams();
                // The chained assignment sets the back button's top margin and keeps the same
                // number for the share button, so both sit value pixels below the status bar;
                // value 16 with a top inset of 24 gives 40.
                int topMargin = marginLayoutParams.topMargin = this.value + topInset;
                // The params are set back on the view after being changed, so the new margin takes
                // effect in the next layout.
                backButton.setLayoutParams(marginLayoutParams);
                ImageButton shareButton = chatImageViewerActivity.findViewById(R.id.shareButton);
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) shareButton.getLayoutParams();
                marginLayoutParams2.topMargin = topMargin;
                shareButton.setLayoutParams(marginLayoutParams2);
                return windowInsetsCompat;
            }
            case 2: {
                ChatInboxFragment chatInboxFragment = (ChatInboxFragment) this.target;
                view.getClass();
                Insets insets = windowInsetsCompat.getInsets(519);
                insets.getClass();
                int bottomInset = insets.bottom;
                // The view that received the insets gets only a bottom padding equal to the bottom
                // inset, which zeroes any left, top and right padding it had.
                view.setPadding(0, 0, 0, bottomInset);
                ProfileViews profileViews = chatInboxFragment.binding;
                // Null-checks the binding; a null binding fails here with a NullPointerException,
                // after the view padding is already set but before the list is touched.
                profileViews.getClass();
                View postList = profileViews.postList;
                // List bottom padding is value plus bottom inset, without the extra 16 used by the
                // activity branches; value 56 and inset 48 give 104.
                postList.setPadding(postList.getPaddingLeft(), postList.getPaddingTop(), postList.getPaddingRight(), this.value + bottomInset);
                return windowInsetsCompat;
            }
            case 3: {
                ChatVideoPlayerActivity chatVideoPlayerActivity = (ChatVideoPlayerActivity) this.target;
                view.getClass();
                Insets insets = windowInsetsCompat.getInsets(519);
                insets.getClass();
                // The activity keeps no binding; the close button is looked up by id.
                ImageButton closeButton = chatVideoPlayerActivity.findViewById(R.id.closeButton);
                ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
                // Only the top inset is used here; the close button's top margin becomes value
                // plus the status bar height.
                marginLayoutParams3.topMargin = this.value + insets.top;
                closeButton.setLayoutParams(marginLayoutParams3);
                return windowInsetsCompat;
            }
            case 10: {
                MeetupBrowseFragment meetupBrowseFragment = (MeetupBrowseFragment) this.target;
                view.getClass();
                Insets insets = windowInsetsCompat.getInsets(519);
                insets.getClass();
                int bottomInset = insets.bottom;
                // Same scheme as case 2: the receiving view is padded at the bottom and the browse
                // list gets value plus bottom inset.
                view.setPadding(0, 0, 0, bottomInset);
                BrowseBinding goLiveViews = meetupBrowseFragment.binding;
                goLiveViews.getClass();
                View emptyView = goLiveViews.browseRecyclerView;
                emptyView.setPadding(emptyView.getPaddingLeft(), emptyView.getPaddingTop(), emptyView.getPaddingRight(), this.value + bottomInset);
                return windowInsetsCompat;
            }
            case 11: {
                MeetupFeedFragment feedFragment = (MeetupFeedFragment) this.target;
                view.getClass();
                Insets insets = windowInsetsCompat.getInsets(519);
                insets.getClass();
                int bottomInset = insets.bottom;
                view.setPadding(0, 0, 0, bottomInset);
                FeedBinding feedBinding = feedFragment.binding;
                feedBinding.getClass();
                View feedList = feedBinding.recyclerView;
                // The feed list keeps its left, top and right padding; only its bottom padding is
                // replaced.
                feedList.setPadding(feedList.getPaddingLeft(), feedList.getPaddingTop(), feedList.getPaddingRight(), this.value + bottomInset);
                return windowInsetsCompat;
            }
            case 13: {
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                String tag = ProfileActivity.TAG;
                view.getClass();
                Insets insets = windowInsetsCompat.getInsets(519);
                insets.getClass();
                int bottomInset = insets.bottom;
                ProfileScreenBinding itemView = profileActivity.binding;
                if (itemView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = itemView.root;
                int topInset = insets.top;
                // Here the whole root, not a header, takes the left, top and right insets, so all
                // content is shifted clear of the status bar and side insets.
                root.setPadding(insets.left, topInset, insets.right, root.getPaddingBottom());
                ProfileScreenBinding itemView2 = profileActivity.binding;
                if (itemView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((NativeBottomNavView) itemView2.bottomView.container).setPadding(0, 0, 0, bottomInset);
                ProfileScreenBinding itemView3 = profileActivity.binding;
                if (itemView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View list = itemView3.recyclerView;
                // Adds 16 on top of value and the bottom inset, as in case 0.
                list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), this.value + bottomInset + 16);
                return windowInsetsCompat;
            }
            case 14: {
                ProfileEditActivity profileEditActivity = (ProfileEditActivity) this.target;
                String tag = ProfileEditActivity.TAG;
                view.getClass();
                Insets insets = windowInsetsCompat.getInsets(519);
                insets.getClass();
                int bottomInset = insets.bottom;
                ProfileEditBinding profileEditBinding = profileEditActivity.binding;
                if (profileEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The root is cast to LinearLayout, so a binding whose root has another type fails
                // at this line.
                View root2 = (LinearLayout) profileEditBinding.root;
                int topInset = insets.top;
                root2.setPadding(insets.left, topInset, insets.right, root2.getPaddingBottom());
                ProfileEditBinding profileEditBinding2 = profileEditActivity.binding;
                if (profileEditBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((NativeBottomNavView) profileEditBinding2.bottomNav.container).setPadding(0, 0, 0, bottomInset);
                ProfileEditBinding profileEditBinding3 = profileEditActivity.binding;
                if (profileEditBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The view padded at the bottom is titleText's direct parent, reached through
                // getParent; a null parent fails at getClass and a parent that isn't a View fails
                // at the cast.
                ViewParent parent = profileEditBinding3.titleText.getParent();
                parent.getClass();
                View parentView = (View) parent;
                parentView.setPadding(parentView.getPaddingLeft(), parentView.getPaddingTop(), parentView.getPaddingRight(),
                        this.value + bottomInset + 16);
                return windowInsetsCompat;
            }
            default: {
                StickerLibraryActivity stickerLibraryActivity = (StickerLibraryActivity) this.target;
                int constantValue = StickerLibraryActivity.CONSTANT_VALUE;
                view.getClass();
                Insets insets = windowInsetsCompat.getInsets(519);
                insets.getClass();
                StickerLibraryBinding shapeState = stickerLibraryActivity.binding;
                if (shapeState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View header = shapeState.header;
                int topInset = insets.top;
                header.setPadding(insets.left, topInset, insets.right, header.getPaddingBottom());
                StickerLibraryBinding shapeState2 = stickerLibraryActivity.binding;
                if (shapeState2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View recyclerView = shapeState2.recyclerView;
                // No extra 16 in this branch: value 8 and bottom inset 48 give a bottom padding of
                // 56.
                int bottomPadding = this.value + insets.bottom;
                recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), bottomPadding);
                return windowInsetsCompat;
            }
        }
    }

    /**
     * Queues one produced texture with timestamp j into the compositor input whose index is value,
     * using the video graph's output color info. All checks and changes run inside
     * synchronized(compositor), so other callers of this method on the same compositor wait until
     * the frame is stored and the task submitted.
     */
    @Override
    public final void queueInput(FrameProducer frameProducer, FrameTexture frameTexture, long j) {
        VideoGraph videoGraph = (VideoGraph) this.target;
        int inputIndex = this.value;
        // The GL error check runs before the lock is taken and before any compositor state
        // changes.
        GlChecks.checkError();
        VideoCompositor compositor = videoGraph.compositor;
        compositor.getClass();
        Cache cache = videoGraph.outputColorInfo;
        synchronized (compositor) {
            // The input index must already be registered and its source not yet ended; otherwise
            // checkState fails before anything is stored.
            Checks.checkState(MediaUtil.contains(compositor.inputSources, inputIndex));
            InputSource inputSource = compositor.inputSources.get(inputIndex);
            Checks.checkState(!inputSource.ended);
            Checks.checkStateWithMessage("HDR input is not supported.", !Cache.isHdr(cache));
            // The first frame to arrive fixes configuredColorInfo; every later frame's color info
            // must equal it, so inputs with different color infos cannot be mixed, and HDR is
            // rejected even before that.
            if (compositor.configuredColorInfo == null) {
                compositor.configuredColorInfo = cache;
            }
            Checks.checkStateWithMessage("Mixing different ColorInfos is not supported.", compositor.configuredColorInfo.equals(cache));
            TimedTexture timedTexture = new TimedTexture(frameTexture, j);
            compositor.settings.getClass();
            SwitchableComponent switchableComponent = new SwitchableComponent(20);
            // The frame info keeps the producer together with the timestamped texture.
            InputFrameInfo inputFrameInfo = new InputFrameInfo(frameProducer, timedTexture, switchableComponent);
            inputSource.frameInfos.add(inputFrameInfo);
            // A frame on the primary input calls releaseExcessFramesInAllSecondaries, while a
            // frame on a secondary input calls releaseExcessFrames on its own source only.
            if (inputIndex == compositor.primaryInputIndex) {
                compositor.releaseExcessFramesInAllSecondaries();
            } else {
                compositor.releaseExcessFrames(inputSource);
            }
            // Each queued frame submits a compositor task of kind 2 while the lock is still held.
            compositor.taskExecutor.submit(new CompositorTask(compositor, 2), true);
        }
    }

    /**
     * Applies a controller update chosen by kind: 6 replaces the custom layout with the target
     * list, 7 replaces the button preferences, and any other kind, including 8 from the descriptor
     * constructor, sends the target custom command to the host listener. Each branch does nothing
     * when the adapter is not connected and must run on the looper of the host's application
     * handler. value is passed to every SwitchTask along with the future.
     */
    public final void applyUpdate(MediaListAdapter mediaListAdapter) {
        switch (this.kind) {
            case 6:
                ImmutableList2 immutableList2 = (ImmutableList2) this.target;
                if (mediaListAdapter.isConnected()) {
                    // The previous resolved layout and preferences are saved before recomputing so
                    // that the new results can be compared with them.
                    ColumnBatch columnBatch = mediaListAdapter.resolvedLayout;
                    ColumnBatch columnBatch2 = mediaListAdapter.resolvedPreferences;
                    mediaListAdapter.customLayout = ImmutableList2.copyOf(immutableList2);
                    // Layout is resolved from the new layout plus the current preferences and
                    // command sets, and preferences are then resolved from that fresh layout, so
                    // these two assignments must stay in this order.
                    mediaListAdapter.resolvedLayout = MediaListAdapter.resolveLayout(immutableList2, mediaListAdapter.buttonPreferences, mediaListAdapter.sessionCommands, mediaListAdapter.playerCommands, mediaListAdapter.intersectedCommands);
                    mediaListAdapter.resolvedPreferences = MediaListAdapter.resolvePreferences(mediaListAdapter.resolvedLayout, mediaListAdapter.buttonPreferences, mediaListAdapter.intersectedCommands, mediaListAdapter.sessionCommands, mediaListAdapter.playerCommands);
                    boolean equals = mediaListAdapter.resolvedLayout.equals(columnBatch);
                    boolean equals2 = mediaListAdapter.resolvedPreferences.equals(columnBatch2);
                    ControllerHost host = mediaListAdapter.host;
                    host.getClass();
                    // Fails unless called on the looper of the host's application handler.
                    Checks.checkState(Looper.myLooper() == host.applicationHandler.getLooper());
                    host.listener.getClass();
                    // The future here is built from ErrorCode(-6) rather than returned by a
                    // listener call.
                    ResultFuture resultFuture = new ResultFuture(new ErrorCode(-6));
                    // onButtonsChanged fires only when the resolved layout differs from the saved
                    // one; a change in resolved preferences alone sends no notification.
                    if (!equals) {
                        host.listener.onButtonsChanged();
                    }
                    resultFuture.addListener(new SwitchTask(mediaListAdapter, resultFuture, this.value, 7), DirectExecutor2.INSTANCE);
                    return;
                }
                return;
            case 7:
                List list = (List) this.target;
                if (mediaListAdapter.isConnected()) {
                    ColumnBatch columnBatch3 = mediaListAdapter.resolvedLayout;
                    ColumnBatch columnBatch4 = mediaListAdapter.resolvedPreferences;
                    mediaListAdapter.buttonPreferences = ImmutableList2.copyOf(list);
                    // Here the new list itself goes to both resolve calls, combined with the
                    // current custom layout.
                    mediaListAdapter.resolvedLayout = MediaListAdapter.resolveLayout(mediaListAdapter.customLayout, list, mediaListAdapter.sessionCommands, mediaListAdapter.playerCommands, mediaListAdapter.intersectedCommands);
                    mediaListAdapter.resolvedPreferences = MediaListAdapter.resolvePreferences(mediaListAdapter.resolvedLayout, list, mediaListAdapter.intersectedCommands, mediaListAdapter.sessionCommands, mediaListAdapter.playerCommands);
                    boolean equals3 = mediaListAdapter.resolvedLayout.equals(columnBatch3);
                    boolean equals4 = mediaListAdapter.resolvedPreferences.equals(columnBatch4);
                    ControllerHost host2 = mediaListAdapter.host;
                    host2.getClass();
                    Checks.checkState(Looper.myLooper() == host2.applicationHandler.getLooper());
                    host2.listener.getClass();
                    ResultFuture resultFuture2 = new ResultFuture(new ErrorCode(-6));
                    // As in case 6, only a change in the resolved layout calls onButtonsChanged.
                    if (!equals3) {
                        host2.listener.onButtonsChanged();
                    }
                    resultFuture2.addListener(new SwitchTask(mediaListAdapter, resultFuture2, this.value, 7), DirectExecutor2.INSTANCE);
                    return;
                }
                return;
            default:
                // The default branch handles kind 8 and every other kind not listed, casting
                // target to a CustomCommandDescriptor.
                CustomCommandDescriptor customCommandDescriptor = (CustomCommandDescriptor) this.target;
                ControllerHost host3 = mediaListAdapter.host;
                if (mediaListAdapter.isConnected()) {
                    host3.getClass();
                    Checks.checkState(Looper.myLooper() == host3.applicationHandler.getLooper());
                    // The future comes from the listener itself, so the SwitchTask gets the
                    // command's own result; unlike cases 6 and 7, no button state is recomputed.
                    ResultFuture resultFuture3 = host3.listener.onCustomCommand(customCommandDescriptor);
                    resultFuture3.addListener(new SwitchTask(mediaListAdapter, resultFuture3, this.value, 7), DirectExecutor2.INSTANCE);
                    return;
                }
                return;
        }
    }

    /**
     * Turns a completed library future into a result envelope and sends it to the controller's
     * binder callback under the sequence held in value. Cancellation maps to ofError(1) and an
     * execution failure or interruption maps to ofError(-1). A RemoteException while sending is
     * only logged, so none of these cases throws out of this method.
     */
    @Override
    public final void accept(Object obj) {
        ControllerInfo controllerInfo = (ControllerInfo) this.target;
        int sequence = this.value;
        Future future = (PendingResult) obj;
        MessageEnvelope result;
        try {
            result = (MessageEnvelope) future.get();
            // A null result is rejected by this check instead of being sent.
            Checks.checkNotNullWithMessage("LibraryResult must not be null", result);
        } catch (CancellationException e) {
            LogUtil.warn("MediaSessionStub", "Library operation cancelled", e);
            result = MessageEnvelope.ofError(1);
        } catch (ExecutionException | InterruptedException e2) {
            LogUtil.warn("MediaSessionStub", "Library operation failed", e2);
            result = MessageEnvelope.ofError(-1);
        }
        try {
            BinderCallback binderCallback = controllerInfo.callback;
            binderCallback.getClass();
            // Sent with the same sequence number that came in through value.
            binderCallback.sendMessage(sequence, result);
        } catch (RemoteException e3) {
            LogUtil.warn("MediaSessionStub", "Failed to send result to browser " + controllerInfo, e3);
        }
    }

    /**
     * Moves the side sheet to the state held in value and returns true in every case.
     */
    @Override
    public final boolean hideSheet(View view) {
        ((SideSheetBehavior) this.target).setState(this.value);
        return true;
    }

    /**
     * Kind 4 reports a timeline change, passing the playback info's timeline with value as the
     * second argument; every other kind reports an item transition with value first and the target
     * MediaEntry second.
     */
    @Override
    public final void dispatchResult(Object obj) {
        int i = this.kind;
        if (i == 4) {
            ((PlayerEventListener) obj).onTimelineChanged(((PlaybackInfo) this.target).timeline, this.value);
        } else {
            ((PlayerEventListener) obj).onItemTransition(this.value, (MediaEntry) this.target);
        }
    }

    /**
     * Constructor for a ColumnBatch target; kind still comes from the caller.
     */
    public ScopedInsetsHandler(int value, ColumnBatch columnBatch, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = columnBatch;
    }

    /**
     * Fixes kind at 8, which applyUpdate routes to its default custom-command branch; the Bundle
     * is not stored.
     */
    public ScopedInsetsHandler(int value, CustomCommandDescriptor customCommandDescriptor, Bundle bundle) {
        this.kind = 8;
        this.value = value;
        this.target = customCommandDescriptor;
    }
}
