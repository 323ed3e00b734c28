package unnamed;

/** The row telling who sees the user's status (e.g. "Followers"). */
public final class PrivacyRow extends RowItem {
    public final String text;

    public PrivacyRow(String text) {
        this.text = text;
    }
}
