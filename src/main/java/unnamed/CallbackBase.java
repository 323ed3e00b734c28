package unnamed;

/** A callback that is run, or fired once its event comes (execute); both do nothing unless overridden. */
public abstract class CallbackBase implements Runnable {
    public void execute() {
    }

    @Override
    public void run() {
    }
}
