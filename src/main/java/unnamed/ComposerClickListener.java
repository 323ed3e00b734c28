/*
 * Handles the taps on the status composer's controls, with one instance per control and the index
 * given at construction choosing what a tap does. Each action reads and changes the shared
 * StatusComposerActivity state: size index, music file, image bytes and MIME type, pending item,
 * mode, mute flag, player and view binding. A tap then finishes the screen, opens a bottom sheet
 * whose ComposerAction entries run later, updates the screen directly, or starts publishing. Any
 * path that touches a view throws through Intrinsics.throwUninitialized if the activity's binding
 * has not been set yet.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.status.StatusComposerActivity;

import java.io.File;
import java.util.Arrays;

public final class ComposerClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 closes, 1 cycles the size, 2 opens the media sheet, 3
     * handles music, 4 resets to text, 5 toggles mute, 6 publishes, and any other value only
     * republishes a pending item.
     */
    public final int index;
    public final StatusComposerActivity activity;

    public ComposerClickListener(StatusComposerActivity statusComposerActivity, int i) {
        this.index = i;
        this.activity = statusComposerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null when VideoPipeline.start throws, so pendingTask is then set to null rather
        // than to a running job.
        ClipAdapter clipAdapterStart = null;
        StatusComposerActivity statusComposerActivity = this.activity;
        switch (this.index) {
            case 0:
                int[] iArr = StatusComposerActivity.sizes;
                statusComposerActivity.finish();
                return;
            case 1:
                // Wraps around after the eighth size, so index 7 becomes (7 + 1) % 8 = 0. refresh
                // then redraws with the new size.
                statusComposerActivity.sizeIndex = (statusComposerActivity.sizeIndex + 1) % 8;
                statusComposerActivity.refresh();
                return;
            case 2:
                int[] iArr2 = StatusComposerActivity.sizes;
                // Each sheet entry carries a ComposerAction with its own index, 0 to 4, and that
                // action runs only when the entry is chosen.
                BottomSheets.show(statusComposerActivity, ListUtils.listOf(new ActionSheetItem[]{new ActionSheetItem(R.drawable.ic_video_cam, "Record video", false, new ComposerAction(statusComposerActivity, 0)), new ActionSheetItem(R.drawable.ic_film, "Video from gallery", false, new ComposerAction(statusComposerActivity, 1)), new ActionSheetItem(R.drawable.ic_grid_photo, "Take photo", false, new ComposerAction(statusComposerActivity, 2)), new ActionSheetItem(R.drawable.ic_grid_photo, "Photo from gallery", false, new ComposerAction(statusComposerActivity, 3)), new ActionSheetItem(R.drawable.ic_nav_editor, "Create with MutinEditor", false, new ComposerAction(statusComposerActivity, 4))}), null);
                return;
            case 3:
                // With no music chosen yet, the audio picker opens at once for any audio MIME
                // type. Otherwise a sheet offers change (action 5) or removal (action 6).
                if (statusComposerActivity.musicFile == null) {
                    statusComposerActivity.audioPickerLauncher.launch(new String[]{"audio/*"});
                    return;
                } else {
                    BottomSheets.show(statusComposerActivity, ListUtils.listOf(new ActionSheetItem[]{new ActionSheetItem(R.drawable.ic_ed_music, "Change music", false, new ComposerAction(statusComposerActivity, 5)), new ActionSheetItem(R.drawable.ic_trash, "Remove music", false, new ComposerAction(statusComposerActivity, 6))}), null);
                    return;
                }
            case 4:
                int[] iArr3 = StatusComposerActivity.sizes;
                // Drops the video, the overlay, the in-memory image and its preview, so nothing
                // from the last media post can be sent as text.
                statusComposerActivity.clearMedia();
                statusComposerActivity.clearOverlay();
                statusComposerActivity.imageBytes = null;
                statusComposerActivity.imageMime = null;
                ActivityStatusComposerBinding activityBinding2 = statusComposerActivity.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                activityBinding2.mediaPreview.setImageDrawable(null);
                // A pending item is also removed from PendingStatusStore and its notice hidden, so
                // the publish path no longer republishes it.
                if (statusComposerActivity.pendingItem != null) {
                    PendingStatusStore.clearPending(statusComposerActivity);
                    statusComposerActivity.pendingItem = null;
                    ActivityStatusComposerBinding activityBinding22 = statusComposerActivity.binding;
                    if (activityBinding22 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    activityBinding22.pendingNotice.setVisibility(View.GONE);
                }
                // The mode is set before applyMode so the layout is rebuilt for text, and focus
                // then moves to the status text.
                statusComposerActivity.mode = ComposerMode.TEXT;
                statusComposerActivity.applyMode();
                ActivityStatusComposerBinding activityBinding23 = statusComposerActivity.binding;
                if (activityBinding23 != null) {
                    activityBinding23.statusText.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
            case 5:
                // z is the new muted state. The player gets volume 0 when muted and 1 otherwise,
                // and applyPlaybackParams gets whether sound is on. Both calls are skipped while
                // there is no player.
                boolean z = !statusComposerActivity.audioMuted;
                statusComposerActivity.audioMuted = z;
                ExoPlayerHandle exoPlayerHandle = statusComposerActivity.player;
                if (exoPlayerHandle != null) {
                    exoPlayerHandle.setVolume(z ? 0.0f : 1.0f);
                }
                ExoPlayerHandle exoPlayerHandle2 = statusComposerActivity.player;
                if (exoPlayerHandle2 != null) {
                    AudioPlaybackUtil.applyPlaybackParams(exoPlayerHandle2, !z);
                }
                ActivityStatusComposerBinding activityBinding24 = statusComposerActivity.binding;
                if (activityBinding24 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // The icon and description show the action the next tap performs: once muted, the
                // button reads "Unmute".
                activityBinding24.muteButton.setImageResource(z ? R.drawable.ic_video_muted : R.drawable.ic_video_sound);
                ActivityStatusComposerBinding activityBinding25 = statusComposerActivity.binding;
                if (activityBinding25 != null) {
                    activityBinding25.muteButton.setContentDescription(z ? "Unmute" : "Mute");
                    return;
                } else {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
            case 6:
                int[] iArr4 = StatusComposerActivity.sizes;
                StatusComposerActivity statusComposerActivity2 = this.activity;
                // A pending item is republished as it is, whatever the current mode.
                if (statusComposerActivity2.canPublish()) {
                    PendingStatus listItem = statusComposerActivity2.pendingItem;
                    if (listItem != null) {
                        statusComposerActivity2.publishItem(listItem);
                        return;
                    }
                    ActivityStatusComposerBinding activityBinding26 = statusComposerActivity2.binding;
                    if (activityBinding26 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // The caption is read once here and used by both the photo and the video path.
                    String strTextOf = HashUtils.textOf(activityBinding26.captionInput);
                    // Ordinal 0 posts the text, 1 posts the in-memory image, and 2 posts the
                    // selected video. Any other ordinal goes to Logger2.unreachable.
                    int iOrdinal = statusComposerActivity2.mode.ordinal();
                    if (iOrdinal == 0) {
                        // Busy is set before the background request starts. SwitchCallback2
                        // receives the outcome on completion.
                        statusComposerActivity2.setBusy(true);
                        StatusApi statusApi = StatusApi.INSTANCE;
                        ActivityStatusComposerBinding activityBinding27 = statusComposerActivity2.binding;
                        if (activityBinding27 == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        String strTextOf2 = HashUtils.textOf(activityBinding27.statusText);
                        // The argument is the size picked through case 1, read from sizes at
                        // sizeIndex.
                        String str = String.format("", Arrays.copyOf(new Object[]{Integer.valueOf(StatusComposerActivity.sizes[statusComposerActivity2.sizeIndex])}, 1));
                        SwitchCallback2 switchCallback2 = new SwitchCallback2(9, statusComposerActivity2);
                        strTextOf2.getClass();
                        // Case 10 reads the colour from first and the text from second.
                        StatusApi.EXECUTOR.execute(new BackgroundTask6(str, strTextOf2, switchCallback2, 10));
                        return;
                    }
                    if (iOrdinal == 1) {
                        // Without image bytes the tap does nothing and busy is never set.
                        byte[] bArr = statusComposerActivity2.imageBytes;
                        if (bArr != null) {
                            String str2 = statusComposerActivity2.imageMime;
                            // The file extension is the part of the MIME type after the last '/'.
                            // For example, "image/png" gives "photo.png", a type with no '/' is
                            // used whole, and a blank remainder such as from "image/" falls back
                            // to "jpg".
                            if (str2 == null) {
                                str2 = "image/jpeg";
                            }
                            // The directory and the file name are fixed, so each photo post
                            // overwrites the file from the previous one.
                            File file = new File(statusComposerActivity2.getCacheDir(), "status_video");
                            file.mkdirs();
                            String strReplace = Strings.substringAfterLast(str2, '/', str2);
                            if (Strings.isBlank(strReplace)) {
                                strReplace = "jpg";
                            }
                            File file2 = new File(file, "photo." + strReplace);
                            FileUtils.write(file2, bArr);
                            // The music fields are passed as they stand, null when no music is
                            // chosen.
                            statusComposerActivity2.sendMedia(file2, str2, strTextOf, "photo", statusComposerActivity2.musicFile, statusComposerActivity2.musicTitle, statusComposerActivity2.musicDurationMs);
                            return;
                        }
                        return;
                    }
                    if (iOrdinal != 2) {
                        Logger2.unreachable();
                        return;
                    }
                    // A video post needs both the URI and the video parameters. If either is
                    // missing the tap returns silently without setting busy.
                    Uri uri = statusComposerActivity2.videoUri;
                    if (uri != null) {
                        VideoParams videoParams = statusComposerActivity2.videoParams;
                        if (videoParams != null) {
                            statusComposerActivity2.setBusy(true);
                            // Progress is shown at 0 before the pipeline starts, so the user sees
                            // feedback during the first, slow steps.
                            statusComposerActivity2.showProgress(0, "Preparing video…");
                            try {
                                // The pipeline receives the trim range and the mute flag from case
                                // 5. The AudioCallbackExecutor carries the caption for use once
                                // the clip is ready.
                                clipAdapterStart = VideoPipeline.start(statusComposerActivity2, uri, videoParams, statusComposerActivity2.trimStartMs, statusComposerActivity2.trimEndMs, statusComposerActivity2.audioMuted, new AudioCallbackExecutor(18, statusComposerActivity2, strTextOf));
                            } catch (Throwable unused) {
                                statusComposerActivity2.setBusy(false);
                                ActivityStatusComposerBinding activityBinding28 = statusComposerActivity2.binding;
                                if (activityBinding28 == null) {
                                    Intrinsics.throwUninitialized("binding");
                                    throw null;
                                }
                                activityBinding28.progressContainer.setVisibility(View.GONE);
                                Toast.makeText(statusComposerActivity2, "This phone can't prepare videos in the app — try a shorter clip or a photo.", Toast.LENGTH_LONG).show();
                            }
                            // Holds the running job, or null after a failed start.
                            statusComposerActivity2.pendingTask = clipAdapterStart;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Fallback index: it only republishes an existing pending item, and does nothing
                // otherwise.
                PendingStatus listItem2 = statusComposerActivity.pendingItem;
                if (listItem2 != null) {
                    statusComposerActivity.publishItem(listItem2);
                    return;
                }
                return;
        }
    }
}
