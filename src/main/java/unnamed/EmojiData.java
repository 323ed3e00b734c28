package unnamed;

import java.nio.ByteBuffer;

/** One emoji's metadata entry, a table in the emoji font's flatbuffer metadata. */
public final class EmojiData {
    public final ByteBuffer _bb;
    /** Where the table starts in _bb. */
    public final int position;

    public EmojiData(ByteBuffer bb, int position) {
        this._bb = bb;
        this.position = position;
    }

    /** Where field vtableOffset's value is, relative to the table; 0 when the table lacks the field. */
    public int __offset(int vtableOffset) {
        int vtable = position - _bb.getInt(position);
        return vtableOffset < _bb.getShort(vtable) ? _bb.getShort(vtable + vtableOffset) : 0;
    }
}
