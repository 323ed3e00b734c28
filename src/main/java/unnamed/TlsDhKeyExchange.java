/*
 * Diffie–Hellman style key exchange for a TLS handshake that serves both roles. As server,
 * generateServerKeyExchange writes the group's modulus and exponent values, an ephemeral public
 * value and a signature, and readPremasterSecret later takes the peer's value. As client,
 * processServerHello keeps the peer certificate, processServerKeyExchange reads and verifies the
 * signed parameters, and generateClientKeyExchange sends its own value. handshakeState is created
 * only by those two parameter methods, so getPendingKey and the peer-value methods must run after
 * one of them.
 */
package unnamed;

import java.io.IOException;

public final class TlsDhKeyExchange extends TlsKeyExchangeBase {
   public DhAgreement handshakeState;
   public SignerCredentials clientCertificate;
   public PeerCertificate serverSignature;
   public final BaseConfig context;
   public ParseResult dhParameters;

   public TlsDhKeyExchange(int keyExchange, DhGroupConfig groupConfig, ParseResult parameters) {
      super(keyExchange);
      this.clientCertificate = null;
      this.serverSignature = null;
      // Only key exchange codes 3 and 5 are accepted; any other value fails construction.
      if (keyExchange != 3 && keyExchange != 5) {
         Logger2.fail("unsupported key exchange algorithm");
         throw null;
      } else {
         this.context = groupConfig;
         this.dhParameters = parameters;
      }
   }

   @Override
   public final void checkServerKeyExchange() throws ErrorCodeException3 {
      // Always rejects with code 80, so this exchange never accepts this step.
      throw new ErrorCodeException3((short)80, null, null);
   }

   @Override
   public final void generateClientKeyExchange(PacketWriter output) throws IOException {
      // Needs handshakeState, which processServerKeyExchange creates before this is called.
      ArrayUtil.writeOpaque(this.handshakeState.generateEphemeral(), output);
   }

   @Override
   public final EncodedKey getPendingKey() throws KeyGenException, ErrorCodeException3 {
      return this.handshakeState.calculateSecret();
   }

   @Override
   public final byte[] generateServerKeyExchange() throws IOException {
      PacketWriter output = new PacketWriter();
      ParseResult parameters = this.dhParameters;
      int groupIndex = parameters.groupId;
      KeyParameters keyParameters;
      // A non-negative groupId selects predefined parameters by index; a negative one means the
      // custom group carried in dhParameters.
      if (groupIndex >= 0) {
         keyParameters = TlsEcCurves.getNamedCurveParams(groupIndex);
      } else {
         keyParameters = parameters.customGroup;
      }

      ArrayUtil.writeOpaque(BigIntegerUtils.toUnsignedBytes(keyParameters.modulus), output);
      ArrayUtil.writeOpaque(BigIntegerUtils.toUnsignedBytes(keyParameters.exponent), output);
      BottomNavBinding provider = super.context.crypto;
      // The agreement is created here, so on the server side readPremasterSecret and getPendingKey
      // depend on this method running first.
      this.handshakeState = new DhAgreement(0, new DhDomain(provider, this.dhParameters));
      ArrayUtil.writeOpaque(this.handshakeState.generateEphemeral(), output);
      // Signs with the credentials stored by setPrivateKey, which are kept in clientCertificate.
      ArrayUtil.writeSignature(super.context, this.clientCertificate, output);
      return output.toByteArray();
   }

   @Override
   public final short[] getSupportedAlgorithms() {
      return new short[]{2, 64, 1};
   }

   @Override
   public final void processClientCertificate(Credentials credentials) throws ErrorCodeException3 {
      ArrayUtil.requireSigner(credentials);
   }

   @Override
   public final void readPremasterSecret(RequestReader input) throws ErrorCodeException3 {
      this.handshakeState.receivePeerValue(ArrayUtil.readBytes(input));
   }

   @Override
   public final void processServerHello(CertificateList certificates) {
      this.serverSignature = certificates.getCertificateAt(0);
   }

   @Override
   public final void setPrivateKey(Credentials credentials) throws ErrorCodeException3 {
      this.clientCertificate = ArrayUtil.requireSigner(credentials);
   }

   @Override
   public final void processServerKeyExchange(RequestReader input) throws IOException {
      PacketWriter digest = new PacketWriter();
      // Each byte read through teeInput is also copied into digest, so the signature check covers
      // exactly the parameters and the peer value.
      TeeInputStream teeInput = new TeeInputStream(input, digest);
      this.dhParameters = TlsEcCurves.readCurveParameters(super.context, this.context, teeInput);
      byte[] peerValue = ArrayUtil.readBytes(teeInput);
      // The signature is read from the original input after the signed bytes and checked against
      // the certificate saved in processServerHello.
      ArrayUtil.verifySignature(super.context, input, this.serverSignature, digest);
      BottomNavBinding provider = super.context.crypto;
      this.handshakeState = new DhAgreement(0, new DhDomain(provider, this.dhParameters));
      this.handshakeState.receivePeerValue(peerValue);
   }
}
