/*
 * One callback class whose action number picks how a result is handled on the status viewer
 * screen. The results are a reply outcome, a profile handle to open, a conversation to open, a
 * loaded ad to show, or the outcome of a report. The branches that only show a toast skip it when
 * the activity is finishing or destroyed. Every branch returns the shared unit value.
 */
package unnamed;

import android.content.Intent;

import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

public final class StatusViewerCallback implements ResultCallback9 {

    /**
     * 0 handles a reply id, 1 a profile handle, 2 a conversation id and 3 a loaded ad; any other
     * value handles a boolean report result.
     */
    public final int action;

    public final StatusViewerActivity activity;

    public StatusViewerCallback(StatusViewerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        boolean sent = false;
        StatusViewerActivity statusViewerActivity = this.activity;
        switch (action) {
            case 0: {
                Long replyId = (Long) obj;
                int index = StatusViewerActivity.DEFAULT_INDEX;
                if (!statusViewerActivity.isFinishing() && !statusViewerActivity.isDestroyed()) {
                    // A non-null id means the reply was sent; null means it failed.
                    if (replyId != null) {
                        sent = true;
                    }
                    String message;
                    if (sent) {
                        StatusGroup owner = statusViewerActivity.getCurrentRequest();
                        String name = owner != null ? owner.getLabel() : null;
                        if (name == null) {
                            // Fallback used when there is no current status group or the group's
                            // label is null.
                            name = "them";
                        }
                        message = "Reply sent to ".concat(name);
                    } else {
                        message = "Couldn't send — try again.";
                    }
                    BiometricLoginHelper.showToast(statusViewerActivity, message);
                }
                return unit;
            }
            case 1: {
                String handle = (String) obj;
                int index = StatusViewerActivity.DEFAULT_INDEX;
                Intent intent = new Intent(statusViewerActivity, ProfileActivity.class).putExtra("handle", handle);
                statusViewerActivity.startActivity(intent);
                return unit;
            }
            case 2: {
                // Unboxing makes a null id throw here.
                long conversationId = (Long) obj;
                int index = StatusViewerActivity.DEFAULT_INDEX;
                statusViewerActivity.startActivity(new Intent(statusViewerActivity, ChatThreadActivity.class).putExtra("conversation_id", conversationId));
                return unit;
            }
            case 3: {
                StatusAd statusAd = (StatusAd) obj;
                // Cleared before any check, so it resets even when no ad is shown or the screen is
                // closing.
                statusViewerActivity.adLoading = false;
                if (!statusViewerActivity.isFinishing() && !statusViewerActivity.isDestroyed() && statusAd != null) {
                    statusViewerActivity.currentAd = statusAd;
                    statusViewerActivity.showAd();
                    // Video ads show their poster as the still image and other ads show their
                    // media URL. With no URL the image loads are skipped, but a video still plays.
                    String imageUrl = statusAd.isVideo() ? statusAd.posterUrl : statusAd.mediaUrl;
                    if (imageUrl != null) {
                        StatusViewBinding binding = statusViewerActivity.binding;
                        if (binding != null) {
                            // The same image is loaded into both the backdrop and the main media
                            // view.
                            statusViewerActivity.loadImage(binding.backdropImage, imageUrl);
                            StatusViewBinding mediaBinding = statusViewerActivity.binding;
                            if (mediaBinding != null) {
                                statusViewerActivity.loadImage(mediaBinding.mediaImage, imageUrl);
                            } else {
                                Intrinsics.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    if (statusAd.isVideo()) {
                        // Playback starts after showAd and the image loads, using the source that
                        // videoSourceFor picks.
                        statusViewerActivity.playVideo(statusViewerActivity.videoSourceFor(statusAd));
                    }
                }
                return unit;
            }
            default: {
                // Unboxing throws if the result is null.
                boolean submitted = ((Boolean) obj).booleanValue();
                int index = StatusViewerActivity.DEFAULT_INDEX;
                if (!statusViewerActivity.isFinishing() && !statusViewerActivity.isDestroyed()) {
                    BiometricLoginHelper.showToast(statusViewerActivity, submitted ? "Report submitted — our team will review it." : "Couldn't submit report.");
                    break;
                }
            }
        }
        return unit;
    }
}
