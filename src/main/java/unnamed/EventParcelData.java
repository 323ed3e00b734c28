/*
 * Carries one analytics event across a binder; writeToParcel writes its four fields by id inside
 * one length header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An analytics event as it crosses to the measurement service: name, parameters, origin and time. */
public final class EventParcelData extends ParcelableBase {
    public static final Parcelable.Creator<EventParcelData> CREATOR = new ParcelCreators(27);

    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timeMillis;

    public EventParcelData(String name, Bundle params, String origin, long timeMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position lets endHeader fill in the total length, so every field must be
        // written between the two calls.
        int header = ParcelUtil.beginHeader(dest, 20293);
        ParcelUtil.writeString(dest, 2, this.name);
        ParcelUtil.writeBundle(dest, 3, this.params);
        ParcelUtil.writeString(dest, 4, this.origin);
        // The long gets a compact header with id 5 and size 8, followed by the raw value.
        ParcelUtil.writeCompactHeader(dest, 5, 8);
        dest.writeLong(this.timeMillis);
        ParcelUtil.endHeader(dest, header);
    }
}
