package unnamed;

/** An update of a stored value picked by kind. Kind 3: the value becomes the given int. */
public final class Message3 {
    public final int value;
    public final int kind;

    public Message3(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public Object apply(Object old) {
        switch (kind) {
            case 3:
                return value;
            default:
                throw new IllegalStateException("Message3 kind " + kind + " has no body");
        }
    }
}
