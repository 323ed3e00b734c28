package unnamed;

/** One condition the Sella filter offers ("used"), its label and how many live ads have it. */
public final class ConditionItem {
    public final String value;
    public final String label;
    public final int count;

    public ConditionItem(String value, String label, int count) {
        this.value = value;
        this.label = label;
        this.count = count;
    }
}
