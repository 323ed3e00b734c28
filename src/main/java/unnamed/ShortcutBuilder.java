package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

/** The pieces of a launcher shortcut for a conversation; published by {@link ShortcutPublisher}. */
public final class ShortcutBuilder {
    public Context context;
    public String id;
    public CharSequence shortLabel;
    /** Kept after it leaves the launcher, so conversation notifications can refer to it. */
    public boolean longLived;
    public PersonCompat[] persons;
    public IconCompat icon;
    public Intent[] intents;
}
