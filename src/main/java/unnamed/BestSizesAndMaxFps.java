/*
 * Holds two size lists and three frame-rate limits in final fields, with value-based equals and
 * hashCode and a descriptive toString.
 */
package unnamed;

import java.util.List;

public final class BestSizesAndMaxFps {
    public final List bestSizes;
    public final List bestSizesForStreamUseCase;
    public final int maxFpsForAllSizes;
    public final int maxFpsForBestSizes;
    public final int maxFpsForStreamUseCase;

    public BestSizesAndMaxFps(List bestSizes, List bestSizesForStreamUseCase, int maxFpsForBestSizes, int maxFpsForStreamUseCase, int maxFpsForAllSizes) {
        this.bestSizes = bestSizes;
        this.bestSizesForStreamUseCase = bestSizesForStreamUseCase;
        this.maxFpsForBestSizes = maxFpsForBestSizes;
        this.maxFpsForStreamUseCase = maxFpsForStreamUseCase;
        this.maxFpsForAllSizes = maxFpsForAllSizes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BestSizesAndMaxFps) {
            BestSizesAndMaxFps other = (BestSizesAndMaxFps) obj;
            // bestSizes must be non-null, because equals and hashCode call it directly.
            // bestSizesForStreamUseCase may be null; it compares through Intrinsics.areEqual and
            // hashes as 0, so equal objects still get equal hashes.
            return this.bestSizes.equals(other.bestSizes) && Intrinsics.areEqual(this.bestSizesForStreamUseCase, other.bestSizesForStreamUseCase) && this.maxFpsForBestSizes == other.maxFpsForBestSizes && this.maxFpsForStreamUseCase == other.maxFpsForStreamUseCase && this.maxFpsForAllSizes == other.maxFpsForAllSizes;
        }
        // Null or any other type is never equal.
        return false;
    }

    public final int hashCode() {
        // The fields are folded in constructor order: bestSizes, then the stream-use-case list (0
        // when null), then maxFpsForBestSizes and maxFpsForStreamUseCase through
        // combineStringHash, and maxFpsForAllSizes is added last.
        int hashCode = this.bestSizes.hashCode() * 31;
        List list = this.bestSizesForStreamUseCase;
        // Worked start: if bestSizes hashes to 1 and the second list is null, the value handed to
        // the inner combineStringHash is (31 + 0) * 31 = 961.
        return Integer.hashCode(this.maxFpsForAllSizes) + StringHelpers.combineStringHash(this.maxFpsForStreamUseCase, StringHelpers.combineStringHash(this.maxFpsForBestSizes, (hashCode + (list == null ? 0 : list.hashCode())) * 31, 31), 31);
    }

    public final String toString() {
        // The fields print in constructor parameter order under the label
        // BestSizesAndMaxFpsForConfigs, not the class name, so anything matching on this text must
        // use that label.
        return "BestSizesAndMaxFpsForConfigs(bestSizes=" + this.bestSizes + ", bestSizesForStreamUseCase=" + this.bestSizesForStreamUseCase + ", maxFpsForBestSizes=" + this.maxFpsForBestSizes + ", maxFpsForStreamUseCase=" + this.maxFpsForStreamUseCase + ", maxFpsForAllSizes=" + this.maxFpsForAllSizes + ')';
    }
}
