// Stand-in for part of Firebase Cloud Messaging (not served here), under the name the app calls it.
package unnamed;

/** The notification part of a push message: what the sender wants shown. */
public final class NotificationContent {
    public final String title;
    public final String body;

    public NotificationContent(PayloadReader reader) {
        this.title = reader.getString("title");
        this.body = reader.getString("body");
    }
}
