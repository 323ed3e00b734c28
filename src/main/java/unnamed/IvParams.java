package unnamed;

import javax.crypto.spec.IvParameterSpec;

/** AEAD cipher parameters: the nonce and the associated data (null: none). */
public final class IvParams extends IvParameterSpec {
    public final byte[] associatedData;

    public IvParams(byte[] nonce, byte[] associatedData) {
        super(nonce);
        this.associatedData = associatedData == null ? null : associatedData.clone();
    }
}
