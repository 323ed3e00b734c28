package unnamed;

/** Byte array helpers for message encoding. */
public final class ArrayUtil {
    public static final byte[] EMPTY = new byte[0];
    public static final String[] EMPTY_STRINGS = new String[0];

    private ArrayUtil() {
    }

    /** Writes data as a TLS opaque16 field: its 16-bit length, then the bytes. */
    public static void writeOpaque(byte[] data, java.io.OutputStream out) throws java.io.IOException {
        if (data.length > 0xFFFF) {
            throw new ErrorCodeException3((short) 80, "opaque16 too long", null);
        }
        out.write(data.length >>> 8);
        out.write(data.length);
        out.write(data);
    }

    /** Reads a TLS opaque16 field that must hold at least one byte (else a decode_error, 50). */
    public static byte[] readNonEmptyOpaque(java.io.InputStream input) throws ErrorCodeException3 {
        byte[] data = readBytes(input);
        if (data.length < 1) {
            throw new ErrorCodeException3((short) 50, null, null);
        }
        return data;
    }

    /** Reads a TLS opaque8 field (a one-byte length, then the bytes) of at least minLength bytes; else a decode_error (50). */
    public static byte[] readOpaqueWithMin(int minLength, java.io.InputStream input) throws ErrorCodeException3 {
        try {
            int length = input.read();
            if (length < 0 || length < minLength) {
                throw new ErrorCodeException3((short) 50, null, null);
            }
            byte[] data = new byte[length];
            for (int read = 0, n; read < length; read += n) {
                n = input.read(data, read, length - read);
                if (n < 0) {
                    throw new ErrorCodeException3((short) 50, "truncated opaque8 data", null);
                }
            }
            return data;
        } catch (ErrorCodeException3 e) {
            throw e;
        } catch (java.io.IOException e) {
            throw new ErrorCodeException3((short) 80, null, e);
        }
    }

    /** The credentials as signer credentials; others are an internal_error (80). */
    public static SignerCredentials requireSigner(Credentials credentials) throws ErrorCodeException3 {
        if (credentials instanceof SignerCredentials) {
            return (SignerCredentials) credentials;
        }
        throw new ErrorCodeException3((short) 80, null, null);
    }

    /**
     * Signs the handshake's client and server randoms followed by the parameters written to output
     * so far, and appends the signature: from TLS 1.2 on the hash and signature codes first, then
     * the signature as an opaque16 field. A signing failure is an internal_error (80).
     */
    public static void writeSignature(ConnectionInfo context, SignerCredentials signer, PacketWriter output) throws java.io.IOException {
        SignatureAndHash algorithm = context.securityParameters.negotiatedVersion.isTls12OrLater() ? signer.algorithm : null;
        String keyAlgorithm = signer.privateKey.getAlgorithm();
        byte[] signature;
        try {
            java.security.Signature engine = signatureEngine(signer.crypto, algorithm, keyAlgorithm);
            engine.initSign(signer.privateKey, (java.security.SecureRandom) signer.crypto.random);
            engine.update(signedBytes(context, signer.crypto, algorithm, keyAlgorithm, output.toByteArray()));
            signature = engine.sign();
        } catch (java.security.GeneralSecurityException e) {
            throw new ErrorCodeException3((short) 80, null, e);
        }
        if (algorithm != null) {
            output.write(algorithm.hash);
            output.write(algorithm.signature);
        }
        writeOpaque(signature, output);
    }

