/*
 * Abstract measurer of a layout's children along one axis: subclasses report decorated starts,
 * ends and sizes, padding, total space and measure modes, and can shift every child, while
 * createHelper turns an orientation into a subclass for a RecyclerView.LayoutManager.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * layoutManager holds either a RecyclerView.LayoutManager or a HelperHost. The two constructors start mLayoutState at
 * Integer.MIN_VALUE or 0 and pick a different scratch object.
 */
public abstract class AxisMeasurer {
   public final Object layoutManager;
   public int mLayoutState;
   public final Object scratch;

   public AxisMeasurer(RecyclerView.LayoutManager layoutManager) {
      this.mLayoutState = Integer.MIN_VALUE;
      this.scratch = new Rect();
      this.layoutManager = layoutManager;
   }

   /**
    * Orientation 0 or 1 selects an AxisHelper; any other value goes to throwIllegalArgument.
    */
   public static AxisMeasurer createHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
      // Orientation 0 gives a horizontal AxisHelper and 1 a vertical one; any other value, such as
      // 2, reaches Logger2.fail, and if that call returns the caller gets null.
      if (orientation != 0) {
         if (orientation == 1) {
            return new AxisHelper(layoutManager, 1);
         } else {
            Logger2.fail("invalid orientation");
            return null;
         }
      } else {
         return new AxisHelper(layoutManager, 0);
      }
   }

   /**
    * This constructor leaves mLayoutState at 0, whereas the LayoutManager one starts it at
    * Integer.MIN_VALUE.
    */
   public AxisMeasurer(HelperHost host) {
      this.mLayoutState = 0;
      this.scratch = new HelperCache();
      this.layoutManager = host;
   }

   public abstract int getDecoratedEnd(View view);

   public abstract int getDecoratedMeasurement(View view);

   public abstract int getDecoratedMeasurementInOther(View view);

   public abstract int getDecoratedStart(View view);

   public abstract int getEnd();

   public abstract int getEndAfterPadding();

   public abstract int getEndPadding();

   public abstract int getMode();

   public abstract int getModeInOther();

   public abstract int getStartAfterPadding();

   public abstract int getTotalSpace();

   public abstract int getTransformedEndWithDecoration(View view);

   public abstract int getTransformedStartWithDecoration(View view);

   /**
    * Moves all children by the same amount along this axis only; the other axis is unchanged.
    */
   public abstract void offsetChildren(int offset);
}
