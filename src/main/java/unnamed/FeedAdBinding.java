package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of item_feed_ad_card: photo pager with dots, title, price, sponsor and "Shop now".
 */
public final class FeedAdBinding {
    public LinearLayout root;
    public LinearLayout dots;
    public ViewPager2 pager;
    public TextView price;
    public TextView shopNow;
    public TextView sponsor;
    public TextView title;
}
