package unnamed;

/** A queued request for one key; a later request for the same key supersedes it. */
public final class KeyedItem extends ThreadItem {
    public final String key;
    public final Object value;
    /** Completes when the request was applied (or superseded, with its successor's outcome). */
    public final EventList result;

    public KeyedItem(String key, Object value, EventList result) {
        this.key = key;
        this.value = value;
        this.result = result;
    }

    /** Completes this request's result with {@code value}. */
    public void complete(Object value) {
        result.complete(value);
    }

    @Override
    public String toString() {
        return "Keyed(" + key + "=" + value + ")";
    }
}
