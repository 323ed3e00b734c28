package unnamed;

/** Something that frees what it holds when told. */
public interface Disposer {
    void dispose();

    static void dispose(Disposer disposer) {
        disposer.dispose();
    }
}
