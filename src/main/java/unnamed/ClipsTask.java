package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The clips tab's posted tasks: kind 0 moves on to the next clip once the current one has ended
 * (checked every second), kind 1 starts the clip on screen.
 */
public final class ClipsTask implements Runnable {
    public final MeetupClipsFragment fragment;
    public final int kind;

    public ClipsTask(MeetupClipsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        MeetupClipsFragment f = fragment;
        if (f.binding == null || f.adapter == null) {
            return;
        }
        ViewPager2 pager = f.binding.pager;
        int count = f.adapter.getItemCount();
        if (kind == 1) {
            if (count > 0) {
                f.adapter.setSelectedPosition(pager.getCurrentItem());
            }
            return;
        }
        int next = pager.getCurrentItem() + 1;
        if (f.autoRefresh.isEnded() && next < count) {
            pager.setCurrentItem(next, true);
        }
        f.mainHandler.postDelayed(this, 1000L);
    }
}
