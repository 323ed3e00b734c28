package unnamed;

import android.view.Window;

/** The bar appearance controller used from API 26. */
public final class Api26StatusBarController extends StatusBarController {
    public Api26StatusBarController(Window window) {
        super(window);
    }
}
