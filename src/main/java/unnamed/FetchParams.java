/*
 * Snapshot of a binder's faceKey, limit and cursor, taken with casts, so a binder holding other
 * types fails with ClassCastException.
 */
package unnamed;

public final class FetchParams {

    public final CursorToken cursor;

    public final Integer limit;

    public final FaceKey kind;

    public FetchParams(BirthdayStripBinding binder) {
        this.kind = (FaceKey) binder.faceKey;
        this.limit = (Integer) binder.limit;
        this.cursor = (CursorToken) binder.cursor;
    }
}
