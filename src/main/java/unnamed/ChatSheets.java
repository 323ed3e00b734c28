package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** Small pickers of the chat screen. */
public final class ChatSheets {
    /** The quick reactions offered on a message. */
    public static final String[] REACTIONS = {"\u2764\ufe0f", "\ud83d\ude02", "\ud83d\ude2e", "\ud83d\ude22", "\ud83d\udc4d", "\ud83d\udd25"};

    private ChatSheets() {
    }

    /** Lets the user pick a reaction; the chosen emoji goes to {@code onPick}. */
    public static void showPicker(Activity activity, ResultCallback9 onPick) {
        new AlertDialog.Builder(activity)
                .setTitle("React")
                .setItems(REACTIONS, (dialog, which) -> onPick.invoke(REACTIONS[which]))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
