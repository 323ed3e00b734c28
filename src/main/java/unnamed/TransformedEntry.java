/*
 * A map entry view that keeps the wrapped entry's key and computes its value by applying the
 * transformer to that key and value.
 */
package unnamed;

import java.util.Map;

public final class TransformedEntry extends EntryBase {

    public final TwoArgFunction transformer;
    public final Map.Entry entry;

    public TransformedEntry(Map.Entry entry, TwoArgFunction twoArgFunction) {
        super(false, 0);
        this.entry = entry;
        this.transformer = twoArgFunction;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        Map.Entry entry = this.entry;
        // The value is not cached: each call reapplies the transformer to the wrapped entry's
        // current value.
        return this.transformer.apply(entry.getKey(), entry.getValue());
    }
}
