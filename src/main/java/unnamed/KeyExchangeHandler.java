/*
 * Message handler whose variant 0 verifies a signed message itself and whose other variants defer
 * to the base handler.
 */
package unnamed;

import java.security.PublicKey;

public final class KeyExchangeHandler extends BaseKeyHandler {
    public final int variant;

    public KeyExchangeHandler(BottomNavBinding binding, PublicKey key, short type, String tag, int variant) {
        super(binding, key, type, tag);
        this.variant = variant;
    }

    @Override
    public ReadySource handleMessage(DigitallySigned message) {
        switch (this.variant) {
        case 0: {
            SignatureAndHash packet = (SignatureAndHash) message.header;
            ReadySource result = null;
            // Verification runs only when the header is a SignatureAndHash whose signature matches
            // this handler's type and whose hash code is not 20; any other message yields null.
            if (packet != null && this.type == packet.signature && AlgorithmCodes.code(packet.hash) != 20) {
                PublicKey key = this.publicKey;
                result = this.binding.verify(DigestDescriber.describe(packet), null, (byte[]) message.data, key);
            }
            return result;
        }
        default:
            return super.handleMessage(message);
        }
    }
}
