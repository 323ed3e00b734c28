package unnamed;

import android.view.View;

/** Swallows a long press, so the row's own long-press menu stays shut in select mode. */
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
