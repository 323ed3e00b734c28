package unnamed;

/** Holds the mapper (o0) that values filed under a key go through. */
public final class rd3 {
    public final KeyValueMapper o0;

    public rd3(KeyValueMapper o0) {
        this.o0 = o0;
    }
}
