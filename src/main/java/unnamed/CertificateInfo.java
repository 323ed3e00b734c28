/*
 * Immutable pair of a required certificate holder and an extensions table; a null certificate is
 * rejected at construction, while extensions may be null.
 */
package unnamed;

import java.util.Hashtable;

public final class CertificateInfo {
    public final FormatHolder certificate;
    public final Hashtable extensions;

    public CertificateInfo(FormatHolder certificate, Hashtable extensions) {
        if (certificate == null) {
            SwitchDispatcher.throwNullPointer("'certificate' cannot be null");
            throw null;
        }
        this.certificate = certificate;
        this.extensions = extensions;
    }
}
