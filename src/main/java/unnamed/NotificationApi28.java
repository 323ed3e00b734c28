package unnamed;

import android.app.Notification;
import android.app.Person;

/** NotificationBuilder's calls that need API 28. */
public final class NotificationApi28 {
    private NotificationApi28() {
    }

    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static Person toPlatformPerson(NotificationPerson person) {
        return new Person.Builder().setName(person.name).build();
    }
}
