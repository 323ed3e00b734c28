/*
 * Supplies TLS hash facts. digestLength maps the numeric hash code to its output size. expandLabel
 * builds the HKDF label info for that hash and runs HKDF-Expand with the JCA HMAC of the same
 * hash. Both reject codes outside 1 to 7.
 */
package unnamed;

/**
 * Hash facts for the TLS key schedule.
 */
public final class HkdfExpander {
    private HkdfExpander() {
    }

    /**
     * The output size in bytes of the TLS crypto hash algorithm: 1 MD5, 2 SHA-1, 3 SHA-224,
     * 4 SHA-256, 5 SHA-384, 6 SHA-512, 7 SM3.
     */
    public static int digestLength(int hashAlgorithm) {
        switch (hashAlgorithm) {
            case 1: return 16;
            case 2: return 20;
            case 3: return 28;
            // SM3 shares SHA-256's 32-byte output size.
            case 4:
            case 7:
                return 32;
            case 5: return 48;
            case 6: return 64;
            default: throw new IllegalArgumentException("unknown hash algorithm " + hashAlgorithm);
        }
    }

    /**
     * HKDF-Expand-Label of TLS 1.3: length bytes expanded from secret with the HMAC of the hash,
     * the info being uint16 length, opaque8 "tls13 " + label and opaque8 context.
     */
    public static SecretKey2 expandLabel(int hashAlgorithm, int length, SecretKey2 secret, String label, byte[] context) {
        byte[] fullLabel = ("tls13 " + label).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        // Info is 2 length bytes, 1 label-length byte, the label, 1 context-length byte and the
        // context; for label "key" and an empty context that is 2+1+9+1+0 = 13 bytes.
        byte[] info = new byte[2 + 1 + fullLabel.length + 1 + context.length];
        info[0] = (byte) (length >>> 8);
        info[1] = (byte) length;
        info[2] = (byte) fullLabel.length;
        System.arraycopy(fullLabel, 0, info, 3, fullLabel.length);
        info[3 + fullLabel.length] = (byte) context.length;
        System.arraycopy(context, 0, info, 4 + fullLabel.length, context.length);
        try {
            String name = hmacName(hashAlgorithm);
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance(name);
            mac.init(new javax.crypto.spec.SecretKeySpec(secret.getBytes(), name));
            byte[] out = new byte[length];
            byte[] block = new byte[0];
            int done = 0;
            // Block T(n) is HMAC(T(n-1) | info | n), with T(0) empty. Blocks are appended until
            // length bytes are filled, so 48 bytes with SHA-256 take two blocks, the second cut to
            // 16.
            for (int counter = 1; done < length; counter++) {
                mac.update(block);
                mac.update(info);
                mac.update((byte) counter);
                block = mac.doFinal();
                int n = Math.min(block.length, length - done);
                System.arraycopy(block, 0, out, done, n);
                done += n;
            }
            return new SecretKey2(out);
        } catch (java.security.GeneralSecurityException e) {
            // A missing HMAC provider or a rejected key becomes an unchecked failure.
            throw new IllegalStateException(e);
        }
    }

    private static String hmacName(int hashAlgorithm) {
        switch (hashAlgorithm) {
            case 1: return "HmacMD5";
            case 2: return "HmacSHA1";
            case 3: return "HmacSHA224";
            case 4: return "HmacSHA256";
            case 5: return "HmacSHA384";
            case 6: return "HmacSHA512";
            case 7: return "HmacSM3";
            default: throw new IllegalArgumentException("unknown hash algorithm " + hashAlgorithm);
        }
    }
}
