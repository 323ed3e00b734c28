/*
 * Value holder for a text, an optional handle and a size fraction, with field-based equality,
 * hashing and a readable toString.
 */
package unnamed;

public final class TagPayload {
    public final String text;
    public final String handle;
    public final float sizeFraction;

    public TagPayload(String text, String handle, float sizeFraction) {
        this.text = text;
        this.handle = handle;
        this.sizeFraction = sizeFraction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagPayload)) {
            return false;
        }
        TagPayload otherTag = (TagPayload) other;
        if (!Intrinsics.areEqual(this.text, otherTag.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handle, otherTag.handle)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Float.compare(this.sizeFraction, otherTag.sizeFraction) == 0;
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode() * 31;
        String handle = this.handle;
        // A null handle contributes 0 to the hash.
        int handleHash = (result + (handle == null ? 0 : handle.hashCode())) * 31;
        return Float.hashCode(this.sizeFraction) + handleHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringHelpers.buildFiveStrings("TagPayload(text=", this.text, ", handle=", this.handle, ", sizeFraction=");
        builder.append(this.sizeFraction);
        builder.append(")");
        return builder.toString();
    }
}
