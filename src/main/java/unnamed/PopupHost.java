package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view that shows popups over itself, in several roles. Player controls: the player, the
 * expanded (full screen) flag and the settings window listing the options or the tracks next to
 * an anchor. Floating popup: a popup window kept margin pixels inside the view. Action mode
 * (window host): the action mode view and its popup, and the panel menus to rebuild.
 */
public class PopupHost extends FrameLayout {
    public final Context context;
    public Player player;
    public boolean expanded;
    public View anchorView;
    public final RecyclerView settingsView;
    public final PopupWindow settingsWindow;
    public RecyclerView.Adapter optionsAdapter;
    public RecyclerView.Adapter tracksAdapter;
    /** The settings list (row titles and the current value of each, e.g. the audio track). */
    public MultiTypeListAdapter2 settingsAdapter;
    /** Floating popup role. */
    public int margin;
    public PopupWindow popupWindow;
    /** Action mode role. */
    public androidx.appcompat.widget.ActionBarContextView modeView;
    /** The running fade of the action-mode view, or null. */
    public PropertyAnimator animator;
    public View decorView;
    public PopupWindow popup;
    public PopupWindow actionModePopup;
    public View actionModeView;
    public View subDecor;
    public boolean subDecorInstalled;
    /** Panel menus waiting to be rebuilt (bit 0 the options panel, bit 12 the action bar). */
    public int invalidatePanelMenuFeatures;
    public boolean invalidatePanelMenuPosted;

    public PopupHost(Context context) {
        super(context);
        this.context = context;
        this.settingsView = new RecyclerView(context);
        this.settingsView.setLayoutManager(new LinearLayoutManager(context));
        this.settingsWindow = new PopupWindow(this.settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        requestLayout();
    }

    /** Shows adapter's list in the settings window, below anchor. */
    public void showSettingsWindow(RecyclerView.Adapter adapter, View anchor) {
        this.settingsView.setAdapter(adapter);
        if (this.settingsWindow.isShowing()) {
            this.settingsWindow.dismiss();
        }
        this.settingsWindow.showAsDropDown(anchor);
    }

    /** Keeps the floating popup inside the view, margin pixels from each side. */
    public void updateLayout() {
        if (this.popupWindow == null) {
            return;
        }
        View content = this.popupWindow.getContentView();
        int maxWidth = Math.max(0, getWidth() - 2 * this.margin);
        content.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        this.popupWindow.setWidth(Math.min(content.getMeasuredWidth(), maxWidth));
        this.popupWindow.setHeight(content.getMeasuredHeight());
    }

    public void dismissPopup() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    /** Hides the view and every popup it shows. */
    public void hide() {
        dismissPopup();
        if (this.settingsWindow.isShowing()) {
            this.settingsWindow.dismiss();
        }
        setVisibility(View.GONE);
    }

    /** Back closes an open settings window or popup first. */
    public void onBackPressed() {
        if (this.settingsWindow.isShowing()) {
            this.settingsWindow.dismiss();
            return;
        }
        dismissPopup();
    }

    /** Rebuilds the menu of the given panel: the host screen's options menu. */
    public void doInvalidatePanelMenu(int featureId) {
        if (this.context instanceof Activity) {
            ((Activity) this.context).invalidateOptionsMenu();
        }
    }
}
