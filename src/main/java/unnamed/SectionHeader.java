package unnamed;

/** A section title row of the find-people list ("On MeetUp", "Contacts"). */
public final class SectionHeader extends BasePair {
    public final String text;

    public SectionHeader(String text) {
        this.text = text;
    }
}
