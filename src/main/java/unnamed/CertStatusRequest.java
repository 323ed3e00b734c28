/*
 * Checks and decodes certificate status request data. isValidStatus decides whether a status type
 * and a request object fit together: type 1 takes a single OcspStatusData, and type 2 takes a
 * non-empty Vector of them. parse turns encoded bytes into an OcspStatusData, using the first
 * sequence element as its content and an optional second, tagged element as its attributes. Both
 * methods are static and share no state with the two public fields.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public final class CertStatusRequest {
    public short statusType;
    public Object statusRequest;

    public static boolean isValidStatus(short statusType, Object statusRequest) {
        switch (statusType) {
            case 1:
                if (!(statusRequest instanceof OcspStatusData)) {
                    return false;
                }

                return true;
            case 2:
                if (!(statusRequest instanceof Vector)) {
                    return false;
                } else {
                    Vector statusRequest1 = (Vector) statusRequest;
                    int length = statusRequest1.size();
                    if (length < 1) {
                        return false;
                    } else {
                        for (int i = 0; i < length; ++i) {
                            Object element = statusRequest1.elementAt(i);
                            // Null entries pass; only a non-null element of another type fails, so
                            // a Vector holding just null still validates.
                            if (element != null && !(element instanceof OcspStatusData)) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            default:
                // Any type other than 1 or 2 reports through Logger2.fail and yields false if that
                // call returns.
                Logger2.fail("'statusType' is an unsupported CertificateStatusType");
                return false;
        }
    }

    public static OcspStatusData parse(byte[] data) throws IOException {
        Asn1Constructed seq = Asn1Constructed.getInstance(ArrayUtil.readObject(data));

        OcspStatusData result = new OcspStatusData();
        Object first = seq.getObjectAt(0);
        EditorSessionFactory processor = null;

        StatefulNavigator navigator;
        // Element 0 may already be a StatefulNavigator, an OctetValue to wrap, or raw bytes that
        // must decode to an OctetValue; null gives null content.
        if (first instanceof StatefulNavigator) {
            navigator = (StatefulNavigator) first;
        } else if (first != null) {
            OctetValue octets;
            if (first instanceof OctetValue) {
                octets = (OctetValue) first;
            } else {
                if (!(first instanceof byte[])) {
                    Logger2.fail("illegal object in getInstance: ".concat(first.getClass().getName()));
                    return null;
                }
                try {
                    Class<OctetValue> type = OctetValue.class;
                    Asn1Object item = Asn1Object.fromByteArray((byte[]) first);
                    if (!type.isInstance(item)) {
                        throw new IllegalStateException("unexpected object: ".concat(item.getClass().getName()));
                    }
                    octets = (OctetValue) item;
                } catch (Exception e) {
                    throw new IllegalArgumentException("encoding error in getInstance: " + e.toString());
                }
            }
            navigator = new StatefulNavigator();
            navigator.state = octets;
        } else {
            navigator = null;
        }

        result.content = navigator;
        // Only a sequence of exactly two elements gets attributes; with one element they stay
        // unset, and if getContextInstance gives null they are set to null.
        if (seq.size() == 2) {
            Asn1Tag tagged = (Asn1Tag) seq.getObjectAt(1);
            Asn1Constructed provider1 = (Asn1Constructed) Asn1Constructed.TYPE.getContextInstance(tagged, true);
            if (provider1 != null) {
                Asn1Constructed providerSeq = Asn1Constructed.getInstance(provider1);

                processor = new EditorSessionFactory();
                processor.config = (Asn1Identifier) providerSeq.getObjectAt(0);
                processor.options = providerSeq.getObjectAt(1);
            }

            result.attributes = processor;
        }

        ArrayUtil.requireEncoding(result, data);
        return result;
    }
}
