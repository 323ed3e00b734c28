package unnamed;

import android.os.Message;

/** A handler message taken from {@link MessageFactory}'s pool; sending it returns it to the pool. */
public final class Message2 {
    public Message msg;

    /** Sends the message to its handler and puts this holder back into the shared pool. */
    public final void send() {
        Message m = this.msg;
        m.getClass();
        m.sendToTarget();
        recycle();
    }

    public final void recycle() {
        this.msg = null;
        java.util.ArrayList pool = MessageFactory.pool;
        synchronized (pool) {
            if (pool.size() < 50) {
                pool.add(this);
            }
        }
    }
}
