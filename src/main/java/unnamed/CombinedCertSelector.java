/*
 * Accepts a certificate only when it is the exact certificate given at construction and, if an
 * extra selector was supplied, that selector also accepts it; a null extra selector adds no
 * condition.
 */
package unnamed;

import java.security.cert.CertSelector;
import java.security.cert.Certificate;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;

public final class CombinedCertSelector extends X509CertSelector {
    public final CertSelector extraSelector;

    public CombinedCertSelector(X509Certificate x509Certificate, CertSelector certSelector) {
        super();
        this.extraSelector = certSelector;
        setCertificate(x509Certificate);
    }

    @Override
    public final boolean match(Certificate certificate) {
        if (!super.match(certificate)) {
            return false;
        }
        CertSelector certSelector = this.extraSelector;
        return certSelector == null || certSelector.match(certificate);
    }
}
