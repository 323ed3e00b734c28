package unnamed;

import java.util.concurrent.Executor;

/**
 * Configuration for the io {@link Executor}.
 */
public interface IoExecutorConfig extends OptionReader {
  /** Option: camerax.core.io.ioExecutor -> Executor */
  CameraOption IO_EXECUTOR = new CameraOption("camerax.core.io.ioExecutor", Executor.class, null);
}
