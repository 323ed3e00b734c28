package unnamed;

/** Who the thread's call button dials: the other person's handle and photo. */
public final class MessageSelection {
    public final String phone;
    public final String photoUrl;

    public MessageSelection(String phone, String photoUrl) {
        this.phone = phone;
        this.photoUrl = photoUrl;
    }
}
