package unnamed;

/**
 * One person in the "new call" sheet: key (the handle, unique in the list), the name shown
 * ("@handle") and the person's photo and its position.
 */
public final class CallPickEntry {
    public final String key;
    public final String name;
    public final String photoUrl;
    public final String photoPos;

    public CallPickEntry(String key, String name, String photoUrl, String photoPos) {
        this.key = key;
        this.name = name;
        this.photoUrl = photoUrl;
        this.photoPos = photoPos;
    }
}
