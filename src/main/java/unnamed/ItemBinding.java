package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The application/dvbsubs subtitle decoder the subtitle decoder factory makes: its paints and
 * canvas, the default display layout, the default colour table and the subtitle service's page ids.
 * The default tables are those of ETSI EN 300 743.
 */
public final class ItemBinding implements CaptionDecoder {
    public Paint strokePaint;
    public Paint fillPaint;
    public Canvas canvas;
    public AssFormatLine layout;
    public ColorTable palette;
    /** The composition and ancillary page ids. */
    public Size2 dimensions;

    /** The default 4-bit table. */
    public static int[] defaultRegion() {
        int[] entries = new int[16];
        for (int i = 1; i < entries.length; i++) {
            if (i < 8) {
                entries[i] = Color.argb(255, (i & 1) != 0 ? 255 : 0, (i & 2) != 0 ? 255 : 0, (i & 4) != 0 ? 255 : 0);
            } else {
                entries[i] = Color.argb(255, (i & 1) != 0 ? 127 : 0, (i & 2) != 0 ? 127 : 0, (i & 4) != 0 ? 127 : 0);
            }
        }
        return entries;
    }

    /** The default 8-bit table. */
    public static int[] defaultPadding() {
        int[] entries = new int[256];
        for (int i = 1; i < entries.length; i++) {
            if (i < 8) {
                entries[i] = Color.argb(63, (i & 1) != 0 ? 255 : 0, (i & 2) != 0 ? 255 : 0, (i & 4) != 0 ? 255 : 0);
                continue;
            }
            switch (i & 0x88) {
                case 0x00:
                    entries[i] = Color.argb(255, level(i, 1, 0x10, 85, 170, 0), level(i, 2, 0x20, 85, 170, 0), level(i, 4, 0x40, 85, 170, 0));
                    break;
                case 0x08:
                    entries[i] = Color.argb(127, level(i, 1, 0x10, 85, 170, 0), level(i, 2, 0x20, 85, 170, 0), level(i, 4, 0x40, 85, 170, 0));
                    break;
                case 0x80:
                    entries[i] = Color.argb(255, level(i, 1, 0x10, 43, 85, 127), level(i, 2, 0x20, 43, 85, 127), level(i, 4, 0x40, 43, 85, 127));
                    break;
                default:
                    entries[i] = Color.argb(255, level(i, 1, 0x10, 43, 85, 0), level(i, 2, 0x20, 43, 85, 0), level(i, 4, 0x40, 43, 85, 0));
                    break;
            }
        }
        return entries;
    }

    /** base, plus low when the low bit is set, plus high when the high bit is set. */
    private static int level(int i, int lowBit, int highBit, int low, int high, int base) {
        return base + ((i & lowBit) != 0 ? low : 0) + ((i & highBit) != 0 ? high : 0);
    }
}
