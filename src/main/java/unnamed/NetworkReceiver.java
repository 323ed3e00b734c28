package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Kind 3: hears connectivity changes for a {@link CallbackRegistry} and has the network type
 * worked out again on the registry's executor.
 */
public final class NetworkReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object registry;

    public NetworkReceiver(int kind, Object registry) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CallbackRegistry owner = (CallbackRegistry) registry;
        owner.executor.execute(new DispatchTask(12, this, context));
    }
}
