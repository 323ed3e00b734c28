package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

/** Publishes conversation shortcuts with the platform's shortcut manager (Android 7.1+). */
public final class ShortcutPublisher {

    private ShortcutPublisher() {
    }

    /** Adds or updates the dynamic shortcut; the oldest one goes when the launcher's limit is hit. */
    public static void pushDynamicShortcut(Context context, ShortcutBuilder shortcut) {
        if (Build.VERSION.SDK_INT < 25) {
            return;
        }
        ShortcutManager manager = (ShortcutManager) context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return;
        }
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, shortcut.id)
                .setShortLabel(shortcut.shortLabel)
                .setIntents(shortcut.intents);
        if (shortcut.icon != null) {
            builder.setIcon(shortcut.icon.toIcon(context));
        }
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setLongLived(shortcut.longLived);
            if (shortcut.persons != null) {
                android.app.Person[] people = new android.app.Person[shortcut.persons.length];
                for (int i = 0; i < people.length; i++) {
                    people[i] = Person3.toPlatformPerson(shortcut.persons[i]);
                }
                builder.setPersons(people);
            }
        }
        if (Build.VERSION.SDK_INT >= 30) {
            manager.pushDynamicShortcut(builder.build());
            return;
        }
        java.util.List<ShortcutInfo> current = manager.getDynamicShortcuts();
        if (current.size() >= manager.getMaxShortcutCountPerActivity()) {
            manager.removeDynamicShortcuts(java.util.Collections.singletonList(current.get(0).getId()));
        }
        manager.addDynamicShortcuts(java.util.Collections.singletonList(builder.build()));
    }
}
