/*
 * Feeds each byte written to its SinkOutputStream into a java.security Signature, then checks the
 * stored signature against those bytes. The constructor wraps an OutputStream whose writes call
 * verifier.update, so the verifier must be initialised for verifying before bytes arrive. isReady
 * calls verify once writing is done.
 */
package unnamed;

import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

/** Checks a signature over the bytes written to its source. */
public final class SignatureVerifierStream implements ReadySource {
    public final Signature verifier;
    public final byte[] signature;
    public final SinkOutputStream source;

    public SignatureVerifierStream(Signature verifier, byte[] signature) {
        this.verifier = verifier;
        this.signature = signature;
        OutputStream out = new OutputStream() {
            @Override
            public void write(int b) {
                // Single bytes take the array path, so all data reaches update the same way.
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] data, int offset, int length) {
                try {
                    verifier.update(data, offset, length);
                } catch (SignatureException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        this.source = new SinkOutputStream(new BufferedSinkWrapper(out), 3);
    }

    @Override
    public SinkOutputStream getSource() {
        return source;
    }

    /** Whether the signature matches the bytes written so far. */
    @Override
    public boolean isReady() {
        try {
            return verifier.verify(signature);
        } catch (SignatureException e) {
            // A failing verify counts as no match rather than an error.
            return false;
        }
    }
}
