package unnamed;

import java.io.Serializable;
import java.util.Comparator;

/** Orders objects by what a function gives for each of them, compared with another ordering. */
public final class OnResultOfComparator extends ReversibleComparator implements Serializable {
    public final Converter2 function;
    public final Comparator ordering;

    public OnResultOfComparator(Converter2 function, Comparator ordering) {
        this.function = function;
        this.ordering = ordering;
    }

    @Override
    public final int compare(Object left, Object right) {
        return ordering.compare(function.convert(left), function.convert(right));
    }

    @Override
    public final String toString() {
        return ordering + ".onResultOf(" + function + ")";
    }
}
