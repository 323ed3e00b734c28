package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The recording qualities to try, in order of preference, and the rule for falling back when the
 * camera supports none of them. {@link #DEFAULT} names none, which leaves the choice to the
 * recorder.
 */
public final class QualitySelector {
    public static final QualitySelector DEFAULT = new QualitySelector(Collections.emptyList(), null);

    public final List qualities;
    public final Object fallbackStrategy;

    public QualitySelector(List qualities, Object fallbackStrategy) {
        this.qualities = qualities;
        this.fallbackStrategy = fallbackStrategy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QualitySelector)) {
            return false;
        }
        QualitySelector other = (QualitySelector) obj;
        return qualities.equals(other.qualities) && Objects.equals(fallbackStrategy, other.fallbackStrategy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualities, fallbackStrategy);
    }

    @Override
    public String toString() {
        return "QualitySelector{qualities=" + qualities + ", fallbackStrategy=" + fallbackStrategy + "}";
    }
}
