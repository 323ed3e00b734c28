/*
 * Thin static wrappers, each making one platform call on a ShortcutInfo.Builder, an EditorInfo or
 * a ShortcutManager, with the messaging service as the builder's context. noOp does nothing.
 */
package unnamed;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

import com.dranotix.dranotix.DranotixMessagingService;

import java.util.List;

public abstract class ShortcutHelper {
    public static ShortcutInfo.Builder newBuilder(DranotixMessagingService service, String id) {
        return new ShortcutInfo.Builder(service, id);
    }

    public static void noOp() {
    }

    /**
     * Rank 0 is the lowest rank value a shortcut can take.
     */
    public static void resetRank(ShortcutInfo.Builder builder) {
        builder.setRank(0);
    }

    public static void applyIcon(ShortcutInfo.Builder builder, Icon icon) {
        builder.setIcon(icon);
    }

    public static void applyExtras(ShortcutInfo.Builder builder, PersistableBundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        // The array reference is stored directly, so later changes to strArr show in the editor
        // info.
        editorInfo.contentMimeTypes = strArr;
    }

    public static void clearLongLabel(ShortcutInfo.Builder builder) {
        builder.setLongLabel(null);
    }

    public static void addShortcuts(ShortcutManager shortcutManager, List list) {
        shortcutManager.addDynamicShortcuts(list);
    }

    public static void clearDisabledMessage(ShortcutInfo.Builder builder) {
        builder.setDisabledMessage(null);
    }
}
