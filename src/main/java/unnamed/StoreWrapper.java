package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * Kind 3: the preferences face of a store (a StoreImpl or another StoreWrapper). An edit works
 * on a mutable copy of the data; the result is frozen before it is handed back.
 */
public final class StoreWrapper {
    public final int kind;
    public final Object delegate;

    public StoreWrapper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public EditablePreferences getData() throws IOException {
        return delegate instanceof StoreWrapper ? ((StoreWrapper) delegate).getData() : ((StoreImpl) delegate).getData();
    }

    /** Runs edit on a mutable copy of the preferences and stores the result; returns it frozen. */
    public EditablePreferences edit(ResultCallback9 edit) throws IOException {
        ResultCallback9 transform = new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                EditablePreferences copy = new EditablePreferences(new LinkedHashMap(((EditablePreferences) value).asMap()), false);
                edit.invoke(copy);
                return new EditablePreferences(new LinkedHashMap(copy.asMap()), true);
            }
        };
        return delegate instanceof StoreWrapper ? ((StoreWrapper) delegate).edit(edit) : ((StoreImpl) delegate).updateData(transform);
    }
}
