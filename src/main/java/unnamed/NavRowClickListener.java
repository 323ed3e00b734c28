package unnamed;

import android.view.View;

import com.dranotix.dranotix.feed.NativeBottomNavView;

/**
 * A tap on a bottom navigation row: hands the row's tag to the bar's item click callback, if one
 * is set.
 */
public final class NavRowClickListener implements View.OnClickListener {
    public final NativeBottomNavView navView;
    public final NavRow row;

    public NavRowClickListener(NativeBottomNavView navView, NavRow row) {
        this.navView = navView;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        ResultCallback9 callback = this.navView.getOnItemClick();
        if (callback != null) {
            callback.invoke(this.row.tag);
        }
    }
}
