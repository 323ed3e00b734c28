/*
 * Immutable value for one action-sheet entry: an icon resource id, a label, a destructive flag and
 * the Action2 to run. Equality, hashing and toString all work field by field over those four
 * values.
 */
package unnamed;

public final class ActionSheetItem {
   public final int iconRes;
   public final String label;
   public final boolean destructive;
   public final Action2 action;

   public ActionSheetItem(int iconRes, String label, boolean destructive, Action2 action) {
      this.iconRes = iconRes;
      this.label = label;
      this.destructive = destructive;
      this.action = action;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionSheetItem)) {
         return false;
      } else {
         ActionSheetItem that = (ActionSheetItem) other;
         // Fields are compared in declaration order and the first difference returns false. The
         // label and the action go through Intrinsics.areEqual rather than reference comparison.
         if (this.iconRes != that.iconRes) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
         } else if (this.destructive != that.destructive) {
            return false;
         } else {
            return Intrinsics.areEqual(this.action, that.action);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from iconRes times 31 and folds in label, then destructive, using 31 as the
      // multiplier each time. Action is added last with a direct hashCode call, so a null action
      // throws here.
      int hash = HashUtils.combineBooleanHash(DataClassSupport.mixHash(Integer.hashCode(this.iconRes) * 31, this.label, 31), 31, this.destructive);
      return this.action.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "ActionSheetItem(iconRes="
         + this.iconRes
         + ", label="
         + this.label
         + ", destructive="
         + this.destructive
         + ", action="
         + this.action
         + ")";
   }
}
