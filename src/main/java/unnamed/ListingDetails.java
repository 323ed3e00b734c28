/*
 * Immutable bundle of listing fields, with field-wise equals and hashCode. The constructor stores
 * every field first, then runs validateLabels on the primary and secondary label strings against
 * the rows of the source. validateLabels walks those rows and tracks whether the chosen label slot
 * was last seen set or null. It returns as soon as that pattern flips.
 */
package unnamed;

import java.util.Objects;

public final class ListingDetails {
    public final ImmutableList2 source;
    public final long startTime;
    public final long endTime;
    public final int level;
    public final int count;
    public final int offset;
    public final String title;
    public final String primaryLabels;
    public final int priority;
    public final Cache range;
    public final int minValue;
    public final int maxValue;
    public final int step;
    public final String description;
    public final String secondaryLabels;
    public final int flags;
    public final ExportException mode;

    public ListingDetails(ColumnBatch source, long startTime, long endTime, int level, int count, int offset, String title, String primary, int priority, Cache range, int minValue, int maxValue, int step, String description, String secondary, int flags, ExportException mode) {
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
        this.level = level;
        this.count = count;
        this.offset = offset;
        this.title = title;
        this.primaryLabels = primary;
        this.priority = priority;
        this.range = range;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.description = description;
        this.secondaryLabels = secondary;
        this.flags = flags;
        this.mode = mode;
        // Runs only after all fields are assigned; slot 1 checks each row's primary label, slot 2
        // its secondary.
        validateLabels(primary, flags, source, 1);
        validateLabels(secondary, flags, source, 2);
    }

    /**
     * labels is only tested for null, type receives the flags, and value picks the slot: 1 for
     * primary, anything else for secondary.
     */
    public static void validateLabels(String labels, int type, ColumnBatch list, int value) {
        // A null label string, or flags equal to 1, skips the scan entirely.
        if (labels == null || type == 1) return;
        // State 0 means no row seen yet, 1 means rows so far had the slot set, and 2 means they
        // had it null.
        int state = 0;
        IndexedListIterator listIterator = list.listIterator(0);
        while (listIterator.hasNext()) {
            LabelEntry entry = (LabelEntry) listIterator.next();
            if ((value == 1 ? entry.primary : entry.secondary) == null) {
                // A null slot after set slots ends the scan early; a null before any set slot
                // moves the state to 2.
                if (state == 1) {
                    return;
                } else {
                    state = 2;
                }
            } else if (state == 2) {
                return;
            } else {
                state = 1;
            }
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ListingDetails listingDetails) {
            // Object fields go through Objects.equals, so two nulls compare equal; mode is
            // compared with ==, that is, by identity.
            return Objects.equals(this.source, listingDetails.source) && this.startTime == listingDetails.startTime && this.endTime == listingDetails.endTime && this.level == listingDetails.level && this.count == listingDetails.count && this.offset == listingDetails.offset && Objects.equals(this.title, listingDetails.title) && Objects.equals(this.primaryLabels, listingDetails.primaryLabels) && this.priority == listingDetails.priority && Objects.equals(this.range, listingDetails.range) && this.minValue == listingDetails.minValue && this.maxValue == listingDetails.maxValue && this.step == listingDetails.step && Objects.equals(this.description, listingDetails.description) && Objects.equals(this.secondaryLabels, listingDetails.secondaryLabels) && this.flags == listingDetails.flags && this.mode == listingDetails.mode;
        }
        return false;
    }

    public final int hashCode() {
        // A 31-multiplier chain in declaration order. The int cast keeps only the low 32 bits of
        // each long time, so a startTime of 0x1_0000_0005 hashes like 5.
        return Objects.hashCode(this.mode) + ((((Objects.hashCode(this.secondaryLabels) + ((((Objects.hashCode(this.description) + ((((((Objects.hashCode(this.range) + ((((Objects.hashCode(this.primaryLabels) + ((Objects.hashCode(this.title) + (((((((((Objects.hashCode(this.source) * 31) + ((int) this.startTime)) * 31) + ((int) this.endTime)) * 31) + this.level) * 31) + this.count) * 31) + this.offset) * 31)) * 31)) * 31) + this.priority) * 31)) * 31) + this.minValue) * 31) + this.maxValue) * 31) + this.step) * 31)) * 31) + this.flags) * 31);
    }
}
