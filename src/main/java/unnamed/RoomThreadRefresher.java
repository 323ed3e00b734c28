/*
 * Scrolls a room thread activity's message list near its end when run. Every variant value, 0 to 3
 * and any other, does the same thing. It needs the activity's binding and adapter to be set, and
 * then it passes the adapter rows, offset 1 and the binding's recycler view to
 * StringHelpers.scrollToOffsetFromEnd.
 */
package unnamed;


import com.dranotix.dranotix.chat.RoomThreadActivity;

public final class RoomThreadRefresher implements Runnable {
    /**
     * Picks a switch branch in run, and since the branches hold the same steps, any int gives the
     * same scroll.
     */
    public final int variant;
    /**
     * The activity's fields are read on each run, so the binding and adapter present at that
     * moment are used.
     */
    public final RoomThreadActivity activity;

    public RoomThreadRefresher(RoomThreadActivity roomThreadActivity, int i) {
        this.variant = i;
        this.activity = roomThreadActivity;
    }

    public final void run() {
        ActivityBinding activityBinding;
        switch (this.variant) {
            // binding is checked before adapter, so if both are null the exception names
            // "binding".
            case 0:
                activityBinding = this.activity.binding;
                if (activityBinding != null) {
                    MessageListAdapter messageListAdapter = this.activity.adapter;
                    if (messageListAdapter != null) {
                        // The rows list is read when run executes, so rows added after this
                        // runnable was created are counted.
                        StringHelpers.scrollToOffsetFromEnd(messageListAdapter.rows, 1, activityBinding.recyclerView);
                        return;
                    } else {
                        // Reached when the binding is set but the adapter field is still null, and
                        // the exception names "adapter".
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same binding, adapter and scroll steps as variant 0.
            case 1:
                activityBinding = this.activity.binding;
                if (activityBinding != null) {
                    MessageListAdapter messageListAdapter2 = this.activity.adapter;
                    if (messageListAdapter2 != null) {
                        StringHelpers.scrollToOffsetFromEnd(messageListAdapter2.rows, 1, activityBinding.recyclerView);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same binding, adapter and scroll steps as variant 0.
            case 2:
                activityBinding = this.activity.binding;
                if (activityBinding != null) {
                    MessageListAdapter messageListAdapter3 = this.activity.adapter;
                    if (messageListAdapter3 != null) {
                        StringHelpers.scrollToOffsetFromEnd(messageListAdapter3.rows, 1, activityBinding.recyclerView);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same binding, adapter and scroll steps as variant 0.
            case 3:
                activityBinding = this.activity.binding;
                if (activityBinding != null) {
                    MessageListAdapter messageListAdapter4 = this.activity.adapter;
                    if (messageListAdapter4 != null) {
                        StringHelpers.scrollToOffsetFromEnd(messageListAdapter4.rows, 1, activityBinding.recyclerView);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same binding, adapter and scroll steps as variant 0.
            default:
                activityBinding = this.activity.binding;
                if (activityBinding != null) {
                    MessageListAdapter messageListAdapter5 = this.activity.adapter;
                    if (messageListAdapter5 != null) {
                        StringHelpers.scrollToOffsetFromEnd(messageListAdapter5.rows, 1, activityBinding.recyclerView);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
