package unnamed;

/** A day divider row of a chat thread: its label ("Today", "March 4") and the day it stands for. */
public final class DateHeaderItem extends ListItem {
    public final String label;
    public final String dayKey;

    public DateHeaderItem(String label, String dayKey) {
        this.label = label;
        this.dayKey = dayKey;
    }
}
