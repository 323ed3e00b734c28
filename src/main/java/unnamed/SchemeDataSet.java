/*
 * Parcelable set of DRM scheme entries plus a scheme type. The entries are sorted by uuid through
 * the set's own compare, and equals compares the arrays entry by entry in that order. The Parcel
 * constructor reads back the type and the array in the order writeToParcel wrote them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class SchemeDataSet implements Comparator, Parcelable {

  public static final Parcelable.Creator<SchemeDataSet> CREATOR =
      new SwitchingCreator(5);

  public final String schemeType;
  public final int schemeCount;
  public final DrmSchemeEntry[] schemeDatas;
  /**
   * Cached hash code in which 0 means not yet computed, so a set whose real hash is 0 recomputes
   * it on every call.
   */
  public int hash;

  public SchemeDataSet(Parcel in) {
    schemeType = in.readString();
    DrmSchemeEntry[] entries = in.createTypedArray(DrmSchemeEntry.CREATOR);
    String platformTag = MediaUtil.DEVICE_INFO;
    schemeDatas = entries;
    schemeCount = schemeDatas.length;
  }

  /**
   * With mandatory true, the entries are cloned before sorting and the caller's array keeps its
   * order. With false, the caller's array is sorted in place and shared.
   */
  public SchemeDataSet(
      String schemeType,
      boolean mandatory,
      DrmSchemeEntry... schemeDatas) {
    this.schemeType = schemeType;
    if (mandatory) {
      schemeDatas = schemeDatas.clone();
    }
    // Sorting uses this as the comparator. compare reads only uuids and no fields of this set, so
    // it works before the fields are set.
    Arrays.sort(schemeDatas, this);
    this.schemeDatas = schemeDatas;
    this.schemeCount = schemeDatas.length;
  }

  public SchemeDataSet withSchemeType(String schemeType) {
    if (Objects.equals(this.schemeType, schemeType)) {
      return this;
    }
    // Returns this when the type is unchanged; otherwise the new set shares this set's entry
    // array.
    return new SchemeDataSet(schemeType, false, schemeDatas);
  }

  /** Implementation of {@link java.util.Comparator#compare} comparing {@link DrmSchemeEntry#uuid}. */
  @Override
  public int compare(Object left, Object right) {
    DrmSchemeEntry first = (DrmSchemeEntry) left;
    DrmSchemeEntry second = (DrmSchemeEntry) right;
    UUID nilUuid = MediaConstants.NIL_UUID;
    // A nil first uuid counts as greater unless the second is also nil, which gives 0.
    return nilUuid.equals(first.uuid)
        ? (nilUuid.equals(second.uuid) ? 0 : 1)
        : first.uuid.compareTo(second.uuid);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    SchemeDataSet other = (SchemeDataSet) obj;
    return Objects.equals(schemeType, other.schemeType)
        && Arrays.equals(schemeDatas, other.schemeDatas);
  }

  @Override
  public int hashCode() {
    if (hash == 0) {
      int result = (schemeType == null ? 0 : schemeType.hashCode());
      result = 31 * result + Arrays.hashCode(schemeDatas);
      hash = result;
    }
    return hash;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(schemeType);
    dest.writeTypedArray(schemeDatas, 0);
  }
}
