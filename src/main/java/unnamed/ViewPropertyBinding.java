/*
 * Binds one accessibility property of a View, selected by accessorType: 0 is screen-reader
 * focusable, 1 pane title, 2 state description, and any other value heading. readValue, writeValue
 * and hasChanged all switch on these same codes, so a new accessor must be added to all three.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyBinding extends BaseView {
    public final int accessorType;
    public ViewPropertyBinding(int tagKey, Class type, int contentChangeType, int minSdk, int accessorType) {
        super(0);
        this.accessorType = accessorType;
        this.tagKey = tagKey;
        this.type = type;
        this.contentChangeType = contentChangeType;
        this.minSdk = minSdk;
    }

    @Override
    public final Object readValue(View view) {
        return switch (accessorType) {
            case 0 -> ViewApi28.isScreenReaderFocusable(view);
            case 1 -> ViewApi28.getPaneTitle(view);
            case 2 -> ViewApi30.getStateDescription(view);
            default -> ViewApi28.isHeading(view);
        };
    }

    @Override
    public final void writeValue(View view, Object value) {
        switch (accessorType) {
            case 0 -> ViewApi28.setScreenReaderFocusable(view, (Boolean)value);
            case 1 -> ViewApi28.setPaneTitle(view, (CharSequence)value);
            case 2 -> ViewApi30.setStateDescription(view, (CharSequence)value);
            // Values must match the accessor's type, a Boolean for 0 and default and a
            // CharSequence for 1 and 2, or the cast throws.
            default -> ViewApi28.setHeading(view, (Boolean)value);
        }
    }

    @Override
    public final boolean hasChanged(Object value1, Object value2) {
        switch(accessorType) {
            case 0: {
                Boolean oldValue = (Boolean) value1;
                Boolean newValue = (Boolean) value2;
                // Null counts as false, so null to false is no change and null to true is a
                // change.
                return (oldValue != null && oldValue) != (newValue != null && newValue);
            }
            case 1:
                // TextUtils.equals treats two nulls as equal, but null and empty text as
                // different.
                return !TextUtils.equals((CharSequence) value1, (CharSequence) value2);
            case 2:
                return !TextUtils.equals((CharSequence) value1, (CharSequence) value2);
            default: {
                Boolean oldValue = (Boolean) value1;
                Boolean newValue = (Boolean) value2;
                return (oldValue != null && oldValue) != (newValue != null && newValue);
            }
        }
    }
}
