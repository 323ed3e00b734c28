package unnamed;

import java.util.List;

/** A set of choices shown as pills, of which one is chosen. */
public final class OptionGroup {
    public final List<OptionItem> options;

    public OptionGroup(List<OptionItem> options) {
        this.options = options;
    }
}
