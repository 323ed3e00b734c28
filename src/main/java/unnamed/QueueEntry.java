/*
 * Links a back-press callback to the dispatcher group that holds it and keeps two flags. requested
 * is set by the owner, and setRequested combines it with the callback's enabled state to give
 * active. A change to active makes the owning dispatcher refresh. detach also refreshes it, and
 * first cancels and clears the dispatcher's current entry when that entry is this one.
 */
package unnamed;


/** Callback entry registered with a dispatcher; tracks whether it is requested and active. */
public final class QueueEntry {
    public final BackPressedCallback source;
    public final OnBackPressedCallbackInfo listener;
    public boolean active;
    public boolean requested;
    public BackEntryGroup group;

    public QueueEntry(BackPressedCallback cb, OnBackPressedCallbackInfo capturingCallback) {
        if (cb == null) {
            // throw null raises NullPointerException, so a null callback is rejected before any
            // field is set.
            throw null;
        } else {
            boolean enabled = cb.isEnabled();
            this.listener = capturingCallback;
            this.active = enabled;
            this.source = cb;
            this.requested = true;
        }
    }

    public final void detach() {
        BackEntryGroup holder = this.group;
        if (holder != null) {
            // Nothing happens unless this entry was still in its group, and a second detach finds
            // group null and returns.
            boolean removed = holder.members.remove(this);
            if (removed) {
                BackEntryDispatcher dispatcher = holder.owner;
                dispatcher.getClass();
                // When this entry is the dispatcher's current one, a state of -1 first sends
                // handleOnBackCancelled to its callback. The dispatcher's current, state and
                // pending are then reset.
                if (this == dispatcher.current) {
                    if (dispatcher.state == -1) {
                        BackPressedCallback callback = this.source;
                        callback.handleOnBackCancelled();
                    }

                    dispatcher.current = null;
                    dispatcher.state = 0;
                    dispatcher.pending = null;
                }

                dispatcher.active.remove(this);
                dispatcher.queue.remove(this);
                this.group = null;
                dispatcher.refresh();
            }
        }
    }

    public final void setActive(boolean active) {
        boolean current = this.active;
        if (current != active) {
            this.active = active;
            BackEntryGroup holder = this.group;
            if (holder != null) {
                BackEntryDispatcher dispatcher = holder.owner;
                if (dispatcher != null) {
                    dispatcher.refresh();
                }
            }
        }
    }

    public final void setRequested(boolean requested) {
        this.requested = requested;
        // A disabled callback stays inactive even when requested: requested true with isEnabled
        // false gives active false.
        this.setActive(requested && this.source.isEnabled());
    }
}
