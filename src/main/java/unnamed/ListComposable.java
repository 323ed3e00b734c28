package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Several capture callbacks joined by AppUtils.combine, kept in the order given. */
public final class ListComposable extends Composable {
    public final List<Composable> callbacks;

    public ListComposable(List callbacks) {
        this.callbacks = new ArrayList<>(callbacks);
    }
}
