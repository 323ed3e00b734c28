package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * layoutManager holds either a RecyclerView.LayoutManager or a HelperHost. The two constructors start mLayoutState at
 * Integer.MIN_VALUE or 0 and pick a different scratch object.
 */
public abstract class oh1 {
   public final Object layoutManager;
   public int mLayoutState;
   public final Object scratch;

   public oh1(RecyclerView.LayoutManager layoutManager) {
      this.mLayoutState = Integer.MIN_VALUE;
      this.scratch = new Rect();
      this.layoutManager = layoutManager;
   }

   /**
    * Orientation 0 or 1 selects an AxisHelper; any other value goes to throwIllegalArgument.
    */
   public static oh1 createHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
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

   public oh1(HelperHost host) {
      this.mLayoutState = 0;
      this.scratch = new HelperCache();
      this.layoutManager = host;
   }

   public abstract int b(View view);

   public abstract int c(View view);

   public abstract int d(View view);

   public abstract int e(View view);

   public abstract int f();

   public abstract int g();

   public abstract int h();

   public abstract int i();

   public abstract int j();

   public abstract int k();

   public abstract int l();

   public abstract int m(View view);

   public abstract int n(View view);

   public abstract void o(int offset);
}
