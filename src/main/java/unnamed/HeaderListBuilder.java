package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The headers of a request being built: names and values in order, a name may repeat. */
public final class HeaderListBuilder {
    /** Name, value, name, value, ... */
    public final ArrayList<String> namesAndValues;

    public HeaderListBuilder(int capacity) {
        namesAndValues = new ArrayList<>(capacity * 2);
    }

    /** Adds the header without checking it. */
    public HeaderListBuilder addUnchecked(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }

    /** Removes every header of the name (ignoring case). */
    public HeaderListBuilder removeAll(String name) {
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
        }
        return this;
    }

    /** The headers as an unmodifiable list of name, value pairs. */
    public List<String> build() {
        return Collections.unmodifiableList(new ArrayList<>(namesAndValues));
    }
}
