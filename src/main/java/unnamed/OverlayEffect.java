/*
 * Converts the given ColumnBatch with ImmutableList2.copyOf once, at construction. Each create
 * call then passes that list, together with the context and the flag, to a new ListPlaybackSource.
 */
package unnamed;

import android.content.Context;

public final class OverlayEffect implements DrawableProvider {
    public final ImmutableList2 items;

    public OverlayEffect(ColumnBatch list) {
        ImmutableList2 copyOf = ImmutableList2.copyOf(list);
        this.items = copyOf;
    }

    @Override
    public final EffectShaderProgram create(Context context, boolean useByteArrayInputStream) {
        return new ListPlaybackSource(context, useByteArrayInputStream, this.items);
    }
}
