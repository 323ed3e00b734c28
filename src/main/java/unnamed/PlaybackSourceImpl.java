package unnamed;

import android.content.Context;

/**
 * The shader program PlaybackSourceFactory makes: it holds the effect's settings and the colour
 * info of its frames; once released it takes no more calls.
 */
public final class PlaybackSourceImpl implements EffectShaderProgram {
    public final Context context;
    public final Logger2 config;
    public final Cache colorInfo;
    public boolean released;

    public PlaybackSourceImpl(Context context, Logger2 config, Cache colorInfo) {
        this.context = context;
        this.config = config;
        this.colorInfo = colorInfo;
    }

    @Override
    public void flush() {
        Assertions.checkState(!this.released);
    }

    @Override
    public void release() {
        this.released = true;
    }
}
