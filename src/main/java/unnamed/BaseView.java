package unnamed;

import android.view.View;

import java.util.Objects;

/**
 * One accessibility property of a view. Without a platform accessor the value is kept as a view
 * tag under tagKey; subclasses read and write the platform property where it exists.
 */
public abstract class BaseView {
    public final int kind;
    public int tagKey;
    public Class type;
    public int contentChangeType;
    public int minSdk;

    protected BaseView(int kind) {
        this.kind = kind;
    }

    protected BaseView() {
        this(0);
    }

    public Object readValue(View view) {
        return view.getTag(tagKey);
    }

    public void writeValue(View view, Object value) {
        view.setTag(tagKey, value);
    }

    /** Whether going from value1 to value2 is a change worth reporting. */
    public boolean hasChanged(Object value1, Object value2) {
        return !Objects.equals(value1, value2);
    }
}
