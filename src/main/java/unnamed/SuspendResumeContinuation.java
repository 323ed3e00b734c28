/*
 * Holds the suspended state of KeyStoreManager.loadKey. invokeSuspend stores the resumed value,
 * sets the sign bit of state, and calls loadKey again with this object.
 */
package unnamed;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

public final class SuspendResumeContinuation extends ContextualCoroutine {
    public KeyHandle key;
    public Object input;
    public final KeyStoreManager owner;
    public int state;

    public SuspendResumeContinuation(KeyStoreManager manager, ContextualCoroutine completion) {
        super(completion);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.loadKey(null, this);
    }
}
