/*
 * A typed packet described as the slice data[off, off+len) of a byte array, which is stored
 * without copying.
 */
package unnamed;

public final class RawPacket
{

    public final byte[] data;

    public final int off;
    public final int len;

    public final short type;

    public RawPacket(int off, int len, short type, byte[] data)
    {
        this.data = data;
        this.off = off;
        this.len = len;
        this.type = type;
    }

}
