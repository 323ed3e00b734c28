package unnamed;

import android.os.HandlerThread;

/** The worker thread that writes a clip; messenger sends it messages once prepared. */
public final class MuxerHolder {
    public MessageFactory messenger;
    private HandlerThread thread;

    /** Starts the worker thread once; its messages go through messenger. */
    public void prepare() {
        if (thread == null) {
            thread = new HandlerThread("ClipMuxer");
            thread.start();
            messenger = new MessageFactory(new android.os.Handler(thread.getLooper()));
        }
    }
}
