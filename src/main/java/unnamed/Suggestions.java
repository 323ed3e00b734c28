/*
 * Wraps a list of suggestion items as one ChatItemBase entry whose equality, hash code and text
 * form all come from that list alone.
 */
package unnamed;

import java.util.List;

public final class Suggestions extends ChatItemBase {
    public final List items;

    public Suggestions(List items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object variable) {
        if (this == variable) {
            return true;
        }
        if (!(variable instanceof Suggestions)) {
            return false;
        }
        // Two wrappers are equal when their lists hold equal items in the same order, per
        // List.equals.
        return this.items.equals(((Suggestions) variable).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Suggestions(items=");
        stringBuilder.append(this.items);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
