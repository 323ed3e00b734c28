package unnamed;

import android.util.Size;

import java.util.Comparator;

/** Orders sizes by area, smallest first, or largest first when reversed. */
public final class SizeComparator implements Comparator<Size> {
    public final boolean reversed;

    public SizeComparator(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public int compare(Size a, Size b) {
        int order = Long.compare((long) a.getWidth() * a.getHeight(), (long) b.getWidth() * b.getHeight());
        return reversed ? -order : order;
    }
}
