/*
 * Checks a pair of big integers read from a stream against known groups and a configuration,
 * returning a ParseResult or throwing ErrorCodeException3. readCurveParameters first tries the ids
 * 256 to 260 through getNamedCurveParams. A match there is accepted only if the connection lists
 * no supported groups or includes that id. Otherwise findStandardCurve searches a wider fixed list
 * and falls back to parameters built from the raw values. That result must then pass a minimum
 * prime size and, unless groups are unrestricted, match one of the configured groups.
 */
package unnamed;

import java.io.InputStream;
import java.math.BigInteger;
import java.util.Vector;

public abstract class TlsEcCurves implements CurveProvider {
    public static final FieldElementFactory kind = new FieldElementFactory(2);

    /**
     * Maps each id from 256 to 260 to its NamedCurves group; any other id returns null.
     */
    public static KeyParameters getNamedCurveParams(int id) {
        switch (id) {
            case 256: return NamedCurves.group256;
            case 257: return NamedCurves.group257;
            case 258: return NamedCurves.group258;
            case 259: return NamedCurves.group259;
            case 260: return NamedCurves.group260;
            default: return null;
        }
    }

    /**
     * Linear search over 13 fixed groups, skipping null entries, for one whose modulus equals
     * prime and whose exponent equals cofactor; returns the first match or null.
     */
    public static KeyParameters findStandardCurve(BigInteger prime, BigInteger cofactor) {
        KeyParameters[] candidates = {
            NamedCurves.group256, NamedCurves.group257, NamedCurves.group258, NamedCurves.group259, NamedCurves.group260,
            NamedCurves.otherGroup1, NamedCurves.otherGroup2, NamedCurves.otherGroup3, NamedCurves.otherGroup4,
            NamedCurves.otherGroup5, NamedCurves.otherGroup6, NamedCurves.otherGroup7, NamedCurves.otherGroup8
        };
        for (KeyParameters candidate : candidates) {
            if (candidate != null && candidate.modulus.equals(prime) && candidate.exponent.equals(cofactor)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * True only when ArrayUtil.categoryOf gives 3, 5, 7, 9, 11 or 14.
     */
    public static boolean isSupportedSignatureAlgorithm(int signatureHashAndSignature) {
        int value = ArrayUtil.categoryOf(signatureHashAndSignature);
        return value == 3
            || value == 5
            || value == 7
            || value == 9
            || value == 11
            || value == 14;
    }

    public static ParseResult readCurveParameters(ConnectionInfo connection, BaseConfig config, InputStream input) throws ErrorCodeException3 {
        // Reads prime first and cofactor second, each as a non-negative integer, so the stream
        // must hold them in that order.
        BigInteger prime = new BigInteger(1, ArrayUtil.readBytes(input));
        BigInteger cofactor = new BigInteger(1, ArrayUtil.readBytes(input));

        int negotiatedCurveId = -1;
        int[] knownIds = { 256, 257, 258, 259, 260 };
        for (int knownId : knownIds) {
            KeyParameters candidate = getNamedCurveParams(knownId);
            if (candidate != null && candidate.modulus.equals(prime) && candidate.exponent.equals(cofactor)) {
                negotiatedCurveId = knownId;
                break;
            }
        }

        // A named match is accepted when supportedGroups is null or contains that id; otherwise
        // error code 47 is thrown.
        if (negotiatedCurveId >= 0) {
            int[] supported = connection.getParameters().supportedGroups;
            if (supported == null || ArrayUtil2.contains(supported, negotiatedCurveId)) {
                return new ParseResult(negotiatedCurveId, false);
            }
            throw new ErrorCodeException3((short) 47, null, null);
        }

        // Unnamed values try the wider list, then fall back to fresh parameters holding the raw
        // prime and cofactor with null and 0 in the other slots.
        KeyParameters negotiatedParams = findStandardCurve(prime, cofactor);
        if (negotiatedParams == null) {
            negotiatedParams = new KeyParameters(prime, null, cofactor, 0);
        }

        BigInteger negotiatedPrime = negotiatedParams.modulus;
        int bitLength = negotiatedPrime.bitLength();
        // Compares the prime's bit length with the configured minimum; for example, a 1536-bit
        // prime against a minimum of 2048 fails with code 71.
        if (bitLength < config.minimumPrimeBits) {
            throw new ErrorCodeException3((short) 71, null, null);
        }
        // config must be a DhGroupConfig here; any other BaseConfig makes this cast throw
        // ClassCastException.
        DhGroupConfig dhConfig = (DhGroupConfig) config;
        // Unless unrestrictedGroups is set, the result must equal a configured group by identity
        // or by equal modulus and exponent; no match throws code 71.
        if (!DhGroupConfig.unrestrictedGroups) {
            Vector acceptedGroups = dhConfig.groups;
            boolean matched = false;
            for (int i = 0; i < acceptedGroups.size(); i++) {
                KeyParameters accepted = (KeyParameters) acceptedGroups.elementAt(i);
                if (negotiatedParams == accepted
                    || (negotiatedPrime == accepted.modulus || negotiatedPrime.equals(accepted.modulus))
                    && (negotiatedParams.exponent == accepted.exponent || negotiatedParams.exponent.equals(accepted.exponent))) {
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                throw new ErrorCodeException3((short) 71, null, null);
            }
        }

        return new ParseResult(negotiatedParams);
    }
}
