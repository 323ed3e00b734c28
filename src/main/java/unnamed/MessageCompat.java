package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

/** One message line of a messaging notification. */
public final class MessageCompat {
    public final CharSequence text;
    public final long timestamp;
    /** The sender; null for the device's own user. */
    public final PersonCompat person;

    public MessageCompat(CharSequence text, long timestamp, PersonCompat person) {
        this.text = text;
        this.timestamp = timestamp;
        this.person = person;
    }

    /** The message as the extras bundle the platform's messaging style stores. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (text != null) {
            bundle.putCharSequence("text", text);
        }
        bundle.putLong("time", timestamp);
        if (person != null) {
            bundle.putCharSequence("sender", person.name);
            bundle.putParcelable("sender_person", PersonConverter.toPlatformPerson(person));
        }
        return bundle;
    }

    /** The messages' bundles, in order. */
    public static Parcelable[] toParcelableArray(List messages) {
        Parcelable[] bundles = new Parcelable[messages.size()];
        for (int i = 0; i < bundles.length; i++) {
            bundles[i] = ((MessageCompat) messages.get(i)).toBundle();
        }
        return bundles;
    }
}
