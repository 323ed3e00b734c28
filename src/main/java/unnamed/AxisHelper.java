package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The oh1 measurements of a LayoutManager along one axis (0 horizontal, 1 vertical), read through
 * RecyclerView's OrientationHelper.
 */
public final class AxisHelper extends oh1 {
    public final OrientationHelper axis;

    public AxisHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.axis = OrientationHelper.createOrientationHelper(layoutManager, orientation);
    }

    /** Decorated end of the view. */
    @Override
    public int b(View view) {
        return this.axis.getDecoratedEnd(view);
    }

    /** Decorated size of the view along the axis. */
    @Override
    public int c(View view) {
        return this.axis.getDecoratedMeasurement(view);
    }

    /** Decorated size of the view across the axis. */
    @Override
    public int d(View view) {
        return this.axis.getDecoratedMeasurementInOther(view);
    }

    /** Decorated start of the view. */
    @Override
    public int e(View view) {
        return this.axis.getDecoratedStart(view);
    }

    /** End of the layout. */
    @Override
    public int f() {
        return this.axis.getEnd();
    }

    /** End of the layout less its end padding. */
    @Override
    public int g() {
        return this.axis.getEndAfterPadding();
    }

    /** End padding. */
    @Override
    public int h() {
        return this.axis.getEndPadding();
    }

    /** Measure spec mode along the axis. */
    @Override
    public int i() {
        return this.axis.getMode();
    }

    /** Measure spec mode across the axis. */
    @Override
    public int j() {
        return this.axis.getModeInOther();
    }

    /** Start of the layout after its start padding. */
    @Override
    public int k() {
        return this.axis.getStartAfterPadding();
    }

    /** Space between the paddings. */
    @Override
    public int l() {
        return this.axis.getTotalSpace();
    }

    /** End of the view with decoration and transforms. */
    @Override
    public int m(View view) {
        return this.axis.getTransformedEndWithDecoration(view);
    }

    /** Start of the view with decoration and transforms. */
    @Override
    public int n(View view) {
        return this.axis.getTransformedStartWithDecoration(view);
    }

    /** Moves every child by offset along the axis. */
    @Override
    public void o(int offset) {
        this.axis.offsetChildren(offset);
    }
}
