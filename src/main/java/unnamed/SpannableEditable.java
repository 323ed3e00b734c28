package unnamed;

import android.text.SpannableStringBuilder;

/**
 * An editable text whose spans of the watcher class are kept as given. Holds the watcher class
 * and the initial text.
 */
public final class SpannableEditable extends SpannableStringBuilder {
    public final Class watcherClass;

    public SpannableEditable(Class watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}
