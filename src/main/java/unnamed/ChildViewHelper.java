package unnamed;

import android.view.View;

/**
 * Index-based child lookup plus start and end edges of a view.
 */
public interface ChildViewHelper {

  int getSpace();

  int getEndPadding();

  /**
   * @return The view at given index.
   */
  View getChildAt(int index);

  int getViewEnd(View view);

  int getViewStart(View view);
}
