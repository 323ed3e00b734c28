/*
 * Supplies either the immersive post activity itself or a refresh of its adapter, chosen by kind.
 */
package unnamed;

import com.dranotix.dranotix.feed.ImmersivePostActivity;

public final class ImmersivePostProvider implements Action2 {
    public final int kind;
    public final ImmersivePostActivity activity;

    public ImmersivePostProvider(ImmersivePostActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        // Kind 0 returns the activity. Any other kind refreshes the adapter and returns the unit
        // value.
        switch (kind) {
            case 0:
                return this.activity;
            default:
                // A finishing or destroyed activity is left alone, so no refresh runs on a screen
                // that is going away.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ImmersivePostAdapter adapter = activity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    adapter.refresh();
                }
                return KotlinUnit.INSTANCE;

        }

    }
}
