package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Surface futures shared by surfaces that provide none of their own. */
public final class SurfaceResults {
    /** A future that is already done with no surface. */
    public static final ListenableFuture DEFAULT = ImmediateFuture.NULL;

    private SurfaceResults() {
    }
}
