/*
 * Runnable that reads one setting of the owner's ChatActivity into a shared AtomicReference and
 * wakes a thread waiting on that reference. Kind 0 stores a getBoolean lookup with
 * FlagsHolder.PRIMARY; any other kind stores lookupSetting with FlagsHolder.SECONDARY, both keyed
 * by the app's package name.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements java.lang.Runnable {
    public final int kind;
    public final AtomicReference resultRef;
    public final ConsentController owner;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AtomicReference resultRef = this.resultRef;
                // The lock on resultRef is needed for notify; without it notify throws
                // IllegalMonitorStateException.
                synchronized (resultRef) {
                    try {
                        final ChatActivity activity = (ChatActivity)owner.owner;
                        resultRef.set(activity.config.getBoolean(activity.appMetadata().packageName, FlagsHolder.PRIMARY));
                    } finally {
                        // In finally so a waiter is woken even if the lookup throws; the exception
                        // still leaves run.
                        this.resultRef.notify();
                    }
                    return;
                }
            }

            default: {
                AtomicReference resultRef = this.resultRef;
                synchronized (resultRef) {
                    try {
                        final ChatActivity activity = (ChatActivity)this.owner.owner;
                        resultRef.set(activity.config.lookupSetting(activity.appMetadata().packageName, FlagsHolder.SECONDARY));
                    } finally {
                        this.resultRef.notify();
                    }
                    return;
                }
            }
        }
    }

    public ResultWaiter(ConsentController owner, AtomicReference resultRef, int kind) {
        this.kind = kind;
        // Both branches do the same work, so kind only affects run.
        switch (kind) {
            case 1: {
                this.resultRef = resultRef;
                Objects.requireNonNull(owner);
                this.owner = owner;

                break;
            }
            default: {
                this.resultRef = resultRef;
                Objects.requireNonNull(owner);
                this.owner = owner;
            }
        }
    }
}
