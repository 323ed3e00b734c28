package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the presentation times of frames a codec has rendered. Below API 30 they arrive as
 * messages on {@link #handler} (high word in arg1, low word in arg2); from API 30 renderAt is
 * called directly.
 */
public class RenderedFrameTarget implements Handler.Callback {
    public final Handler handler;
    /** The presentation time of the last frame reported rendered, or C.TIME_UNSET before any. */
    public long lastRenderedTimeUs = -9223372036854775807L;
    /** How many rendered frames were reported. */
    public int renderedFrameCount;

    public RenderedFrameTarget(Looper looper) {
        this.handler = new Handler(looper, this);
    }

    /** Records that the frame at timeUs was rendered. */
    public void renderAt(long timeUs) {
        this.lastRenderedTimeUs = timeUs;
        this.renderedFrameCount++;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        renderAt(((long) msg.arg1 << 32) | (msg.arg2 & 0xFFFFFFFFL));
        return true;
    }
}
