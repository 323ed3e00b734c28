package unnamed;

/** A person a notification is about, by name. */
public final class NotificationPerson {
    public final String name;

    public NotificationPerson(String name) {
        this.name = name;
    }
}
