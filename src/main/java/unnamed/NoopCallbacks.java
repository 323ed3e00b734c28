package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * The camera callbacks used when no camera is attached: every request completes at once and
 * changes nothing, and the state holds no options.
 */
public final class NoopCallbacks implements LiveCallbacks {
    public static final StreamSink EMPTY_STATE = new StreamSink() {
        @Override
        public Set listOptions() {
            return Collections.emptySet();
        }

        @Override
        public Object retrieveOption(CameraOption option) {
            return null;
        }
    };

    @Override
    public void attach(StreamSink streamSink) {
    }

    @Override
    public void bind(BindingTarget bindingTarget) {
    }

    @Override
    public ListenableFuture fetchAll(boolean z) {
        return FutureUtils.immediateFuture(null);
    }

    @Override
    public ListenableFuture fetchPage(ArrayList arrayList, int i, int i2) {
        return FutureUtils.immediateFuture(Collections.emptyList());
    }

    @Override
    public StreamSink getState() {
        return EMPTY_STATE;
    }

    @Override
    public void setMode(int i) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
