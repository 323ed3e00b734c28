package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Reflective access to executor settings not every platform version has. */
public final class ConcurrentHelpers {
    /** ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean), or null when missing. */
    public static final Method setRemoveOnCancelPolicyMethod = findRemoveOnCancelPolicy();

    private ConcurrentHelpers() {
    }

    private static Method findRemoveOnCancelPolicy() {
        try {
            return ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable e) {
            return null;
        }
    }
}
