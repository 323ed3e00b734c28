package unnamed;

public interface Releasable {

    /**
     * Only works for ReleasableSupport implementations; others throw ClassCastException.
     */
    static void releaseSafely(Releasable releasable) {
        ((ReleasableSupport) releasable).release(null);
    }

}
