package unnamed;

import android.view.View;

/** An action a view offers (e.g. to accessibility services); true when it was carried out. */
public interface ViewCommand {
    boolean hideSheet(View view);
}
