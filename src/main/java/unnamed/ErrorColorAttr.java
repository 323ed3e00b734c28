/*
 * Supplies the unresolved resource id of the colorError theme attribute.
 */
package unnamed;

import com.dranotix.meetup.R;

public abstract class ErrorColorAttr {
   public static int errorColorAttr() {
      return R.attr.colorError;
   }
}
