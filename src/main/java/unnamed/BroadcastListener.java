package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A receiver that (kind 0) has its ReceiverSpanHelper re-evaluate when a broadcast it registered for arrives. */
public final class BroadcastListener extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public BroadcastListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            ((ReceiverSpanHelper) owner).invalidate();
        }
    }
}
