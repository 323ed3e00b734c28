package unnamed;

/**
 * A section header row. A null key means the section can't collapse; otherwise the key names its
 * entry in UpdatesAdapter.sectionStates.
 */
public final class SectionItem extends RowItem {
    public final int count;
    public final String title;
    public final String key;
    public final boolean expanded;

    public SectionItem(int count, String title, String key, boolean expanded) {
        this.count = count;
        this.title = title;
        this.key = key;
        this.expanded = expanded;
    }
}
