package unnamed;

/**
 * Told of a value control's value: while it changes and once it is committed. kind tells the
 * control's role (6: a spinner's selection) and owner is the control.
 */
public abstract class ValueCallback {
    public final int kind;
    public final Object owner;

    public ValueCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public abstract void onValueChanged(int value);

    public abstract void onValueCommitted(int value);
}
