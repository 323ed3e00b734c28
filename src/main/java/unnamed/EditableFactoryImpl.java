/*
 * Editable.Factory that wraps text in a SpannableEditable of a class set elsewhere through the
 * static editableClass, and falls back to the platform factory while none is set.
 */
package unnamed;

import android.text.Editable;

/**
 * Creates editables of the configured class when one is set.
 */
public final class EditableFactoryImpl extends Editable.Factory {
    public static volatile EditableFactoryImpl instance;
    public static Class editableClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        // The static field is read once into a local, so the check and the use see the same class.
        Class cls = editableClass;
        if (cls != null) {
            return new SpannableEditable(cls, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
