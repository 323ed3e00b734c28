package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.logging.Level;

/** Writes log entries to the Android log. */
public final class LoggingSupport {
    /** Metadata keys (labels) left out of the written entry. */
    public static final Set ignoredClasses = Collections.emptySet();
    public static final ObjectEncoderRegistry logContext = new ObjectEncoderRegistry();

    /** Writes the entry's metadata under tag, at the Android priority matching level. */
    public static void publish(LogContext data, String tag, Level level, Set ignored, ObjectEncoderRegistry context) {
        int value = level.intValue();
        int priority = value >= Level.SEVERE.intValue() ? Log.ERROR : value >= Level.WARNING.intValue() ? Log.WARN
                : value >= Level.INFO.intValue() ? Log.INFO : value >= Level.FINE.intValue() ? Log.DEBUG : Log.VERBOSE;
        StringBuilder message = new StringBuilder();
        ItemList metadata = data.getMetadata();
        for (int i = 0; i < metadata.size(); i++) {
            MetadataKey key = (MetadataKey) metadata.get(i);
            if (!ignored.contains(key.label)) {
                message.append(message.length() == 0 ? "" : " ").append(key.label).append('=').append(metadata.valueAt(i));
            }
        }
        Log.println(priority, tag, message.toString());
    }
}
