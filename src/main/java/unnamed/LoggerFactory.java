/*
 * Chooses the logging backend once, when the class is initialized, and stores it in the static
 * logger field. The Android backend is tried first. If that is unavailable, the class walks a
 * fixed list of class names and keeps the first one it can construct. If none can be built,
 * initialization fails with an error that lists why each candidate failed.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LoggerFactory {
   public static final LogBackend logger;

   static {
      LogBackend logBackend = null;
      try {
         logBackend = AndroidBackendLoader.INSTANCE;
      } catch (NoClassDefFoundError unused) {
      }
      if (logBackend == null) {
         StringBuilder sb = new StringBuilder();
         // The loop bound is fixed at 3, so CLASS_NAMES must have at least three entries.
         for (int i = 0; i < 3; i++) {
            String str = LogBackend.CLASS_NAMES[i];
            try {
               logBackend = (LogBackend) Class.forName(str).getConstructor((Class[]) null).newInstance((Object[]) null);
               break;
            } catch (Throwable th) {
               // Reflective constructor failures arrive wrapped, so the real cause is unwrapped
               // before it is recorded.
               if (th instanceof InvocationTargetException) {
                  th = th.getCause();
               }
               sb.append('\n');
               sb.append(str);
               sb.append(": ");
               sb.append(th);
            }
         }
         if (logBackend == null) {
            // Thrown from a static initializer, this surfaces to the first user of the class as an
            // initialization error.
            throw new IllegalStateException(sb.insert(0, "No logging platforms found:").toString());
         }
      }
      logger = logBackend;
   }
}
