/*
 * Click handler for the status viewer screen. Branches that need the current group, status or ad
 * read it from the activity and return without action when it is missing. The actions are an
 * action sheet, a sound toggle, opening a profile, pausing, resharing, reacting, closing,
 * following an ad, advancing and switching a tab. Branches that touch binding throw when it has
 * not been set, after any earlier steps in that branch have already run.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class StatusViewerClickListener implements View.OnClickListener {
    public final int actionId;
    public final StatusViewerActivity activity;

    public StatusViewerClickListener(StatusViewerActivity statusViewerActivity, int actionId) {
        this.actionId = actionId;
        this.activity = statusViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean unmute = false;
        StatusViewerActivity statusViewerActivity = this.activity;
        // one listener class serves every control of the viewer; actionId tells which one was clicked
        switch (this.actionId) {
            // Builds the options sheet: your own status offers only Delete, while anyone else's
            // offers Report, Mute or Unmute, and Block, using the name from getLabel.
            // StatusActionTask codes 0 and 1 pair with the Delete and Report entries.
            case 0: {
                int marker = StatusViewerActivity.companionMarker;
                StatusGroup ownerInfo = statusViewerActivity.getCurrentRequest();
                if (ownerInfo == null) {
                    return;
                }
                StatusItem currentStatus = statusViewerActivity.getCurrentStatus();
                if (currentStatus == null) {
                    return;
                }
                ArrayList items = new ArrayList();
                if (ownerInfo.mine) {
                    items.add(new ActionSheetItem(R.drawable.ic_trash, "Delete this status", true, new StatusActionTask(statusViewerActivity, currentStatus, 0)));
                } else {
                    String displayName = ownerInfo.getLabel();
                    items.add(new ActionSheetItem(R.drawable.ic_flag, "Report", false, new StatusActionTask(statusViewerActivity, currentStatus, 1)));
                    // unmute follows muted, so icon and text flip together: a muted owner shows
                    // ic_bell with "Unmute updates from", otherwise ic_bell_off with "Mute updates
                    // from". The two MuteOrBlockAction entries differ only in constructor argument
                    // order.
                    boolean muted = ownerInfo.muted;
                    if (muted) {
                        unmute = true;
                    }
                    items.add(new ActionSheetItem(muted ? R.drawable.ic_bell : R.drawable.ic_bell_off, HashUtils.concat(unmute ? "Unmute updates from " : "Mute updates from ", displayName), false, new MuteOrBlockAction(ownerInfo, statusViewerActivity, displayName)));
                    items.add(new ActionSheetItem(R.drawable.ic_block, HashUtils.concat("Block ", displayName), true, new MuteOrBlockAction(statusViewerActivity, displayName, ownerInfo)));
                }
                BottomSheets.show(statusViewerActivity, items, null);
                return;
            }
            // Flips soundOn, then applies it to each non-null player as volume 1 or 0 and through
            // applyPlaybackParams, and finally swaps the sound icon.
            case 1: {
                boolean soundOn = !statusViewerActivity.soundOn;
                statusViewerActivity.soundOn = soundOn;
                ExoPlayerHandle videoPlayer = statusViewerActivity.videoPlayer;
                if (videoPlayer != null) {
                    videoPlayer.setVolume(soundOn ? 1.0f : 0.0f);
                }
                ExoPlayerHandle audioPlayer = statusViewerActivity.audioPlayer;
                if (audioPlayer != null) {
                    audioPlayer.setVolume(statusViewerActivity.soundOn ? 1.0f : 0.0f);
                }
                ExoPlayerHandle paramsVideoPlayer = statusViewerActivity.videoPlayer;
                if (paramsVideoPlayer != null) {
                    androidx.media3.common.AudioAttributes config = AudioPlaybackUtil.MEDIA;
                    AudioPlaybackUtil.applyPlaybackParams(paramsVideoPlayer, statusViewerActivity.soundOn);
                }
                ExoPlayerHandle paramsAudioPlayer = statusViewerActivity.audioPlayer;
                if (paramsAudioPlayer != null) {
                    androidx.media3.common.AudioAttributes config = AudioPlaybackUtil.MEDIA;
                    AudioPlaybackUtil.applyPlaybackParams(paramsAudioPlayer, statusViewerActivity.soundOn);
                }
                // binding is checked last, so when it is unset the player changes have already
                // taken effect before the exception.
                StatusViewBinding binding = statusViewerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.soundIcon.setImageResource(statusViewerActivity.soundOn ? R.drawable.ic_video_sound : R.drawable.ic_video_muted);
                return;
            }
            // Opens the owner's profile by handle and closes the viewer; with no handle the click
            // does nothing.
            case 2: {
                int marker = StatusViewerActivity.companionMarker;
                StatusGroup ownerInfo = statusViewerActivity.getCurrentRequest();
                if (ownerInfo == null) {
                    return;
                }
                String handle = ownerInfo.handle;
                if (handle != null) {
                    Intent intent = new Intent(statusViewerActivity, (Class<?>) ProfileActivity.class).putExtra("handle", handle);
                    statusViewerActivity.startActivity(intent);
                    statusViewerActivity.finish();
                    return;
                }
                return;
            }
            // When playing, playback is paused first and then paused is inverted to true; when
            // already paused, only setPaused(false) is called.
            case 3: {
                int marker = StatusViewerActivity.companionMarker;
                if (!statusViewerActivity.paused) {
                    statusViewerActivity.pausePlayback();
                }
                statusViewerActivity.setPaused(!statusViewerActivity.paused);
                return;
            }
            case 4: {
                int marker = StatusViewerActivity.companionMarker;
                statusViewerActivity.showMenu();
                return;
            }
            // Reshare: a status id already in resharedIds only produces a toast. Otherwise the id
            // is recorded and the status rebound before the task is queued on StatusApi.executor,
            // so a second tap is refused even while the first request is still pending.
            case 5: {
                int marker = StatusViewerActivity.companionMarker;
                StatusItem currentStatus = statusViewerActivity.getCurrentStatus();
                if (currentStatus == null) {
                    return;
                }
                LinkedHashSet resharedIds = statusViewerActivity.resharedIds;
                int statusId = currentStatus.id;
                if (resharedIds.contains(statusId)) {
                    BiometricLoginHelper.showToast(statusViewerActivity, "Already on your status");
                    return;
                }
                StatusViewBinding binding = statusViewerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.likeButton.performHapticFeedback(3);
                resharedIds.add(statusId);
                statusViewerActivity.bindStatus(currentStatus);
                UiCallbackDispatcher statusActionCallback = new UiCallbackDispatcher(3, statusViewerActivity, currentStatus);
                StatusApi.executor.execute(new DispatchTask4(statusId, statusActionCallback, 18));
                return;
            }
            case 6: {
                int marker = StatusViewerActivity.companionMarker;
                StatusItem currentStatus = statusViewerActivity.getCurrentStatus();
                if (currentStatus == null) {
                    return;
                }
                // Sends a fixed heart reaction for the current status and passes along the clicked
                // view.
                statusViewerActivity.reactToStatus(currentStatus, "❤️", view);
                return;
            }
            case 7: {
                int marker = StatusViewerActivity.companionMarker;
                statusViewerActivity.finish();
                return;
            }
            // Ad tap: logs adClicked, then prefers an in-app destination over the ctaUrl link.
            // That needs a non-blank advertiser handle and a destinationType of "profile" or
            // "message"; with neither destination, nothing else happens.
            case 8: {
                StatusAd statusAd = statusViewerActivity.currentAd;
                if (statusAd == null) {
                    return;
                }
                String destinationType = statusAd.destinationType;
                statusViewerActivity.logEvent("adClicked");
                String advertiserHandle = statusAd.advertiserHandle;
                if (advertiserHandle != null && !Strings.isBlank(advertiserHandle) && (destinationType.equals("profile") || destinationType.equals("message"))) {
                    // "profile" opens the advertiser's profile and advances past the ad without it
                    // counting as automatic; "message" fetches the chat for the handle and
                    // continues in ActionDispatcher4.
                    if (destinationType.equals("profile")) {
                        Intent intent = new Intent(statusViewerActivity, (Class<?>) ProfileActivity.class).putExtra("handle", advertiserHandle);
                        statusViewerActivity.startActivity(intent);
                        statusViewerActivity.advance(false);
                        return;
                    }
                    ChatApi chatApi = ChatApi.INSTANCE;
                    ChatApi.fetchAndNotify(advertiserHandle, new ActionDispatcher4(11, statusViewerActivity, advertiserHandle));
                    return;
                }
                String ctaUrl = statusAd.ctaUrl;
                if (ctaUrl != null && !Strings.isBlank(ctaUrl)) {
                    // The link goes through the backend redirect path with ad id and session, e.g.
                    // ad 7 and session abc give <base>/meetup/status/ads/go/7?session=abc, shown
                    // in a StatusAdDialog flagged isAd.
                    String adUrl = AppBackend.url() + "/meetup/status/ads/go/" + statusAd.id + "?session=" + statusViewerActivity.sessionId;
                    StatusAdDialog statusAdDialog = new StatusAdDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", adUrl);
                    bundle.putBoolean("isAd", true);
                    statusAdDialog.setArguments(bundle);
                    statusAdDialog.show(statusViewerActivity.getSupportFragmentManager(), "status_ad");
                    return;
                }
                return;
            }
            case 9:
                // Advances only when auto-advance is allowed and another status exists; otherwise
                // the click is ignored.
                if (statusViewerActivity.canAutoAdvance && statusViewerActivity.hasNextStatus()) {
                    statusViewerActivity.advance(false);
                    return;
                }
                return;
            case 10: {
                int marker = StatusViewerActivity.companionMarker;
                statusViewerActivity.showTab("all");
                return;
            }
            case 11: {
                int marker = StatusViewerActivity.companionMarker;
                statusViewerActivity.showTab("reactions");
                return;
            }
            // Any actionId not matched above, including values outside 0 to 11, lands here and
            // opens the replies tab.
            default: {
                int marker = StatusViewerActivity.companionMarker;
                statusViewerActivity.showTab("replies");
                return;
            }
        }
    }
}
