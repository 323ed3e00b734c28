package unnamed;

import java.util.concurrent.ExecutionException;

public interface ThrowingFunction {
    /**
     * Interruption and a failed computation surface as checked exceptions.
     */
    ListenableResult apply(Object obj) throws InterruptedException, ExecutionException;
}
