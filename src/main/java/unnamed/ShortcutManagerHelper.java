package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher shortcuts of the app: one each for the feed, the chat inbox and the updates, each
 * opening the main screen on that path.
 */
public final class ShortcutManagerHelper {
    private ShortcutManagerHelper() {
    }

    /** Sets the dynamic shortcuts; a launcher without shortcut support is left alone. */
    public static void updateShortcuts(Context context) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return;
        }
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        shortcuts.add(shortcut(context, "feed", R.string.shortcut_feed, "/meetup/feed"));
        shortcuts.add(shortcut(context, "chat", R.string.shortcut_chat, "/meetup/chat"));
        shortcuts.add(shortcut(context, "updates", R.string.shortcut_updates, "/meetup/updates"));
        try {
            manager.setDynamicShortcuts(shortcuts);
        } catch (RuntimeException e) {
            // rate-limited or refused by the launcher; the old shortcuts stay
        }
    }

    private static ShortcutInfo shortcut(Context context, String id, int label, String path) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .putExtra("url", path);
        return new ShortcutInfo.Builder(context, id)
                .setShortLabel(context.getString(label))
                .setIcon(Icon.createWithResource(context, R.mipmap.ic_launcher))
                .setIntent(intent)
                .build();
    }
}
