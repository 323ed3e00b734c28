/*
 * Immutable value describing a stream: its id, its state as an int code, and an optional
 * in-progress transformation. Equality and hashing use all three fields, so two instances built
 * from the same values are interchangeable. toString renders code 1 as ACTIVE and 2 as INACTIVE.
 * DEFAULT and the instance wrapped in ACTIVE_HOLDER are shared id-0 values for the inactive and
 * active states.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class StreamInfo {
    public static final StreamInfo DEFAULT = new StreamInfo(0, 2, null);
    public static final Set RESERVED_IDS;
    public static final ValueTask ACTIVE_HOLDER;
    public final int id;
    public final int streamState;
    public final TransformationInfo inProgressTransformationInfo;

    static {
        // RESERVED_IDS is a read-only set holding 0 and -1; any later add or remove throws
        // UnsupportedOperationException.
        Integer[] numArr = {0, -1};
        HashSet hashSet = new HashSet();
        Collections.addAll(hashSet, numArr);
        RESERVED_IDS = Collections.unmodifiableSet(hashSet);
        ACTIVE_HOLDER = new ValueTask(new StreamInfo(0, 1, null));
    }

    public StreamInfo(int streamId, int streamState, TransformationInfo inProgressTransformationInfo) {
        this.id = streamId;
        // A state code of 0 counts as a missing state and is rejected with a null-pointer failure
        // before any field but id is set.
        if (streamState == 0) {
            Failures.throwNullPointer("Null streamState");
            throw null;
        }
        this.streamState = streamState;
        this.inProgressTransformationInfo = inProgressTransformationInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof StreamInfo) {
                StreamInfo streamInfo = (StreamInfo) obj;
                // States compare through DrawableFactory.ordinalEquals, and the transformation
                // info compares null-safely, with two nulls counting as equal.
                if (this.id == streamInfo.id && DrawableFactory.ordinalEquals(this.streamState, streamInfo.streamState)) {
                    TransformationInfo inProgressTransformationInfo = streamInfo.inProgressTransformationInfo;
                    TransformationInfo transformationInfo = this.inProgressTransformationInfo;
                    if (transformationInfo == null ? inProgressTransformationInfo == null : transformationInfo.equals(inProgressTransformationInfo)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 1000003: id xor 1000003, times 1000003, xor the state
        // hash, times 1000003 again, then xor the info hash, using 0 for null info.
        int iC = (DrawableFactory.ordinalHash(this.streamState) ^ ((this.id ^ 1000003) * 1000003)) * 1000003;
        TransformationInfo transformationInfo = this.inProgressTransformationInfo;
        return (transformationInfo == null ? 0 : transformationInfo.hashCode()) ^ iC;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StreamInfo{id=");
        sb.append(this.id);
        sb.append(", streamState=");
        int i = this.streamState;
        // Any state code other than 1 or 2 prints as null.
        sb.append(i != 1 ? i != 2 ? "null" : "INACTIVE" : "ACTIVE");
        sb.append(", inProgressTransformationInfo=");
        sb.append(this.inProgressTransformationInfo);
        sb.append("}");
        return sb.toString();
    }
}
