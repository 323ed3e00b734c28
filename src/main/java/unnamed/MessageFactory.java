/*
 * Wraps a Handler and pairs each Android Message it creates with a Message2 wrapper.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MessageFactory {
    /**
     * Shared by every instance; 50 is only the starting capacity, not a limit.
     */
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public MessageFactory(Handler handler) {
        this.handler = handler;
    }

    public static Message2 obtain() {
        Message2 message;
        ArrayList arrayList = pool;
        synchronized (arrayList) {
            // Reuses the last pooled wrapper when one exists and otherwise allocates, under the
            // pool's lock because the pool is shared.
            message = arrayList.isEmpty() ? new Message2() : (Message2) arrayList.remove(arrayList.size() - 1);
        }
        return message;
    }

    public final Message2 obtainMessage(int i, Object obj) {
        Message2 m = obtain();
        m.msg = this.handler.obtainMessage(i, obj);
        return m;
    }

    public final Message2 obtainMessageArgs(Object obj, int i, int i2, int i3) {
        Message2 m = obtain();
        m.msg = this.handler.obtainMessage(i, i2, i3, obj);
        return m;
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    public final void removeMessages(int i) {
        // Zero is rejected before the handler is asked to remove anything.
        ArgumentChecks.checkArgument(i != 0);
        this.handler.removeMessages(i);
    }

    public final void sendEmpty(int i) {
        this.handler.sendEmptyMessage(i);
    }

    public final void sendEmptyDelayed(int i, int i2) {
        this.handler.sendEmptyMessageDelayed(i, i2);
    }
}
