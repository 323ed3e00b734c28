/*
 * A Parcelable key that pairs a string key with a map of extras and is compared, hashed and
 * printed by both fields. writeToParcel flattens the map into a count followed by key and value
 * strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class ExtrasKey implements Parcelable {
    @Deprecated
    public static final Parcelable.Creator<ExtrasKey> CREATOR = new SavedStateCreator(23);
    public final String key;
    public final Map extras;

    public ExtrasKey(String str, Map map) {
        this.key = str;
        this.extras = map;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtrasKey)) {
            return false;
        }

        ExtrasKey other = (ExtrasKey)obj;
        return !Intrinsics.a(this.key, other.key) ? false : Intrinsics.a(this.extras, other.extras);
    }

    @Override
    public final int hashCode() {
        // key must be non-null, because its hashCode is called directly. With key "a", whose hash
        // is 97, the result is 3007 plus the map's hash.
        return 31 * this.key.hashCode() + this.extras.hashCode();
    }

    @Override
    public final String toString() {
        String str = key;
        return new StringBuilder(str.length() + 29).append("Key(key=").append(str).append(", extras=").append(this.extras).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        Map networkResponses = extras;
        // The count is written before the pairs so a reader knows how many strings follow. Every
        // key and value must be a String, or the cast throws ClassCastException.
        parcel.writeInt(networkResponses.size());
        for (Map.Entry entry : (Set<Map.Entry>) networkResponses.entrySet()) {
            parcel.writeString((String)entry.getKey());
            parcel.writeString((String)entry.getValue());
        }
    }
}
