/*
 * Immutable pair of a non-null SizeSpec and an int aspect ratio, compared by value.
 */
package unnamed;

public final class QualityRatio {
    public final SizeSpec quality;
    public final int aspectRatio;

    public QualityRatio(SizeSpec sizeSpec, int i) {
        // A null quality goes to SwitchDispatcher.throwNullPointer. The throw null after it ends
        // the constructor with an exception even if that call returns, so no instance ever holds a
        // null quality.
        if (sizeSpec != null) {
            this.quality = sizeSpec;
            this.aspectRatio = i;
            return;
        }
        SwitchDispatcher.throwNullPointer("Null quality");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof QualityRatio) {
            QualityRatio qualityRatio = (QualityRatio) obj;
            if (this.quality.equals(qualityRatio.quality) && this.aspectRatio == qualityRatio.aspectRatio) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes quality's hash with 1000003 first and then XORs in the ratio, covering the same
        // two fields as equals.
        return this.aspectRatio ^ ((this.quality.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return StringHelpers.appendIntAndString(new StringBuilder("QualityRatio{quality=").append(this.quality).append(", aspectRatio="), this.aspectRatio, "}");
    }
}
