package unnamed;

import android.content.Context;

/** What a camera pipe is created from: the app context, its threads and its graph factory. */
public final class CameraPipeInputs {
    public final Context context;
    public final ThreadConfig threads;
    public final GraphFactory graphFactory;

    public CameraPipeInputs(Context context, ThreadConfig threads, GraphFactory graphFactory) {
        this.context = context;
        this.threads = threads;
        this.graphFactory = graphFactory;
    }
}
