/*
 * Immutable triple that bundles a Bitmap with an untyped Map and an int version.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapResult {
   public final Bitmap bitmap;
   public final Map map;
   public final int version;

   public BitmapResult(Bitmap bitmap, Map map, int version) {
      this.bitmap = bitmap;
      this.map = map;
      this.version = version;
   }
}
