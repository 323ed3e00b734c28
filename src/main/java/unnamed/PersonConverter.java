/*
 * Copies name, icon, key and importance into an android.app.Person builder; the icon is converted
 * only when present, so a person without one gets a null icon.
 */
package unnamed;

/** Turns a notification person into the platform Person (Android 9+). */
public final class PersonConverter {

    private PersonConverter() {
    }

    /**
     * person must not be null, because its fields are read directly.
     */
    public static android.app.Person toPlatformPerson(PersonCompat person) {
        return new android.app.Person.Builder()
                .setName(person.name)
                .setIcon(person.icon != null ? person.icon.toIcon(null) : null)
                .setKey(person.key)
                .setImportant(person.isImportant)
                .build();
    }
}
