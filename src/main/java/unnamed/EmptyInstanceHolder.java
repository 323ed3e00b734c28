/*
 * Holds one shared EMPTY instance created when the class loads, beside a volatile instance field
 * that this class never assigns.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyInstanceHolder {
   public static volatile EmptyInstanceHolder instance;
   public static final EmptyInstanceHolder EMPTY;

   static {
      EmptyInstanceHolder holder = new EmptyInstanceHolder();
      Map emptyMap = Collections.EMPTY_MAP;
      EMPTY = holder;
   }
}
