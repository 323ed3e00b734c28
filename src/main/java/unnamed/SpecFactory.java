package unnamed;

import java.lang.reflect.Constructor;

import javax.crypto.spec.GCMParameterSpec;

/** The constructor SpecInstantiator calls: GCMParameterSpec(tag length in bits, nonce). */
public final class SpecFactory {
    public static final Constructor constructor;

    static {
        try {
            constructor = GCMParameterSpec.class.getConstructor(int.class, byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private SpecFactory() {
    }
}
