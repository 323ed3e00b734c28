/*
 * Forwards MediaCodec frame-rendered events to a target. Below Android 11 the presentation time is
 * posted to the target's handler; from Android 11 on, renderAt runs directly. Both mode branches
 * behave the same.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class RenderedFrameListener implements MediaCodec.OnFrameRenderedListener {
    public final int mode;
    public final RenderedFrameTarget target;

    public RenderedFrameListener(RenderHost host, RenderedFrameTarget sink, int mode) {
        this.mode = mode;
        this.target = sink;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        int i = this.mode;
        RenderedFrameTarget target = this.target;
        switch (i) {
            case 0:
                Handler handler = target.handler;
                long timeUs = presentationTimeUs;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // A Message carries only two ints, so the 64-bit time is split, with the high
                    // 32 bits in arg1 and the low 32 bits in arg2. For example, 0x100000005 gives
                    // arg1 1 and arg2 5. Posting at the front of the queue keeps it ahead of
                    // pending messages.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (timeUs >> 32), (int) timeUs));
                    return;
                } else {
                    target.renderAt(timeUs);
                    return;
                }
            default:
                Handler handler2 = target.handler;
                long timeUs2 = presentationTimeUs;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) (timeUs2 >> 32), (int) timeUs2));
                    return;
                } else {
                    target.renderAt(timeUs2);
                    return;
                }
        }
    }
}
