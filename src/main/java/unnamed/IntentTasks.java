package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Hands a delivered message intent to the app's own messaging service. */
public final class IntentTasks {
    private IntentTasks() {
    }

    /**
     * Starts the app's service that handles intent with it. The task completes once the service
     * was reached, and fails when none handles the intent or the start is refused. highPriority
     * marks a high-priority message, which the system lets start a service from the background.
     */
    public static Task start(Context context, Intent intent, boolean highPriority) {
        Task task = new Task();
        try {
            ComponentName service = context.startService(new Intent(intent).setPackage(context.getPackageName()));
            if (service == null) {
                task.setException(new IllegalStateException("No service handles " + intent.getAction()));
            } else {
                task.setResult(null);
            }
        } catch (RuntimeException refused) {
            task.setException(refused);
        }
        return task;
    }
}
