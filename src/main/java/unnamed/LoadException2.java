/*
 * Network load failure carrying an error code and a sub-error code. The constructors fold code
 * 2000 into 2001, and fromIOException picks the code from the kind of IOException it is given.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class LoadException2 extends ApiException {
    public final int subErrorCode;

    public LoadException2(String str, IOException iOException, int i) {
        super(i == 2000 ? 2001 : i, iOException, str);
        this.subErrorCode = 1;
    }

    public LoadException2(int i, int i2, IOException iOException) {
        // Here 2000 becomes 2001 only when the sub-error code is 1.
        super(iOException, i == 2000 && i2 == 1 ? 2001 : i);
        this.subErrorCode = i2;
    }

    public static LoadException2 fromIOException(int i, IOException iOException) {
        int i2;
        String message = iOException.getMessage();
        // SocketTimeoutException is tested first because it is itself an InterruptedIOException.
        if (iOException instanceof SocketTimeoutException) {
            i2 = 2002;
        } else if (iOException instanceof InterruptedIOException) {
            i2 = 1004;
        } else {
            // The message is lowercased before matching, so any casing of the cleartext wording is
            // caught.
            if (message != null && StringUtil.lowerCase(message).matches("cleartext.*not permitted.*")) {
                i2 = 2007;
            } else {
                i2 = 2001;
            }
        }
        if (i2 == 2007) {
            return new CleartextException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", iOException, 2007);
        }
        // Argument order matters: the chosen code goes first and the caller's i becomes
        // subErrorCode.
        return new LoadException2(i2, i, iOException);
    }

    public LoadException2(int i, String str) {
        super(i == 2000 ? 2001 : i, str);
        this.subErrorCode = 1;
    }

    public LoadException2() {
        super(2008);
        this.subErrorCode = 1;
    }
}
