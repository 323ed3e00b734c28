/*
 * kind is always 1, so toString returns the wrapped value's own string, never the default Object
 * form.
 */
package unnamed;

public abstract class ValueWrapper {
    public final int kind = 1;

    public abstract Object getValue();

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return getValue().toString();
            default:
                return super.toString();
        }
    }
}
