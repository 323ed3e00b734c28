package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll thumbs drawn over a list: a vertical one at the right edge and a horizontal one at the
 * bottom, each shown only when the content is larger than the view (and the view is at least
 * minScrollRange). ScrollListener kind 1 sizes and places them as the list scrolls. State 0 hides
 * them, 1 shows them.
 */
public final class FastScrollbar extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public final int minScrollRange;
    public final int thickness;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int viewWidth;
    public int viewHeight;
    public boolean needVertical;
    public boolean needHorizontal;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;
    public int state;

    public FastScrollbar(RecyclerView recyclerView, int thickness, int minScrollRange, int color) {
        this.recyclerView = recyclerView;
        this.thickness = thickness;
        this.minScrollRange = minScrollRange;
        this.paint.setColor(color);
        recyclerView.addItemDecoration(this);
        recyclerView.addOnScrollListener(new ScrollListener(1, this));
    }

    public void setState(int state) {
        this.state = state;
        this.recyclerView.invalidate();
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The sizes the next scroll measures against.
        this.viewWidth = parent.getWidth();
        this.viewHeight = parent.getHeight();
        if (this.state == 0) {
            return;
        }
        if (this.needVertical) {
            int top = this.verticalThumbCenterY - this.verticalThumbHeight / 2;
            canvas.drawRect(this.viewWidth - this.thickness, top, this.viewWidth, top + this.verticalThumbHeight, this.paint);
        }
        if (this.needHorizontal) {
            int left = this.horizontalThumbCenterX - this.horizontalThumbWidth / 2;
            canvas.drawRect(left, this.viewHeight - this.thickness, left + this.horizontalThumbWidth, this.viewHeight, this.paint);
        }
    }
}
