package unnamed;

import java.io.IOException;

/**
 * Only keyExchange 3 and 5 are accepted; any other value throws in the constructor.
 */
public final class TlsDhKeyExchange extends KeyExchangeBase {
   public ok2 handshakeState;
   public SignerCredentials clientCertificate;
   public FormatHolder serverSignature;
   public final BaseConfig context;
   public ParseResult dhParameters;

   public TlsDhKeyExchange(int keyExchange, DhGroupConfig groupConfig, ParseResult parameters) {
      super(keyExchange);
      this.clientCertificate = null;
      this.serverSignature = null;
      if (keyExchange != 3 && keyExchange != 5) {
         Logger2.fail("unsupported key exchange algorithm");
         throw null;
      } else {
         this.context = groupConfig;
         this.dhParameters = parameters;
      }
   }

   @Override
   public final void failInternalError() throws ErrorCodeException3 {
      // 80 is the TLS internal_error alert description.
      throw new ErrorCodeException3((short)80, null, null);
   }

   @Override
   public final void writeKeyExchange(PacketWriter output) throws IOException {
      ArrayUtil.writeOpaque(this.handshakeState.a(), output);
   }

   @Override
   public final EncodedKey getCredentials() throws KeyGenException, ErrorCodeException3 {
      return this.handshakeState.b();
   }

   /**
    * This writes the modulus, the exponent and this side's public value, then a signature, in the
    * order the peer reads them. It also creates handshakeState, which writeKeyExchange,
    * getCredentials and processClientKeyExchange need first.
    */
   @Override
   public final byte[] generateKeyExchange() throws IOException {
      PacketWriter output = new PacketWriter();
      ParseResult parameters = this.dhParameters;
      int groupIndex = parameters.groupIndex;
      KeyParameters keyParameters;
      // A non-negative groupIndex selects predefined parameters; otherwise the parameters carried
      // in customParameters are used.
      if (groupIndex >= 0) {
         keyParameters = TlsEcCurves.getNamedCurveParams(groupIndex);
      } else {
         keyParameters = (KeyParameters)parameters.customParameters;
      }

      ArrayUtil.writeOpaque(BigIntegerUtils.toUnsignedBytes(keyParameters.modulus), output);
      ArrayUtil.writeOpaque(BigIntegerUtils.toUnsignedBytes(keyParameters.exponent), output);
      BottomNavBinding provider = ((ConnectionInfo)this.connection).provider;
      this.handshakeState = new ok2(0, new SessionState2(provider, this.dhParameters));
      ArrayUtil.writeOpaque(this.handshakeState.a(), output);
      ArrayUtil.writeSignature((ConnectionInfo)this.connection, this.clientCertificate, output);
      return output.toByteArray();
   }

   @Override
   public final short[] getSignatureAlgorithms() {
      return new short[]{2, 64, 1};
   }

   @Override
   public final void parseCertificate(SignerCredentials credentials) throws ErrorCodeException3 {
      ArrayUtil.checkSigner(credentials);
   }

   @Override
   public final void processClientKeyExchange(RequestReader input) throws ErrorCodeException3 {
      // handshakeState must already exist, from generateKeyExchange.
      this.handshakeState.c(ArrayUtil.readOpaque(input));
   }

   @Override
   public final void processCertificateRequest(CertificateList certificates) {
      this.serverSignature = certificates.getAt(0);
   }

   @Override
   public final void processSignature(CredentialSource credentials) throws ErrorCodeException3 {
      this.clientCertificate = ArrayUtil.toSigner(credentials);
   }

   /**
    * The parameters and the public value are read through a tee into digest, so the signature is
    * checked over exactly those bytes. The peer value is applied only after verification.
    */
   @Override
   public final void receiveServerKeyExchange(RequestReader input) throws IOException {
      PacketWriter digest = new PacketWriter();
      a85 teeInput = new a85(input, digest);
      this.dhParameters = TlsEcCurves.readCurveParameters((ConnectionInfo)this.connection, this.context, teeInput);
      byte[] peerValue = ArrayUtil.readOpaque(teeInput);
      ArrayUtil.verifySignature((ConnectionInfo)this.connection, input, this.serverSignature, digest);
      BottomNavBinding provider = ((ConnectionInfo)this.connection).provider;
      this.handshakeState = new ok2(0, new SessionState2(provider, this.dhParameters));
      this.handshakeState.c(peerValue);
   }
}
