/*
 * Reads and toggles the light status bar look of one Window through the decor view's system UI
 * visibility bit 0x2000 (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR).
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class LightStatusBarController extends StatusBarController {
    public final Window window;

    public LightStatusBarController(final Window window) {
        super(window);
        this.window = window;
    }

    @Override
    public final boolean isLightStatusBar() {
        return (this.window.getDecorView().getSystemUiVisibility() & 0x2000) != 0x0;
    }

    @Override
    public final void setLightStatusBar(final boolean b) {
        final Window window = this.window;
        if (b) {
            // Turning it on clears FLAG_TRANSLUCENT_STATUS and sets
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; turning it off leaves these window flags as they
            // are.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            final View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
        }
        else {
            final View decorView2 = window.getDecorView();
            // The mask clears only the 0x2000 bit, keeping every other visibility flag.
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & 0xFFFFDFFF);
        }
    }
}
