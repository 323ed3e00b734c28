/*
 * Finds the trusted certificate that issued a given certificate. It invokes a supplied Method on
 * an X509TrustManager by reflection and unwraps the TrustAnchor it returns. Equality, hashing and
 * toString use only the two fields, so two instances with the same manager and method are
 * interchangeable.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class CustomTrustRootIndex implements TrustRootIndex {
    public final X509TrustManager trustManager;
    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
        this.trustManager = trustManager;
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        try {
            // The certificate is the only argument passed, and the result is cast to TrustAnchor.
            Object trustAnchor = this.findByIssuerAndSignatureMethod.invoke(this.trustManager, cert);
            return ((TrustAnchor) trustAnchor).getTrustedCert();
        } catch (IllegalAccessException e) {
            // A method that cannot be called reflectively is treated as a programming error rather
            // than a lookup miss.
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException e) {
            // Any exception thrown inside the invoked method is reported to the caller as no
            // issuer found.
            return null;
        }
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof CustomTrustRootIndex)) {
            return false;
        } else {
            CustomTrustRootIndex other = (CustomTrustRootIndex) item;
            return this.trustManager.equals(other.trustManager) && this.findByIssuerAndSignatureMethod.equals(other.findByIssuerAndSignatureMethod);
        }
    }

    @Override
    public int hashCode() {
        return this.trustManager.hashCode() * 31 + this.findByIssuerAndSignatureMethod.hashCode();
    }

    @Override
    public String toString() {
        return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", " + "findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ")";
    }
}
