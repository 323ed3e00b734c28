package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/** Records on the output edge the link that was made, or the error that stopped it. */
public final class LinkCallback implements FutureCallback<Object> {
    public final ExportSession session;
    public final SurfaceEdge edge;
    public final boolean secondary;
    public final int kind;

    public LinkCallback(ExportSession session, SurfaceEdge edge, boolean secondary, int kind) {
        this.session = session;
        this.edge = edge;
        this.secondary = secondary;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object link) {
        edge.link = link;
    }

    @Override
    public void onFailure(Throwable error) {
        edge.linkError = error;
        DebugFlags.debug("DualSurfaceProcessorNode", "Failed to link the output edge: " + error);
    }
}
