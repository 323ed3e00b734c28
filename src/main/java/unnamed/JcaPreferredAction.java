package unnamed;

import java.security.PrivilegedAction;

import javax.crypto.Cipher;

/** A privileged check of the JCA; kind 2: whether Cipher has updateAAD (AEAD support). */
public final class JcaPreferredAction implements PrivilegedAction<Object> {
    public final int kind;

    public JcaPreferredAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() {
        if (kind != 2) {
            throw new IllegalStateException("unknown check " + kind);
        }
        try {
            return Cipher.class.getMethod("updateAAD", byte[].class) != null;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }
}
