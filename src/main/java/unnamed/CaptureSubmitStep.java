/*
 * An async step of a still capture. When it runs, apply ignores the value it is given and submits
 * the stored capture configs, capture mode and flash type through the wrapper's delegate. It
 * returns the future of that call as its own result.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

/** The step of a still capture that submits its capture configs to the wrapped camera control. */
public final class CaptureSubmitStep implements AsyncFunction {
    public final CaptureSessionWrapper wrapper;
    public final ArrayList configs;
    public final int captureMode;
    public final int flashType;

    public CaptureSubmitStep(CaptureSessionWrapper wrapper, ArrayList configs, int captureMode, int flashType) {
        this.wrapper = wrapper;
        this.configs = configs;
        this.captureMode = captureMode;
        this.flashType = flashType;
    }

    @Override
    public ListenableFuture apply(Object input) {
        // The configs list is held by reference, not copied, so anything added to it before apply
        // runs is submitted as well.
        return this.wrapper.delegate.fetchPage(this.configs, this.captureMode, this.flashType);
    }
}
