/*
 * Parcelable record holding a playback-flags parcel, two booleans, two int arrays and a mode. It
 * is written as one header-framed block whose fields carry ids 1 to 6. The booleans and mode use
 * compact four-byte headers. Each array uses begin and end headers and is left out entirely when
 * null, so a reader must treat ids 4 and 6 as optional. The four selected fields are not written,
 * so they do not survive parcelling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectionState extends ParcelableBase {
   public static final Parcelable.Creator<SelectionState> CREATOR = new SelectionStateCreator(9);

   public final PlaybackFlagsParcel state;
   public final boolean selectAll;
   public final boolean multiSelect;
   public final int[] ids;
   public final int mode;
   public final int[] extraIds;
   /** Picker role: the choices FieldSetter stores (key, value, amount, option). */
   public String selectedKey;
   public int selectedValue;
   public int selectedAmount;
   public String selectedOption;

   public SelectionState(
         PlaybackFlagsParcel state,
   boolean selectAll,
   boolean multiSelect,
   int[] ids,
   int mode,
   int[] extraIds
   ) {
      this.state = state;
      this.selectAll = selectAll;
      this.multiSelect = multiSelect;
      this.ids = ids;
      this.mode = mode;
      this.extraIds = extraIds;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // beginHeader returns a start position that the endHeader call at the end needs in order to
      // close the block.
      int header = ParcelUtil.beginHeader(parcel, 20293);

      ParcelUtil.writeParcelable(parcel, 1, state, flags);
      ParcelUtil.writeCompactHeader(parcel, 2, 4);
      // Booleans are written as the int 1 or 0 under a four-byte header.
      parcel.writeInt(selectAll ? 1 : 0);
      ParcelUtil.writeCompactHeader(parcel, 3, 4);
      parcel.writeInt(multiSelect ? 1 : 0);
      // A null array writes no field at all, not an empty one.
      if (this.ids != null) {
         int startPos = ParcelUtil.beginHeader(parcel, 4);
         parcel.writeIntArray(this.ids);
         ParcelUtil.endHeader(parcel, startPos);
      }
      ParcelUtil.writeCompactHeader(parcel, 5, 4);
      parcel.writeInt(mode);
      if (this.extraIds != null) {
         int startPos = ParcelUtil.beginHeader(parcel, 6);
         parcel.writeIntArray(this.extraIds);
         ParcelUtil.endHeader(parcel, startPos);
      }
      ParcelUtil.endHeader(parcel, header);
   }
}
