/*
 * Builds a messaging-style notification from a user and lists of current and historic messages.
 * addCompatTemplate writes this data into a Bundle under android.* extras keys, but only below API
 * 28. handleEvent resolves the group flag, creates the platform MessagingStyle through
 * version-specific helpers, adds the messages and attaches the style to the holder's
 * Notification.Builder. Because handleEvent replaces isGroupConversation with a non-null value, a
 * later addCompatTemplate below API 28 always writes the group flag.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class MessagingStyleCompat extends AbstractPlayer {
    public final ArrayList messages;
    public final ArrayList historicMessages;
    public final PersonCompat user;
    public Boolean isGroupConversation;

    public MessagingStyleCompat(PersonCompat user) {
        super(8, false);
        this.messages = new ArrayList();
        this.historicMessages = new ArrayList();

        // A null or empty user name goes to Logger2.fail, and the constructor then ends by
        // throwing, so no instance is built without a name.
        if (TextUtils.isEmpty(user.name)) {
            Logger2.fail("User's name must not be empty.");
            throw null;
        }

        this.user = user;
    }

    @Override
    public final void addCompatTemplate(Bundle bundle) {
        super.addCompatTemplate(bundle);
        // From API 28 on, only the superclass extras are added here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {

            bundle.putCharSequence("android.selfDisplayName", this.user.name);
            PersonCompat record = this.user;
            bundle.putBundle("android.messagingStyleUser", record.toBundle());
            bundle.putCharSequence("android.hiddenConversationTitle", null);

            ArrayList messages = this.messages;
            // Empty lists leave their key absent rather than storing an empty array.
            if (!messages.isEmpty()) {
                Parcelable[] archived = MessageCompat.toParcelableArray(messages);
                bundle.putParcelableArray("android.messages", archived);
            }

            ArrayList historical = this.historicMessages;
            if (!historical.isEmpty()) {
                Parcelable[] bundles = MessageCompat.toParcelableArray(historical);
                bundle.putParcelableArray("android.messages.historic", bundles);
            }

            Boolean group = this.isGroupConversation;
            // A null flag leaves the key absent, so "unset" stays distinct from an explicit false.
            if (group != null) {
                boolean isGroup = group.booleanValue();
                bundle.putBoolean("android.isGroupConversation", isGroup);
            }
        }
    }

    @Override
    public final void handleEvent(PlatformNotificationBuilder holder) {
        NotificationBuilder builder = (NotificationBuilder) this.data;
        boolean group;
        // Every branch yields true only when the flag is explicitly TRUE. For example, a null flag
        // gives false whether the target SDK is 27 or 30, and with no builder in data the same
        // rule applies.
        if (builder != null) {
            int targetSdk = builder.kind.getApplicationInfo().targetSdkVersion;
            // Apps targeting below P without an explicit flag are not treated as group conversations.
            if (targetSdk < 28 && this.isGroupConversation == null) {
                group = false;
            } else {
                group = this.isGroupConversation != null &&
                        this.isGroupConversation.booleanValue();
            }
        } else {
            group = this.isGroupConversation != null &&
                    this.isGroupConversation.booleanValue();
        }

        // Storing the resolved value makes the flag non-null from here on, which the unboxing
        // below relies on.
        this.isGroupConversation = group;

        Notification.MessagingStyle style = null;
        // From API 28 the style is built from a platform Person; earlier levels only have the
        // user's name to pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PersonCompat person = this.user;
            android.app.Person platform = PersonConverter.toPlatformPerson(person);
            style = StyleCompatV28.createStyle(platform);
        } else {
            style = StyleCompatV24.createStyle(this.user.name);
        }

        ArrayList messages = this.messages;
        int i = 0;
        int e = messages.size();

        // Messages are added in list order, each converted to a Bundle first.
        while (i < e) {
            Object obj = messages.get(i);
            MessageCompat msg = (MessageCompat) obj;
            i++;
            StyleCompatV24.addMessage(style, msg.toBundle());
        }

        // Below API 26, historic messages are not added to the platform style at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ArrayList historical = this.historicMessages;
            int j = 0;
            int n = historical.size();
            while (j < n) {
                Object obj = historical.get(j);
                MessageCompat hMsg = (MessageCompat) obj;
                j++;
                StyleCompatV26.addHistoricMessage(style, hMsg.toBundle());
            }
        }

        Boolean isGroup = this.isGroupConversation;
        // isGroup unboxes safely because it was assigned a non-null value above. The title is
        // cleared for group conversations and on every API 28+ device.
        if (isGroup || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            StyleCompatV24.setConversationTitle(style, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Boolean conversation = this.isGroupConversation;
            StyleCompatV28.setGroupConversation(style, conversation);
        }

        Notification.Builder builderObj = (Notification.Builder) holder.builder;
        // The style is attached last, after all messages and flags are set on it.
        style.setBuilder(builderObj);
    }

    @Override
    public final String getCompatTemplate() {
        return "androidx.core.app.NotificationCompat$MessagingStyle";
    }
}
