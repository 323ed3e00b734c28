/*
 * Interface for a keyed byte codec that takes input slices and a typed key and writes transformed
 * data into caller arrays.
 */
package unnamed;

import java.io.IOException;

public interface ByteBufferCodec {
    void update(byte[] buf, int off, int len);

    int transform(int partial, int keyOffset, int keyLen, byte[] data, byte[] k, byte[] out) throws IOException;

    int getBlockSize(int field);

    void setKey(int type, byte[] data) throws ErrorCodeException3;
}
