/*
 * A consumer whose behavior depends on mode. Mode 0 passes the value to a wrapped consumer. Mode 1
 * hands a TypefaceOrResId to a FontCallbackAdapter. Any other mode treats the payload as a request
 * key, takes every consumer queued under that key in FontLoader's shared table and passes each of
 * them the result.
 */
package unnamed;

import java.util.ArrayList;

public final class ForwardingConsumer implements ValueConsumer {
    public final int mode;
    public Object payload;

    /**
     * Leaves payload null, so accept in mode 0 throws unless payload is set first.
     */
    public ForwardingConsumer() {
        this.mode = 0;
    }

    public ForwardingConsumer(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                ((ValueConsumer) this.payload).getClass();
                ((ValueConsumer) this.payload).accept(value);
                return;
            case 1:
                TypefaceOrResId typefaceOrResId = (TypefaceOrResId) value;
                if (typefaceOrResId == null) {
                    // A null result is replaced by a TypefaceOrResId built from -3, so the adapter
                    // never receives null.
                    typefaceOrResId = new TypefaceOrResId(-3);
                }
                ((FontCallbackAdapter) this.payload).onResult(typefaceOrResId);
                return;
            default:
                final TypefaceOrResId result = (TypefaceOrResId) value;
                Object lock = FontLoader.lock;
                ArrayList pending;
                // Take all waiting consumers for this request and notify them outside the lock.
                synchronized (lock) {
                    ConstructorCache constructorCache = FontLoader.handler;
                    pending = (ArrayList) constructorCache.get((String) this.payload);
                    // If nothing is queued under the key, it returns without notifying anyone; a
                    // second accept for the same key lands here because the first one removed the
                    // entry.
                    if (pending == null) {
                        return;
                    }
                    constructorCache.remove((String) this.payload);
                }
                for (int i = 0; i < pending.size(); i++) {
                    ((ValueConsumer) pending.get(i)).accept(result);
                }
                return;
        }
    }
}
