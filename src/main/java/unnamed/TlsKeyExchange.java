/*
 * Key-exchange step object that accepts only algorithm codes 13, 14, 15 and 24 and branches on the
 * code in each handshake callback. Codes 14 and 24 expect a server key exchange message, which
 * processServerKeyExchange parses into an agreement stored in secretHolder. Code 15 instead takes
 * the server's first certificate in processServerHello and requires DecryptorCredentials in
 * setPrivateKey. Rejections are thrown as ErrorCodeException3 with codes 80 or 10.
 */
package unnamed;

public final class TlsKeyExchange extends TlsKeyExchangeBase {

    /**
     * Shadows the base class field also named context; the base one, reached as super.context,
     * supplies crypto.
     */
    public final BaseConfig context;
    public ParseResult agreement;
    public byte[] clientPublicKey = null;
    public KeyParameters keyParams;
    public ByteStore secretHolder;

    /**
     * Any code other than the four listed fails through Logger2.fail before any field is assigned.
     */
    public TlsKeyExchange(int keyExchange, BaseConfig context, ParseResult agreement, KeyParameters keyParams) {
        super(keyExchange);
        switch (keyExchange) {
            case 13:
            case 14:
            case 15:
            case 24:
                this.context = context;
                this.agreement = agreement;
                this.keyParams = keyParams;
                return;
            default:
                Logger2.fail("unsupported key exchange algorithm");
                throw null;
        }
    }

    @Override
    public final void generateClientKeyExchange(PacketWriter byteBuffer) {
        this.clientPublicKey.getClass();
        throw null;
    }

    @Override
    public final boolean requiresServerKeyExchange() {
        // Only codes 14 and 24 return true, so 13 and 15 proceed without a server key exchange
        // message.
        return this.keyExchange == 14 || this.keyExchange == 24;
    }

    @Override
    public final EncodedKey getPendingKey() {
        throw null;
    }

    @Override
    public final void processClientCertificate(Credentials kp) throws ErrorCodeException3 {
        // A client certificate is rejected with code 80 for every algorithm code.
        throw new ErrorCodeException3((short) 80, null, null);
    }

    @Override
    public final void readPremasterSecret(RequestReader byteBuffer) throws ErrorCodeException3 {
        ArrayUtil.readBytes(byteBuffer);
        throw null;
    }

    @Override
    public final void processServerHello(CertificateList certificateList) throws ErrorCodeException3 {
        // Only code 15 accepts the server certificate, using the certificate at index 0, and every
        // other code rejects it with code 10.
        if (this.keyExchange == 15) {
            certificateList.getCertificateAt(0).createEncryptor();
            return;
        }
        throw new ErrorCodeException3((short) 10, null, null);
    }

    @Override
    public final void checkServerKeyExchange() throws ErrorCodeException3 {
        // Code 15 rejects a server key exchange message with code 80, and the other codes return
        // normally.
        if (this.keyExchange == 15) {
            throw new ErrorCodeException3((short) 80, null, null);
        }
    }

    @Override
    public final void setPrivateKey(Credentials kp) throws ErrorCodeException3 {
        // Both conditions must hold, code 15 and DecryptorCredentials; failing either gives code
        // 80.
        if (this.keyExchange != 15) {
            throw new ErrorCodeException3((short) 80, null, null);
        } else if (!(kp instanceof DecryptorCredentials)) {
            throw new ErrorCodeException3((short) 80, null, null);
        }
    }

    @Override
    public final void processServerKeyExchange(RequestReader byteBuffer) throws ErrorCodeException3 {
        // The leading opaque value is read for every code before the switch, so the reader is past
        // it when the code-specific parameters are parsed.
        this.clientPublicKey = ArrayUtil.readBytes(byteBuffer);
        byte[] bytes;
        DhDomain sessionState;
        switch (this.keyExchange) {
            case 14:
                // Code 14 reads the parameters through both the base and the own context, and the
                // peer value must be non-empty.
                this.agreement = TlsEcCurves.readCurveParameters(super.context, this.context, byteBuffer);
                bytes = ArrayUtil.readNonEmptyOpaque(byteBuffer);
                BottomNavBinding crypto = super.context.crypto;
                ParseResult agreement = this.agreement;
                crypto.getClass();
                sessionState = new DhDomain(crypto, agreement);
                // Each call replaces secretHolder with a new agreement and stores the received
                // peer value in it.
                this.secretHolder = new DhAgreement(0, sessionState);
                this.secretHolder.receivePeerValue(bytes);
                return;
            case 24:
                this.keyParams = TlsEcExchangeFactory.readKeyParameters(super.context, byteBuffer);
                // Code 24 needs a peer value of at least one byte, and checkPeerValue validates it
                // against keyParams.kind before it is stored.
                bytes = ArrayUtil.readOpaqueWithMin(1, byteBuffer);
                this.secretHolder = super.context.crypto.createDomain(this.keyParams).createAgreement();
                TlsEcExchangeFactory.checkPeerValue(this.keyParams.kind, bytes);
                this.secretHolder.receivePeerValue(bytes);
                return;
            // Codes 13 and 15 read nothing beyond the leading value.
            default:
                return;
        }
    }

    @Override
    public final byte[] generateServerKeyExchange() {
        throw null;
    }
}
