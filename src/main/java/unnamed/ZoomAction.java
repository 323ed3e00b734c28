package unnamed;

/**
 * The trim timeline's zoom buttons: kind 0 (Fit) shows the whole source again, 1 (−) zooms out and
 * 2 (+) zooms in, by a factor of 2 around the selection, playhead or trim range.
 */
public final class ZoomAction implements Action2 {
    public final TrimTimelineView trim;
    public final int kind;

    public ZoomAction(TrimTimelineView trim, int kind) {
        this.trim = trim;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                trim.zoomBy(1.0F / trim.getZoom());
                break;
            case 1:
                trim.zoomBy(0.5F);
                break;
            default:
                trim.zoomBy(2.0F);
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
