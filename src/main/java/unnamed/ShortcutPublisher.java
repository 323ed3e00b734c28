/*
 * Builds a ShortcutInfo from a ShortcutBuilder's id, label, intents, icon, long-lived flag and
 * persons, and adds it as a dynamic shortcut of the messaging service. If the dynamic list is
 * already at the per-activity maximum, the entry with the highest rank is removed first to make
 * room. Nothing is published when the system gives no ShortcutManager.
 */
package unnamed;

import android.content.pm.ShortcutManager;
import android.content.pm.ShortcutInfo;
import android.os.PersistableBundle;

import com.dranotix.dranotix.DranotixMessagingService;

/** Publishes a push sender's conversation shortcut (Android 11+) through {@link ShortcutHelper}. */
public final class ShortcutPublisher {

    private ShortcutPublisher() {
    }

    /** Adds the dynamic shortcut at rank 0; the oldest one goes when the launcher's limit is hit. */
    public static void pushDynamicShortcut(DranotixMessagingService service, ShortcutBuilder shortcut) {
        ShortcutManager manager = service.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return;
        }
        ShortcutInfo.Builder builder = ShortcutHelper.newBuilder(service, shortcut.id)
                .setShortLabel(shortcut.shortLabel)
                .setIntents(shortcut.intents);
        ShortcutHelper.resetRank(builder);
        if (shortcut.icon != null) {
            ShortcutHelper.applyIcon(builder, shortcut.icon.toIcon(service));
        }
        PersistableBundle extras = new PersistableBundle();
        // The long-lived flag also goes into the extras under extraLongLived, next to the builder
        // flag set below.
        extras.putBoolean("extraLongLived", shortcut.longLived);
        ShortcutHelper.applyExtras(builder, extras);
        builder.setLongLived(shortcut.longLived);
        if (shortcut.persons != null) {
            android.app.Person[] people = new android.app.Person[shortcut.persons.length];
            for (int i = 0; i < people.length; i++) {
                // Each PersonCompat becomes a platform Person in the same order; a null array
                // leaves the shortcut without people.
                people[i] = PersonConverter.toPlatformPerson(shortcut.persons[i]);
            }
            builder.setPersons(people);
        }
        java.util.List<ShortcutInfo> current = manager.getDynamicShortcuts();
        // Example: with a limit of 4 and four shortcuts ranked 0 to 3, the one ranked 3 is
        // removed.
        if (current.size() >= manager.getMaxShortcutCountPerActivity()) {
            ShortcutInfo oldest = java.util.Collections.max(current, java.util.Comparator.comparingInt(ShortcutInfo::getRank));
            manager.removeDynamicShortcuts(java.util.Collections.singletonList(oldest.getId()));
        }
        ShortcutHelper.addShortcuts(manager, java.util.Collections.singletonList(builder.build()));
    }
}
