/*
 * Declares a byte transform contract: feed input, transform array ranges, report block size,
 * finish.
 */
package unnamed;

public interface ByteTransform {
    void update(byte[] in, int inOff, int len);

    int transform(int inOff, int len, int outOff, byte[] in, byte[] out);

    int getBlockSize();

    void finish(byte[] out, int outOff, int len);
}
