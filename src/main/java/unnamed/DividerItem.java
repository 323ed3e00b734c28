package unnamed;

public final class DividerItem extends ListItem {
    public final String label;
    public final String dayKey;

    public DividerItem(String label, String dayKey) {
        this.label = label;
        this.dayKey = dayKey;
    }

    @Override
    public final String toString() {
        return HashUtils.concat("Divider(label=", label, ", dayKey=", dayKey, ")");
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null. The hash uses the same fields as equals.
        return label.hashCode() * 31 + dayKey.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DividerItem)) return false;
        DividerItem o = (DividerItem) other;
        if (!label.equals(o.label)) return false;
        if (!dayKey.equals(o.dayKey)) return false;
        return true;
    }
}
