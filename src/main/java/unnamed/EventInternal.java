/*
 * Immutable event record with field-wise equality and hashing, typed lookups into its metadata map
 * and conversion back to a mutable builder. The lookups read map values as Strings and fall back
 * to defaults when a key is absent. toBuilder hands every field to the builder, and it gives the
 * builder its own copy of the map, so later edits to the builder leave this event unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * An event with its transport name, optional code, encoded payload, timestamps and metadata.
 */
public final class EventInternal {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    /**
     * Map whose values are read as Strings by the getters below; the constructor stores the given
     * map without copying it.
     */
    public final Map autoMetadata;

    public EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    public final String getMetadataString(String key) {
        String value = (String) this.autoMetadata.get(key);
        // A missing key or a null value yields the empty string, not null.
        return value == null ? "" : value;
    }

    public final int getMetadataInt(String key) {
        String value = (String) this.autoMetadata.get(key);
        // An absent key gives 0. A present value is parsed as a decimal int, so a non-numeric
        // string throws NumberFormatException.
        if (value == null) {
            return 0;
        }
        return Integer.valueOf(value).intValue();
    }

    public final AudioEffectStore toBuilder() {
        AudioEffectStore builder = new AudioEffectStore(2, false);
        String name = this.transportName;
        // transportName and encodedPayload are checked in that order. A null field is passed to
        // SwitchDispatcher.throwNullPointer with a message naming it, and null is returned only if
        // that call returns.
        if (name != null) {
            builder.transportName = name;
            builder.code = this.code;
            EncodedPayload payload = this.encodedPayload;
            if (payload != null) {
                builder.encodedPayload = payload;
                builder.eventMillis = this.eventMillis;
                builder.uptimeMillis = this.uptimeMillis;
                // Copies the metadata so that changes to the builder's map do not reach this
                // event.
                builder.autoMetadata = new HashMap(this.autoMetadata);
                return builder;
            }
            SwitchDispatcher.throwNullPointer("Null encodedPayload");
            return null;
        }
        SwitchDispatcher.throwNullPointer("Null transportName");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventInternal) {
            EventInternal eventInternal = (EventInternal) obj;
            if (this.transportName.equals(eventInternal.transportName)) {
                Integer otherCode = eventInternal.code;
                Integer ownCode = this.code;
                // code is the only nullable field compared here; two null codes count as equal.
                if ((ownCode == null ? otherCode == null : ownCode.equals(otherCode))) {
                    if (this.encodedPayload.equals(eventInternal.encodedPayload) && this.eventMillis == eventInternal.eventMillis && this.uptimeMillis == eventInternal.uptimeMillis && this.autoMetadata.equals(eventInternal.autoMetadata)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the 1000003 scheme: each field's hash is XORed in and the total is multiplied by
        // 1000003. A null code contributes 0.
        int hashCode = (this.transportName.hashCode() ^ 1000003) * 1000003;
        Integer ownCode = this.code;
        // Each long is folded to an int by XORing its high 32 bits into its low 32 bits.
        int partialHash = (((((hashCode ^ (ownCode == null ? 0 : ownCode.hashCode())) * 1000003) ^ this.encodedPayload.hashCode()) * 1000003) ^ ((int) ((this.eventMillis >>> 32) ^ this.eventMillis))) * 1000003;
        long uptime = this.uptimeMillis;
        return ((partialHash ^ ((int) ((uptime >>> 32) ^ uptime))) * 1000003) ^ this.autoMetadata.hashCode();
    }

    @Override
    public final String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }
}
