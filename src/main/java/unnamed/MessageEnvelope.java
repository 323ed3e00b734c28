package unnamed;

import android.os.SystemClock;

import java.util.List;

/**
 * The result of a library request (browse, search, get item): its code (0 success, negative
 * errors, 1 cancelled), when it completed, the params it answers, error details, and the value
 * with its type.
 */
public final class MessageEnvelope {
    public static final String KEY_CODE = "code";
    public static final String KEY_TIMESTAMP = "completedTimeMs";
    public static final String KEY_ITEM = "params";
    public static final String KEY_SECONDARY = "error";
    public static final String KEY_PAYLOAD = "value";
    public static final String KEY_PAYLOAD_TYPE = "valueType";

    /** Value types: none, one MediaEntry, a list of them, an error. */
    public static final int TYPE_VOID = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_ITEM_LIST = 3;
    public static final int TYPE_ERROR = 4;

    public final int code;
    /** SystemClock.elapsedRealtime() when the result was made. */
    public final long timestamp;
    public final ParcelableItem item;
    public final SecondaryPayload secondary;
    public final Object payload;
    public final int payloadType;

    public MessageEnvelope(int code, long timestamp, ParcelableItem item, SecondaryPayload secondary, Object payload, int payloadType) {
        this.code = code;
        this.timestamp = timestamp;
        this.item = item;
        this.secondary = secondary;
        this.payload = payload;
        this.payloadType = payloadType;
    }

    /** A successful result holding items, answering params. */
    public static MessageEnvelope of(List items, ParcelableItem params) {
        return new MessageEnvelope(0, SystemClock.elapsedRealtime(), params, null, items, TYPE_ITEM_LIST);
    }

    /** A failed result with code (negative for errors, 1 when cancelled). */
    public static MessageEnvelope ofError(int code) {
        return new MessageEnvelope(code, SystemClock.elapsedRealtime(), null, null, null, TYPE_ERROR);
    }
}
