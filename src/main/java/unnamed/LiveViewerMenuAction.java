/*
 * Runs one of several live-viewer actions on a LiveViewerActivity, chosen by the kind passed to
 * the constructor. Menu entries built here create further instances with other kinds, so the
 * sheet's items call back into this same switch: kind 2 builds the options sheet whose items use
 * kinds 4, 5 and 6, and kind 6 opens a confirmation sheet. Every case returns KotlinUnit except
 * the default, which returns the activity's liveId.
 */
package unnamed;

import android.widget.ImageView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.live.LiveViewerActivity;

import java.util.ArrayList;

public final class LiveViewerMenuAction implements Action2 {
    public final int kind;
    public final LiveViewerActivity activity;

    public LiveViewerMenuAction(LiveViewerActivity liveViewerActivity, int i) {
        this.kind = i;
        this.activity = liveViewerActivity;
    }

    @Override // unnamed.Action2
    public final Object invoke() {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        LiveViewerActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                LiveActivityRouter.showSupporters(activity, activity.liveId);
                return unit;
            case 1:
                // Toggles the flag first; the volume, playback params, icon and description below
                // all read its new value, so when it becomes true the player is silenced, the
                // muted icon shows and the description reads Unmute.
                activity.commentsEnabled = !activity.commentsEnabled;
                ExoPlayerHandle exoPlayerHandle = activity.player;
                if (exoPlayerHandle != null) {
                    exoPlayerHandle.setVolume(activity.commentsEnabled ? 0.0f : 1.0f);
                }
                ExoPlayerHandle exoPlayerHandle2 = activity.player;
                if (exoPlayerHandle2 != null) {
                    AudioPlaybackUtil.applyPlaybackParams(exoPlayerHandle2, !activity.commentsEnabled);
                }
                // unmuteButton must be set before this runs, or the access throws.
                ImageView imageView = activity.unmuteButton;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unmuteButton");
                    throw null;
                }
                imageView.setImageResource(activity.commentsEnabled ? R.drawable.ic_video_muted : R.drawable.ic_video_sound);
                ImageView imageView2 = activity.unmuteButton;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unmuteButton");
                    throw null;
                }
                imageView2.setContentDescription(activity.commentsEnabled ? "Unmute" : "Mute");
                return unit;
            case 2:
                // Items are added in order: video toggle, optional Share, report, then block.
                LiveViewerMenuAction action = new LiveViewerMenuAction(activity, 4);
                CallerInfo callerInfo = null;
                LiveMetadata liveMetadata = activity.liveInfo;
                if (liveMetadata != null) {
                    callerInfo = liveMetadata.host;
                }
                // Both icon and label depend on videoMuted, offering to show video when it is
                // muted and audio-only listening when not.
                int i2 = activity.videoMuted ? R.drawable.ic_video_cam : R.drawable.ic_equalizer;
                ActionSheetItem[] elements = { new ActionSheetItem(i2, activity.videoMuted ? "Show video" : "Listen only (save data)", false, action) };
                ArrayList<ActionSheetItem> items = ListUtils.arrayListOf(elements);
                LiveViewerMenuAction action2 = new LiveViewerMenuAction(activity, 5);
                LiveMetadata liveMetadata2 = activity.liveInfo;
                if (liveMetadata2 != null) {
                    // Share is offered only when liveInfo exists and has a shareUrl; otherwise the
                    // sheet has three items.
                    LiveMetadata liveMetadata3 = liveMetadata2.shareUrl == null ? null : liveMetadata2;
                    if (liveMetadata3 != null) {
                        TaskRunner ghostWorker = new TaskRunner(23, activity, liveMetadata3);
                        items.add(new ActionSheetItem(R.drawable.ic_share, "Share", false, ghostWorker));
                    }
                }
                items.add(new ActionSheetItem(R.drawable.ic_flag, "Report this Live", false, action2));
                LiveViewerMenuAction action3 = new LiveViewerMenuAction(activity, 6);
                // Falls back to the literal the host when no host was read from liveInfo.
                String name = callerInfo != null ? callerInfo.displayName() : "the host";
                // Only block items pass true as the third argument.
                items.add(new ActionSheetItem(R.drawable.ic_block, "Block ".concat(name), true, action3));
                // The null third argument gives this sheet no message text, unlike the block
                // confirmation.
                BottomSheets.show(activity, items, null);
                return unit;
            case 3:
                int i = LiveViewerActivity.NO_VALUE;
                activity.finish();
                return unit;
            case 4:
                activity.videoMuted = !activity.videoMuted;
                // applyPlaybackMode runs after the toggle so it sees the new videoMuted value.
                activity.applyPlaybackMode();
                return unit;
            case 5:
                LiveChatViewsKt.showReportDialog(activity, activity.liveId, null, null);
                return unit;
            case 6:
                LiveMetadata parcelable = activity.liveInfo;
                // Without liveInfo nothing is shown, since the host id needed for UserIdAction
                // comes from it.
                if (parcelable != null) {
                    long callerId = parcelable.host.id;
                    ActionSheetItem cancelItem = new ActionSheetItem(R.drawable.ic_close, "Cancel", false, new MediaConfigFactory(11));
                    LiveMetadata parcelable2 = activity.liveInfo;
                    String name2 = parcelable2 != null ? parcelable2.host.displayName() : null;
                    UserIdAction blockAction = new UserIdAction(callerId, activity, 3);
                    ActionSheetItem[] elements2 = { cancelItem, new ActionSheetItem(R.drawable.ic_block, Strings.concat("Block ", name2), true, blockAction) };
                    String str2 = "You won't see their Lives, posts or messages.";
                    // Cancel is listed before Block, and the sheet carries the text explaining
                    // what blocking does.
                    BottomSheets.show(activity, ListUtils.listOf(elements2), str2);
                }
                return unit;
            case 7:
                LiveChatClient liveChatClient = activity.liveClient;
                if (liveChatClient != null) {
                    // Sends unpin only when liveClient is set; otherwise the tap does nothing.
                    LiveChatClient.sendModeration(liveChatClient, "unpin", null, null, null, null, 62);
                }
                return unit;
            default:
                // Unlisted kinds return the live id instead of KotlinUnit.
                return activity.liveId;
        }
    }
}
