package unnamed;

/**
 * The fixed rows of the find-people list: INVITE (invite anyone by text message) and DIVIDER (the
 * note asking to show the phone's contacts, while that permission is missing).
 */
public final class RowMarkers extends BasePair {
    public static final RowMarkers INVITE = new RowMarkers("invite");
    public static final RowMarkers DIVIDER = new RowMarkers("divider");

    public final String name;

    private RowMarkers(String name) {
        this.name = name;
    }
}
