/*
 * Holds four display metrics and writes them to a Parcel as numbered fields inside a header. The
 * reading side must use the same field ids to read them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MetricsParcel extends ParcelableBase {
  public static final Parcelable.Creator<MetricsParcel> CREATOR = new ParcelCreator(11);
  public final int mode;
  public final float scaleX;
  public final float scaleY;
  public final int level;

  public MetricsParcel(int mode, float scaleX, float scaleY, int level) {
    this.mode = mode;
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.level = level;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The ticket returned here must be passed to endHeader so the header can be closed once all
    // fields are written.
    int ticket = ParcelUtil.beginHeader(dest, 20293);
    // Each field is written as an id and a size of 4 bytes, which fits one int or float.
    ParcelUtil.writeCompactHeader(dest, 1, 4);
    dest.writeInt(mode);
    ParcelUtil.writeCompactHeader(dest, 2, 4);
    dest.writeFloat(scaleX);
    ParcelUtil.writeCompactHeader(dest, 3, 4);
    dest.writeFloat(scaleY);
    ParcelUtil.writeCompactHeader(dest, 4, 4);
    dest.writeInt(level);
    ParcelUtil.endHeader(dest, ticket);
  }
}
