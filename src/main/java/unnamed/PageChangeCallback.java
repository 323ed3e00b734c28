package unnamed;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.dranotix.meetup.R;

/**
 * A ViewPager2 page listener. Subclasses override what they need; made with a kind and a feed
 * holder it marks the selected page's dot: kind 0 in an ad card (PanelViewHolder), kind 3 in a
 * media post (TagBinding).
 */
public class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object holder;

    public PageChangeCallback() {
        this(-1, null);
    }

    public PageChangeCallback(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        LinearLayout dots;
        if (kind == 0) {
            dots = ((PanelViewHolder) holder).binding.dots;
        } else if (kind == 3) {
            dots = ((TagBinding) holder).binding.dots;
        } else {
            return;
        }
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundResource(i == position ? R.drawable.dot_indicator_active : R.drawable.dot_indicator_inactive);
        }
    }
}
