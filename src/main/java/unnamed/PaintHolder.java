/*
 * Shares one Paint made with flags 3, which is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintHolder {
  public static final Paint paint = new Paint(3);
}
