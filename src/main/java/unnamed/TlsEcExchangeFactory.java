package unnamed;

/**
 * A log record type, registered with its encoder (TlsEcExchangeFactoryEncoder) in the log encoder registry; the
 * registration uses no members of it. Its static methods read and check the elliptic-curve values
 * of a TLS key exchange.
 */
public final class TlsEcExchangeFactory {

    /**
     * Reads the ECParameters of an elliptic-curve ServerKeyExchange: the curve type, which must be
     * named_curve (3), then the named group, which must be a known curve and, when the connection
     * lists supported groups, one of them; else an illegal_parameter (47). The group is held in
     * kind.
     */
    public static KeyParameters readKeyParameters(ConnectionInfo connection, java.io.InputStream input) throws ErrorCodeException3 {
        try {
            int curveType = input.read();
            int high = input.read();
            int low = input.read();
            if ((curveType | high | low) < 0) {
                throw new ErrorCodeException3((short) 50, "truncated ECParameters", null);
            }
            int namedGroup = (high << 8) | low;
            int[] supported = connection.getParameters().supportedGroups;
            if (curveType != 3 || EcDomain.curveName(namedGroup) == null
                    || supported != null && !ArrayUtil2.contains(supported, namedGroup)) {
                throw new ErrorCodeException3((short) 47, null, null);
            }
            KeyParameters parameters = new KeyParameters();
            parameters.kind = namedGroup;
            return parameters;
        } catch (ErrorCodeException3 e) {
            throw e;
        } catch (java.io.IOException e) {
            throw new ErrorCodeException3((short) 80, null, e);
        }
    }

    /**
     * Fails with an illegal_parameter (47) unless peerValue is an uncompressed point (4, then both
     * coordinates) of the named group's length.
     */
    public static void checkPeerValue(int namedGroup, byte[] peerValue) throws ErrorCodeException3 {
        int length = EcDomain.fieldLength(namedGroup);
        if (length == 0 || peerValue.length != 1 + 2 * length || peerValue[0] != 4) {
            throw new ErrorCodeException3((short) 47, null, null);
        }
    }
}
