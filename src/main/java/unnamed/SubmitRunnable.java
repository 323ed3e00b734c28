package unnamed;

import java.util.concurrent.Callable;

/**
 * Kind 7: one piece of work queued on a FrameProcessor. Unless its token was canceled it prepares
 * the processor (once) and runs the work, completing result with the value or the exception; a
 * cancel found before or after the work cancels the source instead.
 */
public final class SubmitRunnable implements Runnable {
    public final FrameProcessor owner;
    public final ServiceAdapter token;
    public final FactoryProvider cancelSource;
    public final Callable callable;
    public final TokenConsumer result;
    public final int kind;

    public SubmitRunnable(FrameProcessor owner, ServiceAdapter token, FactoryProvider cancelSource, Callable callable, TokenConsumer result, int kind) {
        this.owner = owner;
        this.token = token;
        this.cancelSource = cancelSource;
        this.callable = callable;
        this.result = result;
        this.kind = kind;
    }

    private boolean canceled() {
        return ((TaskHandle) this.token.target).isComplete();
    }

    @Override
    public void run() {
        if (canceled()) {
            this.cancelSource.cancel();
            return;
        }
        try {
            java.util.concurrent.atomic.AtomicBoolean prepared = (java.util.concurrent.atomic.AtomicBoolean) this.owner.pendingTask;
            if (!prepared.get()) {
                this.owner.prepare();
                prepared.set(true);
            }
            if (canceled()) {
                this.cancelSource.cancel();
                return;
            }
            Object value = this.callable.call();
            if (canceled()) {
                this.cancelSource.cancel();
                return;
            }
            this.result.setResult(value);
        } catch (RuntimeException e) {
            this.result.setException(new CameraException("Internal error while running the task", e));
        } catch (Exception e) {
            this.result.setException(e);
        }
    }
}
