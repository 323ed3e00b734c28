package unnamed;

import android.graphics.Gainmap;

import java.util.Arrays;

/** Helpers for bitmap gainmaps (API 34 and up). */
public final class GainmapUtil {
    private GainmapUtil() {
    }

    /** Whether the two gainmaps have the same contents and the same metadata. */
    public static boolean sameGainmap(Gainmap a, Gainmap b) {
        return a.getGainmapContents() == b.getGainmapContents()
                && a.getDisplayRatioForFullHdr() == b.getDisplayRatioForFullHdr()
                && a.getMinDisplayRatioForHdrTransition() == b.getMinDisplayRatioForHdrTransition()
                && Arrays.equals(a.getRatioMin(), b.getRatioMin())
                && Arrays.equals(a.getRatioMax(), b.getRatioMax())
                && Arrays.equals(a.getGamma(), b.getGamma())
                && Arrays.equals(a.getEpsilonSdr(), b.getEpsilonSdr())
                && Arrays.equals(a.getEpsilonHdr(), b.getEpsilonHdr());
    }
}
