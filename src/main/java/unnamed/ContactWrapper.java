package unnamed;

/** A MeetUp friend row of the find-people list. */
public final class ContactWrapper extends BasePair {
    public final ChatSearchHit hit;

    public ContactWrapper(ChatSearchHit hit) {
        this.hit = hit;
    }
}
