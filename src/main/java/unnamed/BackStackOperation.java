package unnamed;

import java.util.ArrayList;

/** A pending back-stack operation: adds the records it pops and their pop flags; false when it did nothing. */
public interface BackStackOperation {
    boolean tryApply(ArrayList records, ArrayList popFlags);
}