    /**
     * Reads the peer's signature from input (as writeSignature writes it) and checks it with the
     * certificate's key over the randoms and the parameters in signed; a signature that does not
     * match is a decrypt_error (51).
     */
    public static void verifySignature(ConnectionInfo context, java.io.InputStream input, PeerCertificate certificate, PacketWriter signed) throws java.io.IOException {
        SignatureAndHash algorithm = null;
        if (context.securityParameters.negotiatedVersion.isTls12OrLater()) {
            int hash = input.read();
            int signatureCode = input.read();
            if ((hash | signatureCode) < 0) {
                throw new ErrorCodeException3((short) 50, "truncated signature algorithm", null);
            }
            algorithm = new SignatureAndHash((short) hash, (short) signatureCode);
        }
        byte[] signature = readBytes(input);
        java.security.PublicKey key = certificate.certificate.getPublicKey();
        try {
            java.security.Signature engine = signatureEngine(context.crypto, algorithm, key.getAlgorithm());
            engine.initVerify(key);
            engine.update(signedBytes(context, context.crypto, algorithm, key.getAlgorithm(), signed.toByteArray()));
            if (!engine.verify(signature)) {
                throw new ErrorCodeException3((short) 51, null, null);
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new ErrorCodeException3((short) 51, null, e);
        }
    }

    /** The engine for algorithm; before TLS 1.2 (null) RSA signs a raw hash, other keys SHA-1. */
    private static java.security.Signature signatureEngine(BottomNavBinding crypto, SignatureAndHash algorithm, String keyAlgorithm) {
        CryptoFactory factory = (CryptoFactory) crypto.cryptoFactory;
        if (algorithm != null) {
            return factory.createSignature(DigestDescriber.describe(algorithm));
        }
        if ("RSA".equals(keyAlgorithm)) {
            return factory.createSignature("NONEwithRSA");
        }
        return factory.createSignature("EC".equals(keyAlgorithm) ? "SHA1withECDSA" : "SHA1with" + keyAlgorithm);
    }

    /** The randoms and parameters; before TLS 1.2 an RSA key signs their MD5 and SHA-1 hashes side by side. */
    private static byte[] signedBytes(ConnectionInfo context, BottomNavBinding crypto, SignatureAndHash algorithm, String keyAlgorithm, byte[] parameters) throws java.security.GeneralSecurityException {
        SecurityParameters security = context.securityParameters;
        byte[] message = ArrayUtil2.concat(ArrayUtil2.concat(security.clientRandom, security.serverRandom), parameters);
        if (algorithm != null || !"RSA".equals(keyAlgorithm)) {
            return message;
        }
        CryptoFactory factory = (CryptoFactory) crypto.cryptoFactory;
        return ArrayUtil2.concat(factory.createMessageDigest("MD5").digest(message), factory.createMessageDigest("SHA-1").digest(message));
    }

    /** The one ASN.1 object encoding holds; nothing, more than one or a bad encoding is a decode_error (50). */
    public static Asn1Object readObject(byte[] encoding) throws ErrorCodeException3 {
        try {
            return Asn1Object.fromByteArray(encoding);
        } catch (java.io.IOException e) {
            throw new ErrorCodeException3((short) 50, null, e);
        }
    }

    /** Fails with a decode_error (50) unless obj's DER encoding is exactly encoding. */
    public static void requireEncoding(Asn1Type obj, byte[] encoding) throws ErrorCodeException3 {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        obj.toAsn1Object().toDerObject().writeTo(new AudioPlayerHost(3, out), true);
        if (!java.util.Arrays.equals(out.toByteArray(), encoding)) {
            throw new ErrorCodeException3((short) 50, null, null);
        }
    }

    /** Writes value as a big-endian 24-bit number into buf[1..3], after the type byte. */
    /** Whether value fits in an unsigned byte (0..255). */
    public static boolean isByteValue(int value) {
        return (value & 0xFF) == value;
    }

    public static void writeUint24(int value, byte[] buf) {
        buf[1] = (byte) (value >>> 16);
        buf[2] = (byte) (value >>> 8);
        buf[3] = (byte) value;
    }

    /**
     * Reads a TLS opaque16 field: a big-endian 16-bit length, then that many bytes. A stream that
     * ends early is a decode_error (50), a failing stream an internal_error (80).
     */
    public static byte[] readBytes(java.io.InputStream input) throws ErrorCodeException3 {
        try {
            int high = input.read();
            int low = input.read();
            if ((high | low) < 0) {
                throw new ErrorCodeException3((short) 50, "truncated opaque16 length", null);
            }
            byte[] data = new byte[(high << 8) | low];
            int read = 0;
            while (read < data.length) {
                int n = input.read(data, read, data.length - read);
                if (n < 0) {
                    throw new ErrorCodeException3((short) 50, "truncated opaque16 data", null);
                }
                read += n;
            }
            return data;
        } catch (ErrorCodeException3 e) {
            throw e;
        } catch (java.io.IOException e) {
            throw new ErrorCodeException3((short) 80, null, e);
        }
    }

    /** The signature algorithm of a signature scheme: its low byte (e.g. 0x0403 gives 3, ECDSA). */
    public static int categoryOf(int signatureScheme) {
        return signatureScheme & 0xFF;
    }

    /** A copy of the array; null stays null. */
    public static String[] copyArray(String[] array) {
        return array == null ? null : array.clone();
    }

    /** A copy of the bytes; null stays null. */
    public static byte[] copyOf(byte[] array) {
        return array == null ? null : array.clone();
    }

    /** Whether text is null or "". */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The body of the extension of that type, or null when extensions is null or lacks it. */
    public static byte[] getExtensionData(java.util.Hashtable extensions, Integer extensionType) {
        return extensions == null ? null : (byte[]) extensions.get(extensionType);
    }

    /** A list of uint8 values after a uint8 count that must cover the rest of data exactly; else a decode_error (50). */
    public static short[] readShortList(byte[] data) throws ErrorCodeException3 {
        if (data.length < 1 || (data[0] & 0xFF) != data.length - 1) {
            throw new ErrorCodeException3((short) 50, null, null);
        }
        short[] values = new short[data.length - 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = (short) (data[i + 1] & 0xFF);
        }
        return values;
    }
}
