package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Auto-advance of an ad card's photo pager: every 3.5 s the next photo, wrapping to the first.
 * Runs on the holder's main handler until the holder drops it.
 */
public final class PanelState implements Runnable {
    public final PanelViewHolder holder;
    public final int count;
    public int page;

    public PanelState(PanelViewHolder holder, int count, int page) {
        this.holder = holder;
        this.count = count;
        this.page = page;
    }

    @Override
    public void run() {
        if (holder.panelState != this || count <= 1) {
            return;
        }
        ViewPager2 pager = holder.binding.pager;
        page = (pager.getCurrentItem() + 1) % count;
        pager.setCurrentItem(page, true);
        holder.mainHandler.postDelayed(this, 3500L);
    }
}
