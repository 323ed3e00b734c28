package unnamed;

/** Passes surface requests on to the preview view they are meant for. */
public final class ViewPortRelay {
    public final Object viewPort;

    public ViewPortRelay(Object viewPort) {
        this.viewPort = viewPort;
    }
}
