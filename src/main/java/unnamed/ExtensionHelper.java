package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/** The bodies of particular handshake extensions. */
public final class ExtensionHelper {
    private ExtensionHelper() {
    }

    /**
     * The certificate_authorities extension (47): a 16-bit-length list of 16-bit-length DER
     * names, at least one; null when absent.
     */
    public static Vector<AuthorityName> getCertificateAuthorities(Hashtable extensions) throws IOException {
        byte[] data = TlsHelper.getExtensionData(extensions, 47);
        if (data == null) {
            return null;
        }
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        ByteArrayInputStream list = new ByteArrayInputStream(ArrayUtil.readBytes(input));
        ProtocolHelper.assertEmpty(input);
        Vector<AuthorityName> authorities = new Vector<>();
        do {
            byte[] encoding = ArrayUtil.readBytes(list);
            AuthorityName name = AuthorityName.fromAsn1(TlsHelper.readAsn1Object(encoding));
            TlsHelper.requireDerEncoding(name, encoding);
            authorities.addElement(name);
        } while (list.available() > 0);
        return authorities;
    }
}
