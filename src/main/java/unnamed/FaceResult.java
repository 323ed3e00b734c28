/*
 * Parcelable face detection result holding a bounding Rect, six floats, a rotation, a tracking id
 * and two lists of parcelable points. writeToParcel streams these as numbered fields inside one
 * object header, and CREATOR rebuilds the object from a Parcel.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class FaceResult extends ParcelableBase {

    /**
     * The Creator that the Parcelable contract requires for rebuilding FaceResult instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<FaceResult> CREATOR = new ParcelCreator(18);
    public final Rect bounds;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;

    public final List contours;
    public final List landmarks;

    public final float leftBound;
    public final float topBound;
    public final float rightBound;
    public final float bottomBound;

    public final int trackingId;

    /**
     * Values are stored by position: rx, ry, rz and sx go to leftBound, topBound, rightBound and
     * bottomBound, and sy and sz go to scaleX and scaleY.
     */
    public FaceResult(
            int id,
            Rect bounds,
            float rx,
            float ry,
            float rz,
            float sx,
            float sy,
            float sz,
            float rotation,
            ArrayList landmarks,
            ArrayList contours) {
        this.trackingId = id;
        this.bounds = bounds;
        this.leftBound = rx;
        this.topBound = ry;
        this.rightBound = rz;
        this.bottomBound = sx;
        this.scaleX = sy;
        this.scaleY = sz;
        this.rotation = rotation;
        this.landmarks = landmarks;
        this.contours = contours;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to endHeader after the last field, so every
        // field write has to sit between these two calls.
        int dataPosition = ParcelUtil.beginHeader(parcel, 20293);
        // Each primitive is preceded by a compact header of field id and a byte size of 4. Ids 1
        // to 11 tag the fields, so their numbers must stay stable for anything that reads them.
        ParcelUtil.writeCompactHeader(parcel, 1, 4);
        parcel.writeInt(this.trackingId);
        ParcelUtil.writeParcelable(parcel, 2, this.bounds, flags);
        ParcelUtil.writeCompactHeader(parcel, 3, 4);
        parcel.writeFloat(this.leftBound);
        ParcelUtil.writeCompactHeader(parcel, 4, 4);
        parcel.writeFloat(this.topBound);
        ParcelUtil.writeCompactHeader(parcel, 5, 4);
        parcel.writeFloat(this.rightBound);
        ParcelUtil.writeCompactHeader(parcel, 6, 4);
        parcel.writeFloat(this.bottomBound);
        ParcelUtil.writeCompactHeader(parcel, 7, 4);
        parcel.writeFloat(this.scaleX);
        ParcelUtil.writeCompactHeader(parcel, 8, 4);
        parcel.writeFloat(this.scaleY);
        ParcelUtil.writeCompactHeader(parcel, 9, 4);
        parcel.writeFloat(this.rotation);
        // Both lists are written as parcelable lists, landmarks under id 10 and contours under id
        // 11.
        ParcelUtil.writeParcelableList(parcel, 10, this.landmarks);
        ParcelUtil.writeParcelableList(parcel, 11, this.contours);
        ParcelUtil.endHeader(parcel, dataPosition);
    }

}
