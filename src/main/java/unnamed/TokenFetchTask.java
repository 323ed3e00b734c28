/*
 * Callable that builds a TokenRequest from the given messaging, config, store, context and
 * executor, plus a process-wide PairQueueReader. When a new reader is needed, it gets a queue
 * built from the "com.google.android.gms.appid" shared preferences and the executor, and it is
 * then published as the new weak reference.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenFetchTask implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final AudioEffectStore listener;
    public final ConfigSource config;
    public final FirebaseMessaging messaging;

    public TokenFetchTask(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, FirebaseMessaging firebaseMessaging, ConfigSource configSource, AudioEffectStore audioEffectStore) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.config = configSource;
        this.listener = audioEffectStore;
    }

    @Override
    public final Object call() {
        PairQueueReader pairQueueReader;
        Context context = this.context;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.executor;
        FirebaseMessaging firebaseMessaging = this.messaging;
        ConfigSource configSource = this.config;
        AudioEffectStore audioEffectStore = this.listener;
        // the reader is shared through a weak reference and rebuilt when it was collected
        synchronized (PairQueueReader.class) {
            Reference reference = PairQueueReader.instanceRef;
            if (reference != null) {
                pairQueueReader = (PairQueueReader) reference.get();
            } else {
                pairQueueReader = null;
            }
            if (pairQueueReader == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                pairQueueReader = new PairQueueReader();
                // The queue is set while holding the reader's own lock, so code that reads it
                // under that lock sees it fully assigned.
                synchronized (pairQueueReader) {
                    pairQueueReader.queue = ExportSession.createQueue(sharedPreferences, scheduledThreadPoolExecutor);
                }
                PairQueueReader.instanceRef = new WeakReference(pairQueueReader);
            }
        }
        return new TokenRequest(firebaseMessaging, configSource, pairQueueReader, audioEffectStore, context, scheduledThreadPoolExecutor);
    }
}
