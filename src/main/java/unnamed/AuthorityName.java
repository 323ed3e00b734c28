package unnamed;

import javax.security.auth.x500.X500Principal;

/** A certificate authority's distinguished name, as a peer lists it. */
public final class AuthorityName {
    public final X500Principal principal;

    public AuthorityName(X500Principal principal) {
        this.principal = principal;
    }

    /** The name an ASN.1 object read by TlsHelper.readAsn1Object holds. */
    public static AuthorityName fromAsn1(Object object) {
        if (object instanceof AuthorityName) {
            return (AuthorityName) object;
        }
        return new AuthorityName((X500Principal) object);
    }

    public byte[] getEncoded() {
        return principal.getEncoded();
    }

    @Override
    public String toString() {
        return principal.getName();
    }
}
