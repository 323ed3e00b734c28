/*
 * Each create call returns a new PlaybackSourceImpl, built from the given context plus the config
 * and bandwidthMeter fixed at construction.
 */
package unnamed;

import android.content.Context;

public final class PlaybackSourceFactory implements DrawableProvider {
    public final Logger2 config;
    public final Cache bandwidthMeter;

    public PlaybackSourceFactory(Logger2 config, Cache bandwidthMeter) {
        this.config = config;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final EffectShaderProgram create(Context context, final boolean isHDR) {
        return new PlaybackSourceImpl(context, this.config, this.bandwidthMeter);
    }
}
