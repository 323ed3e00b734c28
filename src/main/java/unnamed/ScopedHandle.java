package unnamed;

import java.util.List;

/**
 * A repeated field of a proto message: a List that may be frozen; grow gives a changeable copy
 * with room for the given number of elements.
 */
public interface ScopedHandle extends List {
    ScopedHandle grow(int capacity);
}
