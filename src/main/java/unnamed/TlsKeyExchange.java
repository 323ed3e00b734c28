package unnamed;

public final class TlsKeyExchange extends KeyExchangeBase {

    public final BaseConfig context;
    public ParseResult agreement;
    public byte[] clientPublicKey = null;
    public KeyParameters keyParams;
    public ByteStore secretHolder;

    /**
     * Only key exchange codes 13, 14, 15 and 24 are accepted. Any other code fails through
     * Logger2.fail.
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
    public final void writeClientData(PacketWriter byteBuffer) {
        this.clientPublicKey.getClass();
        throw null;
    }

    @Override
    public final boolean usesEphemeralKey() {
        // Codes 14 and 24 are treated as ephemeral.
        return this.keyExchange == 14 || this.keyExchange == 24;
    }

    @Override
    public final EncodedKey encodedKey() {
        throw null;
    }

    @Override
    public final void processCredentials(Credentials kp) throws ErrorCodeException3 {
        throw new ErrorCodeException3((short) 80, null, null);
    }

    @Override
    public final void processServerData(RequestReader byteBuffer) {
        ArrayUtil.readOpaque(byteBuffer);
        throw null;
    }

    @Override
    public final void processCertificate(CertificateList certificateList) throws ErrorCodeException3 {
        // Only code 15 takes a server certificate, reading the public key of the first entry.
        // Other codes fail with alert 10.
        if (this.keyExchange == 15) {
            certificateList.certificateAt(0).publicKey();
            return;
        }
        throw new ErrorCodeException3((short) 10, null, null);
    }

    @Override
    public final void skipServerCredentials() throws ErrorCodeException3 {
        // Code 15 requires server credentials, so skipping them fails with alert 80.
        if (this.keyExchange == 15) {
            throw new ErrorCodeException3((short) 80, null, null);
        }
    }

    @Override
    public final void processServerKey(ServerKey kp) throws ErrorCodeException3 {
        // A server key is accepted only for code 15 and only as a SupportedServerKey.
        if (this.keyExchange != 15) {
            throw new ErrorCodeException3((short) 80, null, null);
        } else if (!(kp instanceof SupportedServerKey)) {
            throw new ErrorCodeException3((short) 80, null, null);
        }
    }

    @Override
    public final void processClientData(RequestReader byteBuffer) throws ErrorCodeException3 {
        // The client public key is read before any code-specific fields, so the read order must
        // follow the message layout.
        this.clientPublicKey = ArrayUtil.readOpaque(byteBuffer);
        byte[] bytes;
        SessionState2 sessionState;
        switch (this.keyExchange) {
            case 14:
                // Code 14 reads curve parameters and then the peer value, which is stored in a new
                // handshake hash holder.
                this.agreement = TlsEcCurves.readCurveParameters((ConnectionInfo) this.tlsContext, this.context, byteBuffer);
                bytes = ArrayUtil.readOpaqueValue(byteBuffer);
                BottomNavBinding crypto = ((ConnectionInfo) this.tlsContext).crypto;
                ParseResult agreement = this.agreement;
                crypto.getClass();
                sessionState = new SessionState2(crypto, agreement);
                this.secretHolder = new TlsHandshakeHash(0, sessionState);
                this.secretHolder.setBytes(bytes);
                return;
            case 24:
                this.keyParams = TlsEcExchangeFactory.readKeyParameters((ConnectionInfo) this.tlsContext, byteBuffer);
                // Code 24 requires a peer value of at least 1 byte. It is checked against the key
                // kind before it is stored.
                bytes = ArrayUtil.readOpaqueWithMin(1, byteBuffer);
                this.secretHolder = ((ConnectionInfo) this.tlsContext).crypto.createDomain(this.keyParams).createAgreement();
                TlsEcExchangeFactory.checkPeerValue(this.keyParams.kind, bytes);
                this.secretHolder.setBytes(bytes);
                return;
            // Codes 13 and 15 read nothing beyond the public key.
            default:
                return;
        }
    }

    @Override
    public final byte[] generateSecret() {
        throw null;
    }
}
