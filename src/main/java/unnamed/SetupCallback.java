package unnamed;

import java.util.Set;

/**
 * Kind 11: whether a shared-preferences migration still has to run on the given preferences:
 * always when it moves every key (keys empty), else while any of keys is missing from them.
 */
public final class SetupCallback implements ResultCallback9 {
    public final Set keys;
    public final Continuation completion;
    public final int kind;

    public SetupCallback(Set keys, Continuation completion, int kind) {
        this.keys = keys;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object preferences) {
        if (this.keys.isEmpty()) {
            return Boolean.TRUE;
        }
        java.util.Map current = ((EditablePreferences) preferences).preferences;
        for (Object key : this.keys) {
            if (!current.containsKey(new Label((String) key))) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
