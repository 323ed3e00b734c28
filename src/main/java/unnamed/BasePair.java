package unnamed;

/**
 * A row of the find-people list: a section header, a note, a MeetUp friend (ContactWrapper), a
 * phone contact (PersonPair) or one of the fixed marker rows.
 */
public abstract class BasePair {
}
