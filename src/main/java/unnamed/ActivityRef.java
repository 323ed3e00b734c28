/*
 * Identifies an activity by an integer, its class's canonical name and its launch intent, and
 * writes those three fields into a Parcel as numbered entries inside a length header.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActivityRef extends ParcelableBase {
    public final int taskId;
    public final String className;
    public final Intent intent;

    public ActivityRef(int taskId, String className, Intent intent) {
        this.taskId = taskId;
        this.className = className;
        this.intent = intent;
    }

    /**
     * taskId is filled from the activity object's hashCode, so the value follows this object
     * rather than any platform task.
     */
    public static ActivityRef fromActivity(Activity activity) {
        return new ActivityRef(activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityRef)) {
            return false;
        }
        ActivityRef rhs = (ActivityRef) obj;
        return taskId == rhs.taskId && Objects.equals(className, rhs.className) && Objects.equals(intent, rhs.intent);
    }

    /**
     * Uses taskId alone; objects equal under equals always share taskId, so hashing stays
     * consistent with equality.
     */
    @Override
    public final int hashCode() {
        return taskId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the position endHeader needs to patch in the total length, so every
        // field must be written between the two calls; field 1 uses a compact header sized for its
        // 4-byte int.
        int pos = ParcelUtil.beginHeader(dest, 20293);
        ParcelUtil.writeCompactHeader(dest, 1, 4);
        dest.writeInt(taskId);
        ParcelUtil.writeString(dest, 2, className);
        ParcelUtil.writeParcelable(dest, 3, intent, flags);
        ParcelUtil.endHeader(dest, pos);
    }

    public static final Parcelable.Creator<ActivityRef> CREATOR = new ParcelableCreator(3);

}
