package unnamed;

import java.util.LinkedHashSet;

/**
 * The phone rows of one contact while the phone book is read: its name, its numbers and the
 * hashes of the numbers that normalize. Contacts that share a number are merged into one group.
 */
public final class ContactGroup {
    public final String name;
    public final LinkedHashSet phones;
    public final LinkedHashSet hashes;

    public ContactGroup(String name, LinkedHashSet phones, LinkedHashSet hashes) {
        this.name = name;
        this.phones = phones;
        this.hashes = hashes;
    }
}
