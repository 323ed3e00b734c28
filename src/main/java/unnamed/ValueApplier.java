/*
 * Delivers one change notification to a PlayerEventListener, picking the callback by kind and
 * combining the stored Integer argument with fields of the FieldSet source.
 */
package unnamed;

public final class ValueApplier implements Applier {

    public final int kind;

    public final FieldSet source;

    public final Integer argument;

    public ValueApplier(FieldSet source, Integer argument, int kind) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void accept(Object object) {
        // Fields of source are read when accept runs, not at construction, so later changes to
        // that FieldSet show up in the callback.
        FieldSet fieldSet = source;
        Integer argument = this.argument;

        PlayerEventListener playerEventListener;
        // Kind 0 calls onIndexChanged, kind 1 onExtentChanged, and every other value
        // onEnabledChanged; a non-listener object throws ClassCastException.
        switch (kind) {
            case 0:
                playerEventListener = (PlayerEventListener)object;
                playerEventListener.onIndexChanged(fieldSet.index, argument);
                return;
            case 1:
                playerEventListener = (PlayerEventListener)object;
                playerEventListener.onExtentChanged(argument, fieldSet.start, fieldSet.end);
                return;
            default:
                playerEventListener = (PlayerEventListener)object;
                playerEventListener.onEnabledChanged(argument, fieldSet.enabled);
        }
    }

}
