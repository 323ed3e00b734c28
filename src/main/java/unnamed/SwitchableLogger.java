/*
 * A LoggerBase that holds its target in an AtomicReference and sends each call to whatever logger
 * the reference holds at that moment, so changing the reference redirects output without replacing
 * this object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

// Forwards every call to the logger currently held in the reference.
public final class SwitchableLogger extends LoggerBase {
    /**
     * Shared instance that starts out forwarding to Loggers.DEFAULT.
     */
    public static final SwitchableLogger NOOP =
            new SwitchableLogger(Loggers.DEFAULT);

    public final AtomicReference delegate;

    public SwitchableLogger(LoggerBase initial) {
        delegate = new AtomicReference(initial);
    }

    @Override
    public final ItemList getLevelSettings() {
        return ((LoggerBase) delegate.get())
                .getLevelSettings();
    }

    @Override
    public final LogTags getHandlers() {
        return ((LoggerBase) delegate.get())
                .getHandlers();
    }

    @Override
    public final void log(String msg,
                    Level level, boolean isNative) {
        ((LoggerBase) delegate.get())
                .log(msg, level, isNative);
    }
}
