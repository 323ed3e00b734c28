package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A step of a still capture run on its capture pipeline (the value of pipelineFuture, done by the
 * time the step runs): kind 1 runs the pipeline's steps before the picture, kind 2 those after it
 * and then passes its input on.
 */
public final class CaptureStep implements AsyncFunction {
    public final ListenableFuture pipelineFuture;
    public final int kind;

    public CaptureStep(ListenableFuture pipelineFuture, int kind) {
        this.pipelineFuture = pipelineFuture;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object input) throws Exception {
        CapturePipeline pipeline = (CapturePipeline) Futures.getDone(this.pipelineFuture);
        if (this.kind == 1) {
            return pipeline.preCapture();
        }
        return Futures.transform(pipeline.postCapture(), done -> input, DirectExecutor2.INSTANCE);
    }
}
