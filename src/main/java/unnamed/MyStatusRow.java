package unnamed;

/** The own-status row: the user's own group, if any, and the header values used without one. */
public final class MyStatusRow extends RowItem {
    public final StatusGroup mine;
    public final String fallbackName;
    public final String fallbackSubtitle;
    public final String fallbackInitial;

    public MyStatusRow(StatusGroup mine, String fallbackName, String fallbackSubtitle, String fallbackInitial) {
        this.mine = mine;
        this.fallbackName = fallbackName;
        this.fallbackSubtitle = fallbackSubtitle;
        this.fallbackInitial = fallbackInitial;
    }
}
