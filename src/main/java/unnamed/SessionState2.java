package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds one sequence of edited items (see {@link ItemSequence}): the items play one after the
 * other, and a looping sequence repeats until the longest other sequence ends.
 */
public final class SessionState2 {
    public final List items;
    public boolean looping;

    public SessionState2(MediaItemHolder[] items) {
        this.items = new ArrayList(Arrays.asList(items));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
