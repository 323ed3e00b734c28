package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The shop grid's spans: the first rows (the shop header) take the whole two-column row, every
 * item after them one column.
 */
public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
    public final int fullWidthRows;

    public SpanSizeLookupImpl(int fullWidthRows) {
        this.fullWidthRows = fullWidthRows;
    }

    @Override
    public int getSpanSize(int position) {
        return position < fullWidthRows ? 2 : 1;
    }
}
