/*
 * Holds a source, target, mode and flags in final fields and compares states by value. toBuilder
 * copies all four into a mutable Builder, whose setters change source or target and whose build
 * makes a new ConfigState. A changed configuration is thus derived from an existing one without
 * altering it.
 */
package unnamed;

import java.util.Objects;

/** A configuration: its source and target, a mode and flags. Equal when all four are. */
public final class ConfigState {
    public final Object source;
    public final Object target;
    public final int mode;
    public final int flags;

    public ConfigState(Object source, Object target, int mode, int flags) {
        this.source = source;
        this.target = target;
        this.mode = mode;
        this.flags = flags;
    }

    /**
     * Builder has no setters for mode and flags, so this copy is the only way they carry over into
     * a new state.
     */
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.source = source;
        builder.target = target;
        builder.mode = mode;
        builder.flags = flags;
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConfigState)) {
            return false;
        }
        ConfigState other = (ConfigState) o;
        // Objects.equals lets either source or target be null, so two states with null sources and
        // equal other parts are equal.
        return Objects.equals(source, other.source) && Objects.equals(target, other.target) && mode == other.mode
                && flags == other.flags;
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, so equal states always hash alike, as
        // hash-based maps and sets need.
        return Objects.hash(source, target, mode, flags);
    }

    /** A configuration being changed. */
    public static final class Builder {
        public Object source;
        public Object target;
        public int mode;
        public int flags;

        public Builder setSource(Object source) {
            this.source = source;
            return this;
        }

        public Builder setTarget(Object target) {
            this.target = target;
            return this;
        }

        public ConfigState build() {
            return new ConfigState(source, target, mode, flags);
        }
    }
}
