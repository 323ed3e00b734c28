/*
 * Serves as two callbacks built on the same three captured values, and the meaning of first and
 * second depends on which interface is used. As a RemoteEventListener they must be a
 * MediaListAdapter and a RenderConfig. As a task continuation they must be a Context and an
 * Intent. Building it with the wrong types for the path taken causes a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

/**
 * Remote call and task continuation that share one set of captured values.
 */
public final class IntentResultHandler implements TaskChainContinuation, RemoteEventListener {
    public final Object first;
    public final Object second;
    public final boolean flag;

    public IntentResultHandler(Object first, Object second, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void onEvent(RemoteBinder binder, int pktType) throws RemoteException {
        final MediaListAdapter mediaListAdapter = (MediaListAdapter) first;
        final RenderConfig renderConfig = (RenderConfig) second;
        final boolean flag = this.flag;
        // Sends the adapter id, the event's packet type, the serialized config and the captured
        // flag in a single binder call.
        binder.send(mediaListAdapter.id, pktType, renderConfig.serialize(), flag);
    }

    @Override
    public Object read(Task task) {
        final Task task2 = task;
        Context context = (Context) first;
        Intent intent = (Intent) second;
        // A restart happens only on Oreo or later and only when the task's Integer result is 402.
        // In that case the intent is started again with the flag, and a continuation is chained on
        // a direct executor. Any other result returns the same task unchanged.
        if (SdkVersions.isOreoOrLater() && ((Integer) task2.getResult()).intValue() == 402) {
            Task enableCollectionDisabledTask = IntentTasks.start(context, intent, flag);
            return enableCollectionDisabledTask.continueWithTask(new DirectExecutor(1), new MultiTaskHandler(11));
        } else {
            return task2;
        }
    }
}
