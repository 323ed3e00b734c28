package unnamed;

import java.util.List;

/** A list type; whether it may change size depends on the implementation. */
public interface ResizableList extends List {
}
