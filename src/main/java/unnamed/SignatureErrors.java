/*
 * Wraps a SignatureException in a SignatureWrapException and keeps the original exception as its
 * cause. The message starts from StringBuilders.startWith applied to the input and "-", followed
 * by the original exception's message.
 */
package unnamed;

import java.security.SignatureException;

public abstract class SignatureErrors {
    public static SignatureWrapException wrapError(String input, SignatureException e) {
        StringBuilder sb = StringBuilders.startWith(input, "-");
        sb.append(e.getMessage());
        return new SignatureWrapException(sb.toString(), e);
    }
}
