/*
 * Receives the outcome of a named custom command; on failure it logs a warning with the command
 * text, the error message and the exception.
 */
package unnamed;

public final class CommandCallback implements ResultListener3 {
    public final String command;
    public CommandCallback(String command) {
        this.command = command;
    }

    @Override
    public void onSuccess(Object o) {
        ErrorCode result = (ErrorCode) o;
    }

    @Override
    public void onError(Throwable t) {
        LogUtil.warn("", "custom command " + command + " produced an error: " + t.getMessage(), t);
    }
}
