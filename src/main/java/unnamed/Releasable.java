package unnamed;

public interface Releasable {

    /** Frees what this holds; later calls do nothing. */
    void release();

    /**
     * Only works for ReleasableSupport implementations; others throw ClassCastException.
     */
    static void releaseSafely(Releasable releasable) {
        ((ReleasableSupport) releasable).release(null);
    }

}
