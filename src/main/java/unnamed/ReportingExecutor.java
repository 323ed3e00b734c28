/*
 * Passes tasks to a delegate Executor and reports a RuntimeException thrown by that hand-off
 * before rethrowing it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ReportingExecutor implements Executor {
    public final Executor delegate;
    public final ServiceAdapter errorContext;
    public final FactoryProvider recovery;
    public final TokenConsumer errorHandler;
    public ReportingExecutor(Executor delegate, ServiceAdapter task,
                             FactoryProvider recovery,
                             TokenConsumer errorHandlers) {
        this.delegate = delegate;
        this.errorContext = task;
        this.recovery = recovery;
        this.errorHandler = errorHandlers;
    }

    @Override
    public final void execute(Runnable command) {
        try {
            this.delegate.execute(command);
        } catch (RuntimeException ex) {
            // errorContext.target must be a PendingTask. A cancelled task cancels recovery;
            // otherwise the exception goes to errorHandler.setException.
            PendingTask taskrunner = (PendingTask) errorContext.target;
            if(taskrunner.isCancelled() == true){
                recovery.cancel();
            }else {
                errorHandler.setException(ex);
            }
            // The exception is rethrown either way, so the caller still sees it.
            throw ex;
        }
    }
}
