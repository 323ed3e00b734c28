/*
 * Shows a one-item popup menu for a post's owner. Choosing the item opens a confirmation dialog,
 * and confirming sends the block request off the main thread. The result comes back on the main
 * thread as a toast, and on success the onBlocked callback runs.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.dranotix.meetup.R;

import org.json.JSONObject;

/** The more menu of a clip: block its owner (after a confirmation); onBlocked then gets the owner's user id. */
public final class PostMoreMenu {
    private PostMoreMenu() {
    }

    public static void show(Activity activity, View anchor, FeedPost post, ResultCallback9 onBlocked) {
        // A null handle falls back to a generic name, used in the menu item, the dialog title and
        // the toasts.
        String name = post.handle != null ? "@" + post.handle : "this user";
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenu().add(0, 1, 0, "Block " + name);
        menu.setOnMenuItemClickListener(item -> {
            new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme)
                    .setTitle("Block " + name + "?")
                    .setMessage("You won't see their posts anymore, and they won't be able to message you.")
                    .setPositiveButton("Block", (dialog, which) -> ProfileApi.EXECUTOR.execute(() -> {
                        // Runs on ProfileApi.EXECUTOR, with the post's user id in the path and an
                        // empty form body; the result is handed to MAIN_HANDLER for the toast and
                        // callback.
                        JSONObject json = ProfileApi.postForm("/meetup/block/" + post.userId, "");
                        ProfileApi.MAIN_HANDLER.post(() -> {
                            // A null answer, or one without ok set to true, counts as failure, and
                            // onBlocked is then not called.
                            if (json != null && json.optBoolean("ok")) {
                                Toast.makeText(activity, "Blocked " + name, Toast.LENGTH_SHORT).show();
                                onBlocked.invoke(post.userId);
                            } else {
                                Toast.makeText(activity, "Couldn't do that. Try again.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }))
                    .setNegativeButton("Cancel", null)
                    .show();
            return true;
        });
        menu.show();
    }
}
