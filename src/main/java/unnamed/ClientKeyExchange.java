/*
 * Handles key exchange in one of two modes chosen by the constructor. Mode 0 accepts only key
 * exchange code 11 with a BaseConfig and a ParseResult, and runs an ephemeral agreement over a
 * group. Mode 1 sends a random 48-byte secret, encrypted to the server certificate's key. Each
 * handshake callback switches on mode and throws ErrorCodeException3 for a step the mode rejects.
 * The three Object fields change meaning with the mode, and pending carries state from the step
 * that creates it to getPendingKey.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.PrivateKey;
import java.security.SecureRandom;

import javax.crypto.Cipher;

public final class ClientKeyExchange extends TlsKeyExchangeBase {
    /**
     * 0 for the agreement path from the three-argument constructor, 1 for the encrypted-secret
     * path.
     */
    public final int mode;
    /**
     * Mode 0 holds the given BaseConfig. Mode 1 holds the DecryptorCredentials stored by
     * setPrivateKey.
     */
    public Object keyMaterial;
    /**
     * Mode 0 starts with the given ParseResult, and processServerKeyExchange replaces it with the
     * parameters it reads. Mode 1 holds the encryptor built in processServerHello.
     */
    public Object parameters;
    /**
     * Mode 0 holds the DhAgreement in progress. Mode 1 holds the EncodedKey secret until
     * getPendingKey takes it.
     */
    public Object pending;

    public ClientKeyExchange(int keyExchange, BaseConfig dState, ParseResult verifier) {
        super(keyExchange);
        this.mode = 0;
        if (keyExchange == 11) {
            this.keyMaterial = dState;
            this.parameters = verifier;
            return;
        }
        // If fail returns, throw null raises a NullPointerException, so construction never
        // succeeds for any other code.
        Logger2.fail("unsupported key exchange algorithm");
        throw null;
    }

    public ClientKeyExchange(int keyExchange) {
        super(keyExchange);
        this.mode = 1;
    }

    private final void reset() {
    }

    @Override
    public final void checkServerKeyExchange() throws ErrorCodeException3 {
        switch (mode) {
            case 0:
                return;
            default:
                throw new ErrorCodeException3((short) 80, null, null);
        }
    }

    @Override
    public final void generateClientKeyExchange(PacketWriter output) throws IOException {
        switch (mode) {
            case 0:
                // pending must already hold the agreement that processServerKeyExchange created.
                ArrayUtil.writeOpaque(((DhAgreement) this.pending).generateEphemeral(), output);
                return;
            default: {
                ConnectionInfo context = this.context;
                RsaEncryptor encryptor = (RsaEncryptor) this.parameters;
                byte[] empty = ArrayUtil.EMPTY;
                ProtocolVersionInfo version = context.clientVersion;
                BottomNavBinding crypto = context.crypto;
                byte[] premasterSecret = new byte[48];
                ((SecureRandom) crypto.random).nextBytes(premasterSecret);
                // After the random fill, the client version is written at offset 0.
                // readPremasterSecret compares these leading bytes with the version.
                TlsHelper.writeVersion(version, premasterSecret, 0);
                EncodedKey secret = new EncodedKey(crypto, premasterSecret);
                byte[] encrypted;
                synchronized (secret) {
                    secret.checkAlive();
                    byte[] data = secret.data;
                    encrypted = encryptor.encrypt(data.length, data);
                }
                // SSL writes the ciphertext bare. Other versions pass it through writeOpaque.
                if (TlsProtocolUtils.isSsl(context)) {
                    byte[] streamEmpty = ArrayUtil.EMPTY;
                    output.write(encrypted);
                } else {
                    ArrayUtil.writeOpaque(encrypted, output);
                }
                // Kept for getPendingKey, which hands it out only once.
                this.pending = secret;
                return;
            }
        }
    }

    @Override
    public final short[] getSupportedAlgorithms() {
        switch (mode) {
            case 0:
                return null;
            default:
                return new short[]{1, 2, 64};
        }
    }

    @Override
    public final void processClientCertificate(Credentials bVar) throws ErrorCodeException3 {
        switch (mode) {
            case 0:
                throw new ErrorCodeException3((short) 80, null, null);
            default:
                ArrayUtil.requireSigner(bVar);
                return;
        }
    }

    @Override
    public final void processServerHello(CertificateList certificateList) throws ErrorCodeException3 {
        switch (mode) {
            case 0:
                throw new ErrorCodeException3((short) 10, null, null);
            default:
                // Only the first certificate is used to build the encryptor for
                // generateClientKeyExchange.
                this.parameters = certificateList.getCertificateAt(0).createEncryptor();
                return;
        }
    }

    @Override
    public final void readPremasterSecret(RequestReader requestReader) throws IOException {
        switch (mode) {
            case 0: {
                // On this side, pending must already hold the agreement made by
                // generateServerKeyExchange.
                byte[] message = ArrayUtil.readNonEmptyOpaque(requestReader);
                ((DhAgreement) this.pending).receivePeerValue(message);
                return;
            }
            default: {
                int i3 = 0;
                byte[] decrypted_secret;
                // SSL carries no length field here, so the code takes everything left in the
                // reader, 4096 bytes at a time, until read returns a negative count.
                if (TlsProtocolUtils.isSsl(this.context)) {
                    byte[] empty = ArrayUtil.EMPTY;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] bytes = new byte[4096];
                    while (true) {
                        int i2 = requestReader.read(bytes, 0, 4096);
                        if (i2 < 0) {
                            break;
                        }
                        byteArrayOutputStream.write(bytes, 0, i2);
                    }
                    decrypted_secret = byteArrayOutputStream.toByteArray();
                } else {
                    decrypted_secret = ArrayUtil.readBytes(requestReader);
                }
                DecryptorCredentials credentials = (DecryptorCredentials) this.keyMaterial;
                ConnectionInfo info = this.context;
                PrivateKey pair = credentials.privateKey;
                BottomNavBinding crypto = credentials.crypto;
                SecureRandom secureRandom = (SecureRandom) crypto.random;
                ProtocolVersionInfo version = info.clientVersion;
                try {
                    Cipher instance = crypto.createRsaCipher();
                    int fullVersion = version.fullVersion;
                    // The first attempt passes the client's full version to the cipher through
                    // SecretParameterSpec. Any exception switches to the fallback below.
                    instance.init(Cipher.DECRYPT_MODE, pair, new SecretParameterSpec(fullVersion), secureRandom);
                    decrypted_secret = instance.doFinal(decrypted_secret);
                } catch (Exception unused) {
                    // The fallback never lets a failure escape. It starts from 48 fresh random
                    // bytes and replaces them with a plain decryption only when that decryption
                    // gives exactly 48 bytes.
                    byte[] bytes2 = new byte[48];
                    secureRandom.nextBytes(bytes2);
                    byte[] copy = ArrayUtil2.copy(bytes2);
                    try {
                        Cipher instance2 = crypto.createRsaCipher();
                        instance2.init(Cipher.DECRYPT_MODE, pair, secureRandom);
                        byte[] bytes3 = instance2.doFinal(decrypted_secret);
                        if (bytes3 != null && bytes3.length == 48) {
                            copy = bytes3;
                        }
                    } catch (Exception unused2) {
                    }
                    decrypted_secret = copy;
                    // Constant-time choice: keep the decrypted bytes only if their version bytes match, else the random ones
                    int majorDiff = version.majorVersion() ^ decrypted_secret[0] & 0xff;
                    // Example with version bytes 3,3: decrypted 3,3 gives 0 - 1 = -1, the shift
                    // keeps all ones, and the decrypted bytes stay. Decrypted 3,1 gives 2 - 1 = 1,
                    // the shift gives 0, and bytes2 is copied in.
                    int mask = (version.minorVersion() ^ decrypted_secret[1] & 0xff | majorDiff) - 1 >> 31;
                    for (; i3 < 48; i3++) {
                        decrypted_secret[i3] = (byte) (decrypted_secret[i3] & mask | bytes2[i3] & ~mask);
                    }
                }
                byte[] premaster_secret = ArrayUtil2.copy(decrypted_secret);
                this.pending = new EncodedKey(crypto, premaster_secret);
                return;
            }
        }
    }

    @Override
    public void processServerKeyExchange(RequestReader requestReader) throws IOException {
        switch (mode) {
            case 0: {
                // On the client, parameters are replaced by what the message carries. The server's
                // value is then fed into a new agreement, which is kept in pending.
                this.parameters = TlsEcCurves.readCurveParameters(this.context, (BaseConfig) this.keyMaterial, requestReader);
                byte[] bytes = ArrayUtil.readNonEmptyOpaque(requestReader);
                BottomNavBinding crypto = this.context.crypto;
                ParseResult config = (ParseResult) this.parameters;
                // getClass only forces a NullPointerException when crypto is null.
                crypto.getClass();
                DhDomain domain = new DhDomain(crypto, config);
                DhAgreement agreement = new DhAgreement(0, domain);
                this.pending = agreement;
                agreement.receivePeerValue(bytes);
                return;
            }
            default:
                super.processServerKeyExchange(requestReader);
                return;
        }
    }

    @Override
    public final EncodedKey getPendingKey() throws KeyGenException, ErrorCodeException3 {
        switch (mode) {
            case 0:
                // Mode 0 leaves pending in place, unlike mode 1.
                return ((DhAgreement) this.pending).calculateSecret();
            default:
                EncodedKey pair = (EncodedKey) this.pending;
                // Cleared so the secret is handed out once. A second call returns null.
                this.pending = null;
                return pair;
        }
    }

    @Override
    public byte[] generateServerKeyExchange() throws IOException {
        switch (mode) {
            case 0: {
                ByteArrayOutputStream ByteArrayOutputStream2 = new ByteArrayOutputStream();
                ParseResult config = (ParseResult) this.parameters;
                int i = config.groupId;
                // A non-negative groupId selects named parameters, and a negative one uses
                // customGroup. The output is the modulus, then the exponent, then the new
                // agreement's ephemeral value.
                KeyParameters group = i >= 0 ? TlsEcCurves.getNamedCurveParams(i) : config.customGroup;
                ArrayUtil.writeOpaque(BigIntegerUtils.toUnsignedBytes(group.modulus), ByteArrayOutputStream2);
                ArrayUtil.writeOpaque(BigIntegerUtils.toUnsignedBytes(group.exponent), ByteArrayOutputStream2);
                BottomNavBinding crypto = this.context.crypto;
                ParseResult config2 = (ParseResult) this.parameters;
                crypto.getClass();
                DhDomain domain = new DhDomain(crypto, config2);
                DhAgreement agreement = new DhAgreement(0, domain);
                this.pending = agreement;
                ArrayUtil.writeOpaque(agreement.generateEphemeral(), ByteArrayOutputStream2);
                return ByteArrayOutputStream2.toByteArray();
            }
            default:
                return super.generateServerKeyExchange();
        }
    }

    @Override
    public final void setPrivateKey(Credentials credentials) throws ErrorCodeException3 {
        switch (mode) {
            case 0:
                throw new ErrorCodeException3((short) 80, null, null);
            default:
                byte[] empty = ArrayUtil.EMPTY;
                // Only DecryptorCredentials are kept, because readPremasterSecret needs their
                // private key. Any other credentials are rejected with code 80.
                if (credentials instanceof DecryptorCredentials) {
                    this.keyMaterial = (DecryptorCredentials) credentials;
                    return;
                } else {
                    throw new ErrorCodeException3((short) 80, null, null);
                }
        }
    }

    @Override
    public boolean requiresServerKeyExchange() {
        switch (mode) {
            case 0:
                // Mode 0 always needs the server's key-exchange message, which supplies the group
                // and the peer value.
                return true;
            default:
                return super.requiresServerKeyExchange();
        }
    }

    @Override
    public void processCertificateRequest(CertificateList z12) throws ErrorCodeException3 {
        switch (mode) {
            case 0:
                throw new ErrorCodeException3((short) 10, null, null);
            default:
                return;
        }
    }
}
