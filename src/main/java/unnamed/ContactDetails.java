package unnamed;

import java.util.List;

/**
 * A phone-book contact: its lookup key, display name, phone numbers and the hashes of those
 * numbers that are matched against MeetUp users.
 */
public final class ContactDetails {
    public final String key;
    public final String name;
    public final List phones;
    public final List hashes;

    public ContactDetails(String key, String name, List phones, List hashes) {
        this.key = key;
        this.name = name;
        this.phones = phones;
        this.hashes = hashes;
    }
}
