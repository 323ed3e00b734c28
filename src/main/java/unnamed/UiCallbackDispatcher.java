/*
 * A three-argument callback whose behaviour is chosen by kind. receiver and payload are bound at
 * construction, and the call arguments are cast per case. Kind 0 hands the payload to
 * undelivered-element delivery, kind 1 updates a chat message's playback row, kind 2 applies a
 * post status result, and kind 3 reports a reshare result. Any other kind records a timeline
 * layout or crop edit. Every path that completes returns KotlinUnit.INSTANCE, and a kind that does
 * not match the receiver's type fails with ClassCastException at the first cast.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

public final class UiCallbackDispatcher implements ErrorCallback {
    public final int kind;
    public final Object receiver;
    public final Object payload;

    public UiCallbackDispatcher(int kind, Object receiver, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Object payload = this.payload;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                ResultCallback9 callback = (ResultCallback9) receiver;
                Throwable cause = (Throwable) first;
                // The third argument supplies the coroutine context, and the payload is passed on
                // as the undelivered element for callback.
                UndeliveredElements.deliverUndeliveredElement(callback, payload, ((DispatchContext) third).getCoroutineContext());
                return kotlinUnit;
            case 1:
                ShapeState shapeState = (ShapeState) receiver;
                ChatMessage chatMessage = (ChatMessage) payload;
                Long messageId = (Long) first;
                // getClass raises NullPointerException on a null message id before any view is
                // touched.
                messageId.getClass();
                int position = (Integer) second;
                Integer total = (Integer) third;
                int totalValue = total;
                ImageButton imageButton = (ImageButton) shapeState.bottomLeftCorner;
                ProgressBar progressBar = (ProgressBar) shapeState.bottomLeftSize;
                // Updates only while the button's tag still equals this message id, so a row that
                // now shows another message is left alone.
                if (Intrinsics.areEqual(imageButton.getTag(), messageId)) {
                    // A total of 0 or less keeps the bar's current max, but progress is still set.
                    if (totalValue > 0) {
                        progressBar.setMax(totalValue);
                    }
                    progressBar.setProgress(position);
                    TextView textView = (TextView) shapeState.topEdge;
                    String elapsedText = MessageBubbleBinder.formatDuration(position);
                    // The label's denominator is the reported total when positive, else the
                    // message's mediaDurationMs cast to int, else 0. For example, position 5000,
                    // total 0 and mediaDurationMs 12000 give formatDuration(5000) + " / " +
                    // formatDuration(12000).
                    Integer knownTotal = totalValue > 0 ? total : null;
                    int duration;
                    if (knownTotal != null) {
                        duration = knownTotal;
                    } else {
                        Long mediaDuration = chatMessage.mediaDurationMs;
                        duration = (int) (mediaDuration != null ? mediaDuration.longValue() : 0L);
                    }
                    textView.setText(elapsedText + " / " + MessageBubbleBinder.formatDuration(duration));
                    imageButton.setImageResource(R.drawable.ic_pause_bars);
                }
                return kotlinUnit;
            case 2:
                Activity immersivePostActivity = (ImmersivePostActivity) receiver;
                ImmersivePost immersivePost = (ImmersivePost) payload;
                boolean updated = (Boolean) first;
                String newStatus = (String) second;
                String errorMessage = (String) third;
                String tag = ImmersivePostActivity.TAG;
                // Nothing happens once the activity is finishing. A success counts only when a new
                // status string is supplied; otherwise the given message, or a default text, is
                // shown as a toast.
                if (!immersivePostActivity.isFinishing()) {
                    if (updated && newStatus != null) {
                        immersivePost.status = newStatus;
                    } else {
                        if (errorMessage == null) {
                            errorMessage = "Couldn't update that post.";
                        }
                        Toast.makeText(immersivePostActivity, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                return kotlinUnit;
            case 3:
                StatusViewerActivity statusViewerActivity = (StatusViewerActivity) receiver;
                StatusItem statusItem = (StatusItem) payload;
                boolean succeeded = (Boolean) first;
                boolean alreadyShared = (Boolean) second;
                String reshareError = (String) third;
                int statusRequestCode = StatusViewerActivity.REQUEST_CODE;
                // Skipped when the activity is finishing or destroyed. On failure, the id leaves
                // resharedIds and the item is bound again if it is still the current one, then the
                // error is shown as a toast.
                if (!statusViewerActivity.isFinishing() && !statusViewerActivity.isDestroyed()) {
                    if (succeeded) {
                        BiometricLoginHelper.showToast(statusViewerActivity, alreadyShared ? "Already on your status" : "Reshared to your status");
                    } else {
                        statusViewerActivity.resharedIds.remove(statusItem.id);
                        if (Intrinsics.areEqual(statusViewerActivity.getCurrentStatus(), statusItem)) {
                            statusViewerActivity.bindStatus(statusItem);
                        }
                        if (reshareError == null) {
                            reshareError = "Couldn't reshare — try again.";
                        }
                        BiometricLoginHelper.showToast(statusViewerActivity, reshareError);
                    }
                }
                return kotlinUnit;
            default:
                TimelineEditorActivity timelineEditorActivity = (TimelineEditorActivity) receiver;
                TimelineOverlayView timelineOverlayView = (TimelineOverlayView) payload;
                Clip clip = (Clip) first;
                OffsetSettings offsetSettings = (OffsetSettings) second;
                OffsetSettings offsetSettings2 = (OffsetSettings) third;
                int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // These getClass calls raise NullPointerException on a null clip or on either
                // settings object.
                clip.getClass();
                offsetSettings.getClass();
                offsetSettings2.getClass();
                EditHistory editHistory = timelineEditorActivity.history;
                // history and preview must be set before this callback runs; otherwise an
                // uninitialized-property exception is thrown.
                if (editHistory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("history");
                    throw null;
                }
                // Each call records one undo entry with the clip id and both settings, labelled
                // "Crop" when the overlay is in crop mode and "Layout" otherwise.
                editHistory.record(new UndoableEdit(clip.id, offsetSettings, offsetSettings2, timelineOverlayView.getCropMode() ? "Crop" : "Layout"));
                TimelinePreviewView timelinePreviewView = timelineEditorActivity.preview;
                if (timelinePreviewView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preview");
                    throw null;
                }
                timelinePreviewView.invalidatePreview();
                TimelineRefresher timelineRefresher = timelineEditorActivity.effectsPanel;
                // effectsPanel is optional and is refreshed only when present.
                if (timelineRefresher != null) {
                    timelineRefresher.refresh();
                }
                return kotlinUnit;
        }
    }
}
