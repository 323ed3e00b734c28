package unnamed;

import android.view.Window;

/** The bar appearance controller used below API 26. */
public final class LightStatusBarController extends StatusBarController {
    public LightStatusBarController(Window window) {
        super(window);
    }
}
