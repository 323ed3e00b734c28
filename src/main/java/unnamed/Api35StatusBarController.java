package unnamed;

import android.view.Window;

/** The bar appearance controller used from API 35. */
public final class Api35StatusBarController extends StatusBarController {
    public Api35StatusBarController(Window window) {
        super(window);
    }
}
