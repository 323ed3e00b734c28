package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.dranotix.meetup.R;

/** An alert dialog's list: the paddings it takes when the dialog has no title or no buttons. */
public class RecycleListView extends ListView {
    public final int mPaddingTopNoTitle;
    public final int mPaddingBottomNoButtons;

    public RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecycleListView);
        mPaddingBottomNoButtons = a.getDimensionPixelOffset(R.styleable.RecycleListView_paddingBottomNoButtons, -1);
        mPaddingTopNoTitle = a.getDimensionPixelOffset(R.styleable.RecycleListView_paddingTopNoTitle, -1);
        a.recycle();
    }
}
