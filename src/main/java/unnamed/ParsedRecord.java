/*
 * Unpacks a FiveSlotHolder into typed final fields by casting each slot in order. A slot holding
 * the wrong type throws ClassCastException during construction, while null slots pass through.
 */
package unnamed;

public final class ParsedRecord {
    public final ContactInfo primary;
    public final MediaInfo2 secondary;
    public final StatusInfo tertiary;
    public final Integer widthPx;
    public final Integer heightPx;

    public ParsedRecord(FiveSlotHolder slots) {
        this.primary = (ContactInfo) slots.first;
        this.secondary = (MediaInfo2) slots.second;
        this.tertiary = (StatusInfo) slots.third;
        this.widthPx = (Integer) slots.fourth;
        this.heightPx = (Integer) slots.fifth;
    }
}
