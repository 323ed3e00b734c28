package unnamed;

import java.util.List;

/**
 * An action's metadata: its entries and four optional values. The last constructor argument is
 * the default mask of a Kotlin call: bit n set means argument n (1-based from the second) takes
 * its default, null.
 */
public final class Metadata3 {
    public final List entries;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public Metadata3(List entries, Object first, Object second, Object third, Object fourth, int defaults) {
        this.entries = entries;
        this.first = (defaults & 2) != 0 ? null : first;
        this.second = (defaults & 4) != 0 ? null : second;
        this.third = (defaults & 8) != 0 ? null : third;
        this.fourth = (defaults & 16) != 0 ? null : fourth;
    }
}
