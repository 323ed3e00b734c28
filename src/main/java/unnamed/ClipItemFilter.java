package unnamed;

import android.content.ClipData;

/** Decides whether one item of a dropped or pasted clip is taken. */
public interface ClipItemFilter {
    boolean test(ClipData.Item item);
}
