package unnamed;

import java.util.AbstractList;

/**
 * A read-only list base whose text form lists the elements as "[a, b]"; an element that is the
 * list itself prints as "(this Collection)" rather than recursing.
 */
public abstract class AbstractList3 extends AbstractList<Object> {
    @Override
    public String toString() {
        MultiActionCallback format = new MultiActionCallback(0, this);
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < size(); i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(format.invoke(get(i)));
        }
        return text.append(']').toString();
    }
}
