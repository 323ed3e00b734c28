package unnamed;

import org.json.JSONObject;

/**
 * Runs a task and reports any Exception to the future in holder.future; mode 0 also rethrows, 1
 * swallows, anything else also reports success. Mode 11 (the callback constructor) hands value
 * to callback, on the thread that runs it.
 */
public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final Runnable task;
    public final DeferredHolder holder;
    public final ResultCallback9 callback;
    public final Object value;
    /** Result role (mode 7): the callback told (ok, error text) and where the error text is. */
    public Function2 resultCallback;
    public boolean ok;
    public ValueHolder errorRef;
    /** Status role: told (HTTP status, the payout and ID status JSON or null) on the main thread. */
    public Function2 statusCallback;

    /** Result role (mode 7): run hands ok and errorRef's text to callback. */
    public CallbackRunnable(Function2 callback, boolean ok, ValueHolder errorRef, int mode) {
        this.mode = mode;
        this.task = null;
        this.holder = null;
        this.callback = null;
        this.value = null;
        this.resultCallback = callback;
        this.ok = ok;
        this.errorRef = errorRef;
    }

    /** Status role: run loads the payout and ID status and hands it to callback. */
    public CallbackRunnable(Function2 callback, int mode) {
        this((Runnable) null, (DeferredHolder) null, mode);
        this.statusCallback = callback;
    }

    public CallbackRunnable(Runnable task, DeferredHolder holder, int mode) {
        this.mode = mode;
        this.task = task;
        this.holder = holder;
        this.callback = null;
        this.value = null;
    }

    public CallbackRunnable(ResultCallback9 callback, Object value, int mode) {
        this.mode = mode;
        this.task = null;
        this.holder = null;
        this.callback = callback;
        this.value = value;
    }
    @Override
    public final void run() {
        if (this.statusCallback != null) {
            Pair2<Integer, JSONObject> reply = LiveCallApi.sendRequest("/meetup/profile/identity", "GET", null);
            Integer status = reply.first;
            JSONObject json = status == 200 ? reply.second : null;
            Function2 callback = this.statusCallback;
            BackgroundExecutor.mainHandler.post(() -> callback.invoke(status, json));
            return;
        }
        if (this.resultCallback != null) {
            this.resultCallback.invoke(this.ok, this.errorRef.value);
            return;
        }
        if (this.callback != null) {
            this.callback.invoke(this.value);
            return;
        }
        int currentMode = this.mode;
        DeferredHolder currentHolder = this.holder;
        Runnable currentTask = this.task;
        ResultFuture future;
        switch (currentMode) {
            case 0: {
                // Reports the failure and rethrows it
                try {
                    currentTask.run();
                } catch (Exception e) {
                    future = (ResultFuture) currentHolder.future;
                    future.setException(e);
                    throw e;
                }
                return;
            }
            case 1: {
                // Reports the failure without rethrowing it
                try {
                    currentTask.run();
                } catch (Exception e) {
                    future = (ResultFuture) currentHolder.future;
                    future.setException(e);
                }
                return;
            }
            default: {
                // Completes the future with the outcome of the task
                ResultFuture completer = (ResultFuture) currentHolder.future;
                try {
                    currentTask.run();
                    // Success completes the future with null, as the task yields no value.
                    completer.set((Object) null);
                } catch (Exception e) {
                    completer.setException(e);
                }
            }
        }
    }
}
