package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An AxisMeasurer for a LayoutManager along one axis (0 horizontal, 1 vertical), read through
 * RecyclerView's OrientationHelper.
 */
public final class AxisHelper extends AxisMeasurer {
    public final OrientationHelper axis;

    public AxisHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.axis = OrientationHelper.createOrientationHelper(layoutManager, orientation);
    }

    /** Decorated end of the view. */
    @Override
    public int getDecoratedEnd(View view) {
        return this.axis.getDecoratedEnd(view);
    }

    /** Decorated size of the view along the axis. */
    @Override
    public int getDecoratedMeasurement(View view) {
        return this.axis.getDecoratedMeasurement(view);
    }

    /** Decorated size of the view across the axis. */
    @Override
    public int getDecoratedMeasurementInOther(View view) {
        return this.axis.getDecoratedMeasurementInOther(view);
    }

    /** Decorated start of the view. */
    @Override
    public int getDecoratedStart(View view) {
        return this.axis.getDecoratedStart(view);
    }

    /** End of the layout. */
    @Override
    public int getEnd() {
        return this.axis.getEnd();
    }

    /** End of the layout less its end padding. */
    @Override
    public int getEndAfterPadding() {
        return this.axis.getEndAfterPadding();
    }

    /** End padding. */
    @Override
    public int getEndPadding() {
        return this.axis.getEndPadding();
    }

    /** Measure spec mode along the axis. */
    @Override
    public int getMode() {
        return this.axis.getMode();
    }

    /** Measure spec mode across the axis. */
    @Override
    public int getModeInOther() {
        return this.axis.getModeInOther();
    }

    /** Start of the layout after its start padding. */
    @Override
    public int getStartAfterPadding() {
        return this.axis.getStartAfterPadding();
    }

    /** Space between the paddings. */
    @Override
    public int getTotalSpace() {
        return this.axis.getTotalSpace();
    }

    /** End of the view with decoration and transforms. */
    @Override
    public int getTransformedEndWithDecoration(View view) {
        return this.axis.getTransformedEndWithDecoration(view);
    }

    /** Start of the view with decoration and transforms. */
    @Override
    public int getTransformedStartWithDecoration(View view) {
        return this.axis.getTransformedStartWithDecoration(view);
    }

    /** Moves every child by offset along the axis. */
    @Override
    public void offsetChildren(int offset) {
        this.axis.offsetChildren(offset);
    }
}
