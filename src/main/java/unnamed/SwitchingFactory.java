package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * A component factory whose kind picks what it builds: 4 = MlKitInstanceId.
 */
public final class SwitchingFactory implements ComponentFactory {
    public final int kind;

    public SwitchingFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Context context) {
        if (kind == 4) {
            return new MlKitInstanceId(context);
        }
        throw new IllegalStateException("Unknown component kind " + kind);
    }

    /** Builds no sub-items. */
    @Override
    public List getItems() {
        return Collections.emptyList();
    }
}
