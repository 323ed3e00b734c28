/*
 * Provider whose default create builds a palette-kind shader source from a description of itself,
 * while implementers supply getHues.
 */
package unnamed;

import android.content.Context;

public interface PaletteProvider extends DrawableProvider {
    @Override
    default EffectShaderProgram create(Context context, boolean flag) {
        return SourceFactory.create(context, SourceKind.PALETTE, Providers.describe(this), flag);
    }

    float[] getHues(boolean flag);
}
