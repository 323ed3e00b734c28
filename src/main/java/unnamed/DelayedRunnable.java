/*
 * Runnable that carries a delay in milliseconds to one of two targets chosen by constructor: kind
 * 0 calls processDelayed on a PlayerHost, kind 1 finds the PlayerHost of the holder's
 * ChatActivity, calls processScheduled and then clears the holder's pendingRunnable.
 */
package unnamed;

import java.util.Objects;

public final class DelayedRunnable implements java.lang.Runnable {
    public final int kind;
    public final long delayMs;
    public final HostComponent target;

    public DelayedRunnable(PlayerHost player, long delayMs) {
        kind = 0;
        this.delayMs = delayMs;
        Objects.requireNonNull(player);
        this.target = player;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final PlayerHost player = (PlayerHost)this.target;
                player.processDelayed(this.delayMs);
                break;
            }
            default: {
                final HolderFragment holder = (HolderFragment)this.target;

                ChatActivity activity = (ChatActivity)holder.host;
                PlayerHost player = activity.player;
                ChatActivity.checkInitialized(player);
                player.processScheduled(this.delayMs);
                // Cleared only after processScheduled returns, so the holder keeps the reference
                // while the call runs.
                holder.pendingRunnable = null;
            }
        }
    }

    public DelayedRunnable(HolderFragment holder, long delayMs) {
        kind = 1;
        this.delayMs = delayMs;
        Objects.requireNonNull(holder);
        this.target = holder;
    }
}
