package unnamed;

/** Turns a notification person into the platform Person (Android 9+). */
public final class Person3 {

    private Person3() {
    }

    public static android.app.Person toPlatformPerson(Person2 person) {
        return new android.app.Person.Builder()
                .setName(person.name)
                .setIcon(person.icon != null ? person.icon.toIcon(null) : null)
                .setKey(person.key)
                .setImportant(person.isImportant)
                .build();
    }
}
