package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Computes scrollbar extent, offset and range from the visible range of children.
 */
public abstract class ScrollRangeHelper {

  /**
   * @return The scroll extent, or 0 when there is nothing to measure.
   */
  public static int computeScrollExtent(
      RecyclerView.State state,
      AxisMeasurer orientation,
      View startChild,
      View endChild,
      RecyclerView.LayoutManager lm,
      boolean orientationVertical) {

    // All three methods return 0 when either count is zero or either child is null.
    int itemsCount = lm.getItemCount();
    if (itemsCount == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
      return 0;
    }

    if (!orientationVertical) {
      // Counts the spanned items: getPosition values 3 and 7 give 5.
      return Math.abs(lm.getPosition(startChild) - lm.getPosition(endChild)) + 1;
    }

    int maxChildrenStartEndDistance = orientation.getDecoratedEnd(endChild) -  orientation.getDecoratedStart(startChild);
    // Capped at orientation.getTotalSpace().
    int scrollRange = Math.min(orientation.getTotalSpace(), maxChildrenStartEndDistance);
    return scrollRange;
  }

  /**
   * @param reverseLayout Whether the views are laid out starting from the end of the list
   * @return The scroll offset, or 0 when there is nothing to measure.
   */
  public static int computeScrollOffset(
      RecyclerView.State state,
      AxisMeasurer orientation,
      View startChild,
      View endChild,
      RecyclerView.LayoutManager lm,
      boolean orientationVertical,
      boolean reverseLayout) {

    int itemsCount = lm.getItemCount();
    if (itemsCount == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
      return 0;
    }

    int minPosition = Math.min(lm.getPosition(startChild), lm.getPosition(endChild));
    int maxPosition = Math.max(lm.getPosition(startChild), lm.getPosition(endChild));
    int directionAdjustedCurrentPosition;
    // Counted from the end: with state.getItemCount() 20 and max position 14, the offset is 5 items;
    // negatives clamp to 0.
    if (reverseLayout) {
      directionAdjustedCurrentPosition =
          Math.max(
              0,
              state.getItemCount() - maxPosition - 1);
    } else {
      directionAdjustedCurrentPosition = Math.max(0, minPosition);
    }
    if (!orientationVertical) {
      return directionAdjustedCurrentPosition;
    }
    int measuredRange =
        Math.abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild));
    int measuredItemCount = Math.abs(lm.getPosition(startChild) - lm.getPosition(endChild)) + 1;
    // Example: 300 px over 3 items gives 100 px per item, so 5 items ahead give 500 plus the start
    // child's distance past orientation.getStartAfterPadding().
    float avgSizePerRow = (float) measuredRange / measuredItemCount;

    int scrollOffset = Math.round(directionAdjustedCurrentPosition * (avgSizePerRow)
        + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(startChild)));
    return scrollOffset;
  }

  /**
   * @return The scroll range, or 0 when there is nothing to measure.
   */
  public static int computeScrollRange(
      RecyclerView.State state,
      AxisMeasurer orientation,
      View startChild,
      View endChild,
      RecyclerView.LayoutManager lm,
      boolean orientationVertical) {

    int itemsCount = lm.getItemCount();
    if (itemsCount == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
      return 0;
    }

    if (!orientationVertical) {
      return state.getItemCount();
    }
    int measuredRange =
        orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild);
    int measuredItemCount = Math.abs(lm.getPosition(startChild) - lm.getPosition(endChild)) + 1;
    float rangePerRow = (float) measuredRange / measuredItemCount;
    // Extrapolates to all items and truncates: 100 px per item × 20 items gives 2000.
    return (int) (rangePerRow * state.getItemCount());
  }
}
