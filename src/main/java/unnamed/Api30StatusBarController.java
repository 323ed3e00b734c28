package unnamed;

import android.view.Window;

/** The bar appearance controller used from API 30. */
public final class Api30StatusBarController extends StatusBarController {
    public Api30StatusBarController(Window window) {
        super(window);
    }
}
