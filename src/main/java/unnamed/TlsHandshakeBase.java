/*
 * Holds handshake state fields and checks the data of one extension. Absent data passes. Type 10
 * must parse through SignatureAlgorithms, and type 11 must list the short value 0. Any other
 * present type fails with ErrorCodeException3 carrying 47.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public abstract class TlsHandshakeBase extends VideoCaptureCheck {
    public ConnectionInfo tlsContext;
    public CipherSuite[] certificateList;
    public int[] cipherSuiteIds;
    public Vector extensions;
    public Vector serverNames;
    public Vector protocolNames;

    public static void validateExtensionData(Hashtable extensions, Integer extensionType) throws ErrorCodeException3 {
        byte[] extBody = ArrayUtil.getExtensionData(extensions, extensionType);
        if (extBody == null) return;
        switch (extensionType) {
            case 10:
                SignatureAlgorithms.parse(extBody);
                return;
            case 11:
                if (!ArrayUtil2.contains(ArrayUtil.readShortList(extBody), (short) 0)) {
                    throw new ErrorCodeException3((short) 47, null, null);
                }
                return;
            default:
                throw new ErrorCodeException3((short) 47, null, null);
        }
    }
}
