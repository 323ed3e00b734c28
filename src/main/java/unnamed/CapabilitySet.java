/*
 * Wraps an immutable list of profile values taken from a ValueHolder; DEFAULT holds 2, 1, 5.
 * Equality compares only that list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class CapabilitySet {
    public static final CapabilitySet DEFAULT;
    public final ImmutableList profiles;

    static {
        ValueHolder builder = new ValueHolder();
        builder.value = ImmutableList.of(2, 1, 5);
        DEFAULT = new CapabilitySet(builder);
    }

    public CapabilitySet(ValueHolder builder) {
        // The holder's value must be an ImmutableList, or the cast throws ClassCastException.
        this.profiles = (ImmutableList)builder.value;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof CapabilitySet) {
            CapabilitySet that = (CapabilitySet)other;
            return this.profiles.equals(that.profiles);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Boolean enabled = true;
        // The fixed null and true entries are the same for every instance, so equal lists still
        // give equal hashes.
        return Objects.hash(new Object[] {this.profiles, null, null, enabled, enabled, enabled, enabled, enabled});
    }
}
