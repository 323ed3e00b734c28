package unnamed;

/** A factory of one kind of object, the kind picked by its number (6 for Comparators). */
public final class ObjectFactory {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }
}
