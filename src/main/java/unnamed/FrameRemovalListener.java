/*
 * Settles pending frame requests held by a shared FrameTracker as player events arrive. Both
 * callbacks read the event's frame number and, under the tracker's lock, complete every request at
 * or below it in list order, removing each one and decrementing the tracker's counter. A decoder
 * input format change completes them normally, while received metadata fails them. Events with no
 * frame number, or arriving while the counter is zero, change nothing.
 */
package unnamed;

import androidx.media3.common.Metadata;

import java.util.NoSuchElementException;

public final class FrameRemovalListener implements PlayerEventListener2 {
    public final FrameTracker tracker;

    public FrameRemovalListener(FrameTracker frameTracker) {
        this.tracker = frameTracker;
    }

    @Override
    public final void onDecoderInputFormatChanged(Action action, long timestamp, DecoderInputFormat decoderInputFormat) {
        // The unlocked count check only skips work; the list itself is re-read under the lock
        // before anything is removed.
        if (this.tracker.counter.count != 0) {
            Integer num = (Integer) action.get(FrameKeys.FRAME_NUMBER);
            if (num != null) {
                FrameTracker frameTracker = this.tracker;
                int intValue = num.intValue();
                synchronized (frameTracker.lock) {
                    Buffer2 pending = frameTracker.pendingRequests;
                    // Completes every pending request up to and including this frame.
                    while (!pending.isEmpty() && ((PendingFrame) pending.first()).frameNumber <= intValue) {
                        ((PendingFrame) pending.first()).result.complete(KotlinUnit.INSTANCE);
                        if (!pending.isEmpty()) {
                            // Because the loop stops at the first entry above the frame number,
                            // requests must sit in ascending frame order: with pending frames 3,
                            // 5, 9 and frame number 5, frames 3 and 5 complete and 9 stays.
                            pending.remove(0);
                            this.tracker.counter.decrement();
                        } else {
                            throw new NoSuchElementException("List is empty.");
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onMetadataReceived(Action action, long timestamp, Metadata metadata) {
        if (this.tracker.counter.count != 0) {
            Integer num = (Integer) action.get(FrameKeys.FRAME_NUMBER);
            if (num != null) {
                FrameTracker frameTracker = this.tracker;
                int intValue = num.intValue();
                synchronized (frameTracker.lock) {
                    Buffer2 pending = frameTracker.pendingRequests;
                    // One Throwable is built per event and shared by every request failed here;
                    // its message embeds the metadata's string form.
                    Throwable failure = new Throwable(("Failed in framework level".concat(" with CaptureFailure.reason = " + metadata)));
                    while (!pending.isEmpty() && ((PendingFrame) pending.first()).frameNumber <= intValue) {
                        ((PendingFrame) pending.first()).result.completeExceptionally(failure);
                        if (!pending.isEmpty()) {
                            pending.remove(0);
                            this.tracker.counter.decrement();
                        } else {
                            throw new NoSuchElementException("List is empty.");
                        }
                    }
                }
                return;
            }
        }
    }
}
