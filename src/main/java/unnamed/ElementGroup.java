package unnamed;

import java.util.List;

/** A format part made of other parts, in order. */
public interface ElementGroup {
    List getElements();
}
