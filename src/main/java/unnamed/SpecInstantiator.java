/*
 * Builds an AlgorithmParameterSpec inside a privileged action: run boxes the stored length and
 * passes it, with the stored byte array, to the constructor held by SpecFactory.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.security.PrivilegedExceptionAction;
import java.security.spec.AlgorithmParameterSpec;

public final class SpecInstantiator implements PrivilegedExceptionAction {
    public final int length;
    public final byte[] bytes;

    public SpecInstantiator(int length, byte[] bytes) {
        this.length = length;
        this.bytes = bytes;
    }

    @Override
    public final Object run() throws IllegalAccessException, InstantiationException, InvocationTargetException {
        return (AlgorithmParameterSpec) SpecFactory.constructor.newInstance(Integer.valueOf(this.length), this.bytes);
    }
}
