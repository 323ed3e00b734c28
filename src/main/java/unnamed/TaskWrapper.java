package unnamed;

import java.util.ArrayDeque;

/**
 * Runs a task on a worker thread (kind 18: the profile owner's go-live check, see below). kind 4 marks a task of InlineAwareExecutorService: while it
 * runs, the thread has an inline queue, so tasks it submits run on the same thread after it.
 */
public final class TaskWrapper implements Runnable {
    public final Runnable task;
    public final int kind;

    /** Kind 18: the check callback is told the result of (a ProfileRelation). */
    public final ResultCallback9 callback;

    public TaskWrapper(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
        this.callback = null;
    }

    /**
     * Kind 18: the profile owner's go-live check. The owner may go live with an active TV handle;
     * the answer goes to callback on the main thread as a ProfileRelation (the button shows when
     * it is true).
     */
    public TaskWrapper(int kind, ResultCallback9 callback) {
        this.task = null;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 18) {
            org.json.JSONObject json = ApiClient.getJson("/tv-handle/state.json");
            boolean active = json != null && "active".equals(json.isNull("handleStatus") ? null : json.optString("handleStatus", null));
            ProfileRelation relation = new ProfileRelation(active);
            ApiClient.MAIN_HANDLER.post(() -> callback.invoke(relation));
            return;
        }
        if (kind != 4) {
            task.run();
            return;
        }
        ArrayDeque<Runnable> queue = new ArrayDeque<>();
        queue.add(task);
        InlineAwareExecutorService.inlineQueue.set(queue);
        try {
            Runnable next = task;
            do {
                next.run();
                queue.removeFirst();
                next = queue.peekFirst();
            } while (next != null);
        } finally {
            InlineAwareExecutorService.inlineQueue.remove();
        }
    }
}
