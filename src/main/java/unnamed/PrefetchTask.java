package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dranotix.dranotix.auth.TvHandleStartActivity;

/**
 * Receives the device's TV handle state once per process when the feed first starts (kind 1): a
 * signed-in member without a handle is offered one, and a state that was read makes the feed
 * reload with the viewer known.
 */
public final class PrefetchTask implements ResultCallback9 {
    public final Context context;
    public final Action2 onLoaded;
    public final int kind;

    public PrefetchTask(Context context, Action2 onLoaded, int kind) {
        this.context = context;
        this.onLoaded = onLoaded;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        DeviceState state = (DeviceState) value;
        if (state == null || !state.success) {
            return KotlinUnit.INSTANCE;
        }
        if (state.onboarded && state.handle == null) {
            // The context is the application's, so the screen starts in a new task.
            this.context.startActivity(new Intent(this.context, TvHandleStartActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        this.onLoaded.invoke();
        return KotlinUnit.INSTANCE;
    }
}
