package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The device quirks that apply, looked up by quirk class. */
public final class QuirkList {
    /** The video quirks of this device: none. */
    public static final QuirkList DEFAULT = new QuirkList(java.util.Collections.emptyList());

    public final List quirks;

    public QuirkList(List quirks) {
        this.quirks = quirks;
    }

    /** The quirks that are instances of type, in list order. */
    public ArrayList getAll(Class type) {
        ArrayList found = new ArrayList();
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                found.add(quirk);
            }
        }
        return found;
    }
}
