package unnamed;

import java.util.Map;

/** Extra named values handed with a request. */
public final class ParameterSet {
    public final Map entries;

    public ParameterSet(Map entries) {
        this.entries = entries;
    }
}
