package unnamed;

import java.lang.annotation.Annotation;

/** A {@link PrimitiveType} made in code: the field number an encoder registers for a field. */
public final class FieldTag implements PrimitiveType {
    public final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return PrimitiveType.class;
    }

    /** As annotations compare: same type and same tag. */
    @Override
    public boolean equals(Object other) {
        return other instanceof PrimitiveType && ((PrimitiveType) other).tag() == tag;
    }

    /** As annotations hash: 127 times the member name's hash, xor the value's. */
    @Override
    public int hashCode() {
        return (127 * "tag".hashCode()) ^ tag;
    }

    @Override
    public String toString() {
        return "@" + PrimitiveType.class.getName() + "(tag=" + tag + ")";
    }
}
