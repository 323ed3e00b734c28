package unnamed;

/**
 * A log record type, registered with its encoder (RecordUtilsEncoder) in the log encoder registry; the
 * registration uses no members of it.
 */
public final class RecordUtils {
    /**
     * TLS role: the key block of a TLS 1.2 connection, length bytes of PRF(master secret, "key
     * expansion", server random + client random) with the HMAC of the handshake's hash.
     */
    public static byte[] calculateKeyBlock(TypedDelegate context, int length) throws ErrorCodeException3 {
        SecurityParameters params = context.getRawBuffer();
        if (params.masterSecret == null || params.masterSecret.data == null) {
            throw new ErrorCodeException3((short) 80, "no master secret", null);
        }
        String name;
        switch (params.hashAlgorithm) {
            case 5:
                name = "HmacSHA384";
                break;
            case 6:
                name = "HmacSHA512";
                break;
            default:
                name = "HmacSHA256";
                break;
        }
        byte[] label = "key expansion".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        byte[] seed = ArrayUtil2.concat(label, ArrayUtil2.concat(params.serverRandom, params.clientRandom));
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance(name);
            synchronized (params.masterSecret) {
                mac.init(new javax.crypto.spec.SecretKeySpec(params.masterSecret.data, name));
            }
            // P_hash: A(0) = seed, A(i) = HMAC(A(i-1)); output HMAC(A(i) + seed) for i = 1, 2, ...
            byte[] out = new byte[length];
            byte[] a = seed;
            int done = 0;
            while (done < length) {
                a = mac.doFinal(a);
                mac.update(a);
                byte[] block = mac.doFinal(seed);
                int n = Math.min(block.length, length - done);
                System.arraycopy(block, 0, out, done, n);
                done += n;
            }
            return out;
        } catch (java.security.GeneralSecurityException e) {
            throw new ErrorCodeException3((short) 80, null, e);
        }
    }
}
