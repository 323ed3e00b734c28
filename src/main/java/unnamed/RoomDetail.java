/*
 * An immutable value holder for a room and the current user's membership in it, with value
 * equality over all seven fields. equals compares the fields in a fixed order and treats only
 * photoThumbUrl as nullable. hashCode mixes the same fields, so equal objects hash equally.
 * toString names every field.
 */
package unnamed;

/**
 * @param photoThumbUrl nullable
 */
public final class RoomDetail {
   public final long myUserId;
   public final String myRole;
   public final long id;
   public final String roomNumber;
   public final String name;
   public final String photoThumbUrl;
   public final boolean muted;

   public RoomDetail(long id, String roomNumber, String name, String photoThumbUrl, String myRole, long myUserId, boolean muted) {
      this.id = id;
      this.roomNumber = roomNumber;
      this.name = name;
      this.photoThumbUrl = photoThumbUrl;
      this.myRole = myRole;
      this.myUserId = myUserId;
      this.muted = muted;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity case returns true before any field is compared.
      if(this != other) {
         if(!(other instanceof RoomDetail)) {
            return false;
         } else {
            RoomDetail detail = (RoomDetail)other;
            if(this.id != detail.id) {
               return false;
            } else if(!this.roomNumber.equals(detail.roomNumber)) {
               return false;
            } else if(!this.name.equals(detail.name)) {
               return false;
            } else if(!Intrinsics.areEqual(this.photoThumbUrl, detail.photoThumbUrl)) {
               return false;
            } else if(!this.myRole.equals(detail.myRole)) {
               return false;
            } else if(this.myUserId != detail.myUserId) {
               return false;
            } else {
               return this.muted == detail.muted;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The running hash is multiplied by 31 before each field is folded in. A null photo
      // contributes 0, which matches areEqual treating two nulls as equal.
      int hash = Long.hashCode(this.id);
      hash = StringHelpers.combineStringHash(hash * 31, this.roomNumber, 31);
      hash = StringHelpers.combineStringHash(hash, this.name, 31);
      String photo = this.photoThumbUrl;
      int photoHash;
      if(photo == null) {
         photoHash = 0;
      } else {
         photoHash = photo.hashCode();
      }

      int result = hash + photoHash;
      hash = StringHelpers.combineStringHash(result * 31, this.myRole, 31);
      long userId = this.myUserId;
      result = DrawableFactory.hashStep(hash, 31, userId);
      // The muted flag's hash is added last, with no further multiplication.
      return Boolean.hashCode(this.muted) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RoomDetail(id=");
      builder.append(this.id);
      builder.append(", roomNumber=");
      builder.append(this.roomNumber);
      // Registry.appendFields appends the name and photo labels and values, so the output stays in
      // field order.
      Registry.appendFields(builder, ", name=", this.name, ", photoThumbUrl=", this.photoThumbUrl);
      builder.append(", myRole=");
      builder.append(this.myRole);
      builder.append(", myUserId=");
      builder.append(this.myUserId);
      builder.append(", muted=");
      builder.append(this.muted);
      builder.append(')');
      return builder.toString();
   }
}
