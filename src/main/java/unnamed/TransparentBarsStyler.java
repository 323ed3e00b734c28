/*
 * Makes the status and navigation bars transparent and draws content edge to edge, then sets light
 * or dark bar icons through a controller chosen by SDK level. Before that, it scans the root
 * view's direct children for a tag that is a four-item list headed by an AnimationTrack.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class TransparentBarsStyler extends WindowStyler {
    @Override // unnamed.WindowStyler
    public void apply(InsetsSnapshot insetsSnapshot, InsetsSnapshot otherInsetsSnapshot, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        // These getClass() calls throw for any null argument before the window is changed.
        insetsSnapshot.getClass();
        otherInsetsSnapshot.getClass();
        window.getClass();
        view.getClass();
        WindowFitHelper.setFitSystemWindows(window, false);
        // Colour 0 is ARGB with zero alpha, so both bars become fully transparent.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        // A root view that is not a ViewGroup skips the child scan.
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            int next;
            // next is set before the body runs, and a null child throws IndexOutOfBoundsException;
            // the scan stops at the first child whose tag matches.
            for (int index = 0; index < viewGroup.getChildCount(); index = next) {
                next = index + 1;
                View child = viewGroup.getChildAt(index);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                Object tag = child.getTag();
                if (tag instanceof List) {
                    List list = (List) tag;
                    if (list.size() == 4 && (list.get(0) instanceof AnimationTrack)) {
                        for (Object item : (Iterable) tag) {
                        }
                        break;
                    }
                }
            }
        }
        WindowEdgeHelper.enableEdgeToEdge(window);
        int i = Build.VERSION.SDK_INT;
        // The newest level that applies wins. Example: SDK 33 gets Api30StatusBarController, 35
        // and above get Api35, and anything below 26 falls back to LightStatusBarController.
        StatusBarController statusBarController = i >= 35 ? new Api35StatusBarController(window) : i >= 30 ? new Api30StatusBarController(window) : i >= 26 ? new Api26StatusBarController(window) : new LightStatusBarController(window);
        // The flags are inverted because the controller takes "light": a dark status bar request
        // passes false here.
        statusBarController.setLightStatusBar(!darkStatusBar);
        statusBarController.setLightNavigationBar(!darkNavigationBar);
    }
}
