/*
 * Wraps a LiveCallbacks delegate and forwards calls to it, while the mode set by the constructor
 * can reroute two of them. In mode 0, fetchAll goes to source, which the one-argument constructor
 * sets to the delegate itself. In mode 1, fetchPage is replaced by a three-step future chain built
 * around a single capture config. Every other method passes straight through to the delegate.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureSessionWrapper implements LiveCallbacks {
    /**
     * The target of every forwarded call; it is set by the byte constructor, which both public
     * constructors call first.
     */
    public final LiveCallbacks delegate;
    public int mode;
    /**
     * Holds the delegate in mode 0 and the MultiplexListener in mode 1; only the mode 0 path reads
     * it, casting it to LiveCallbacks.
     */
    public Object source;

    public CaptureSessionWrapper(LiveCallbacks delegate) {
        this(delegate, (byte) 0);
        this.mode = 0;
        this.source = delegate;
    }

    public CaptureSessionWrapper(LiveCallbacks delegate, MultiplexListener listener) {
        this(delegate, (byte) 0);
        this.mode = 1;
        this.source = listener;
    }

    @Override
    public final void start() {
        this.delegate.start();
    }

    @Override
    public final void bind(BindingTarget target) {
        this.delegate.bind(target);
    }

    @Override
    public final void onCreated() {
        this.delegate.onCreated();
    }

    @Override
    public final void attach(StreamSink sink) {
        this.delegate.attach(sink);
    }

    @Override
    public final void setMode(int mode) {
        this.delegate.setMode(mode);
    }

    @Override
    public final void onCountUpdated(ScheduledEntries event) {
        this.delegate.onCountUpdated(event);
    }

    @Override
    public ListenableFuture fetchPage(ArrayList list, int i, int i2) {
        switch (this.mode) {
            case 1:
                // The list must hold exactly one config; any other size is rejected by the check
                // with the given message.
                Preconditions5.checkArgument("Only support one capture config.", list.size() == 1);
                ListenableFuture future = this.delegate.emptyResult(i);
                // Starting from the delegate's emptyResult(i), CaptureStep(future, 1),
                // CaptureSubmitStep and CaptureStep(future, 2) run in that order on a direct
                // executor. Each step works on the previous result, and the chained future is put
                // into a one-element list.
                List single = Collections.singletonList(Results.transform(Results.transform(Results.transform(FutureChain.from(future), new CaptureStep(future, 1), DirectExecutor2.INSTANCE), new CaptureSubmitStep(this, list, i, i2), DirectExecutor2.INSTANCE), new CaptureStep(future, 2), DirectExecutor2.INSTANCE));
                return new CombinedResult(new ArrayList(single), true, DirectExecutor2.INSTANCE);
            default:
                return this.delegate.fetchPage(list, i, i2);
        }
    }

    @Override
    public ListenableFuture fetchAll(boolean z) {
        switch (this.mode) {
            case 0:
                return ((LiveCallbacks) this.source).fetchAll(z);
            default:
                return this.delegate.fetchAll(z);
        }
    }

    @Override
    public final StreamSink getState() {
        return this.delegate.getState();
    }

    @Override
    public final void stop() {
        this.delegate.stop();
    }

    @Override
    public final void onLoadingChanged() {
        this.delegate.onLoadingChanged();
    }

    @Override
    public final ListenableFuture emptyResult(int i) {
        return this.delegate.emptyResult(i);
    }

    /**
     * Sets only the delegate; mode and source are filled in afterwards by whichever public
     * constructor chains here.
     */
    public CaptureSessionWrapper(LiveCallbacks delegate, byte marker) {
        this.delegate = delegate;
    }
}
