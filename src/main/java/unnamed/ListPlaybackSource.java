package unnamed;

import android.content.Context;

/**
 * The shader program of the overlay effect (OverlayEffect): it draws its list of overlays over
 * each frame. It holds the overlays and whether HDR is used; once released it takes no more calls.
 */
public final class ListPlaybackSource implements EffectShaderProgram {
    public final Context context;
    public final boolean useHdr;
    public final ImmutableList2 overlays;
    public boolean released;

    public ListPlaybackSource(Context context, boolean useHdr, ImmutableList2 overlays) {
        this.context = context;
        this.useHdr = useHdr;
        this.overlays = overlays;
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
