/*
 * Value object pairing a Drawable with a mirrored flag and a ScaleMode; two items are equal when
 * their drawables match under Intrinsics.areEqual and both the flag and the mode match.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableItem extends DrawableWrapperBase {
   public final Drawable drawable;
   public final boolean mirrored;
   public final ScaleMode scaleMode;

   public DrawableItem(Drawable drawable, boolean mirrored, ScaleMode scaleMode) {
      this.drawable = drawable;
      this.mirrored = mirrored;
      this.scaleMode = scaleMode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DrawableItem) {
            DrawableItem item = (DrawableItem)other;
            if (Intrinsics.areEqual(this.drawable, item.drawable) && this.mirrored == item.mirrored && this.scaleMode == item.scaleMode) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the same three fields that equals compares, so equal items hash alike. hashCode is
      // called on drawable and scaleMode directly, so both must be non-null here.
      return this.scaleMode.hashCode() + HashUtils.combineBooleanHash(this.drawable.hashCode() * 31, 31, this.mirrored);
   }
}
