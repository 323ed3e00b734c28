/*
 * Receives a loaded bitmap with its extras map, builds a load result for a key, and sets an error
 * resource.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageLoadListener {
  void onBitmapLoaded(ExtrasKey extrasKey, Bitmap bitmap, Map map);

  BitmapWithExtras createLoadResult(ExtrasKey extrasKey);

  void setErrorResource(int widthHeight);
}
