/*
 * Static helpers: one writes a microsecond timestamp as a six-byte clock reference, and the other
 * searches a view group's children for an id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.nio.ByteBuffer;

public abstract class MediaUtils2 {

    public static void writeTimecode(long micros, ByteBuffer buffer) {
        // PCR layout: 33-bit 90 kHz base, six reserved bits, 9-bit 27 MHz extension.
        long pts = (micros * 9 / 100) % (1L << 33);
        // For 1,000,000 µs the base above is 90000 and ext is 27,000,000 % 300 = 0, so putInt
        // writes 45000 and the short is 0x7e00, with the base's low bit in its top bit.
        long ext = (micros * 27) % 300;
        buffer.putInt((int) (pts >> 1));
        buffer.putShort((short) (0x7e00 | ((pts & 1) << 15) | (ext & 0x1ff)));
    }


    /**
     * Only children are searched, each through findViewById, so v itself is never matched and a
     * non-group returns null.
     */
    public static View findViewByIdRecursive(View v, int id) {
        if (!(v instanceof ViewGroup)) {
            return null;
        }

        ViewGroup g = (ViewGroup) v;
        for (int i = 0, count = g.getChildCount(); i < count; ++i) {
            View found = g.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

}
