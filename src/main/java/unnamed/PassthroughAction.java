/*
 * An always-enabled Action with no state of its own: merging hands the update back unchanged, the
 * initial value and every lookup are null, and it reports version 0 and no attributes.
 */
package unnamed;

import java.util.Map;

public final class PassthroughAction implements Action {
    /**
     * Built once per instance, so every metadata call returns this same object.
     */
    public final Metadata3 defaultState = new Metadata3(EmptyList.INSTANCE, null, null, null, null, 62);

    @Override // unnamed.Action
    public final Object merge(TypedKey context2, MapWrapper updateSavingsAction) {
        return updateSavingsAction;
    }

    @Override // unnamed.Action
    public final Object initialValue(TypedKey context2) {
        return null;
    }

    @Override // unnamed.Action
    public final long version() {
        return 0L;
    }

    @Override // unnamed.Action
    public final Map attributes() {
        return EmptyMap.INSTANCE;
    }

    @Override // unnamed.Action
    public final Metadata3 metadata() {
        return this.defaultState;
    }

    @Override // unnamed.Action
    public final Object get(ClassKey key) {
        return null;
    }

    @Override // unnamed.Action
    public final boolean isEnabled() {
        return true;
    }
}
