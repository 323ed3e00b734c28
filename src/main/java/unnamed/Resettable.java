package unnamed;

import android.content.ClipData;

/**
 * Decides which items of pasted or dropped content a view takes.
 */
public interface Resettable {
    /** True when the item is one this receiver takes. */
    boolean hasUri(ClipData.Item item);
}
