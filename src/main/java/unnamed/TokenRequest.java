package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The push token's topic work, as TokenFetchTask builds it: the messaging instance, its config,
 * the shared reader of the pending topic-operation queue, the listener, the app context and the
 * executor the operations run on.
 */
public final class TokenRequest {
    public final FirebaseMessaging messaging;
    public final ConfigSource config;
    public final PairQueueReader queueReader;
    public final AudioEffectStore listener;
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;

    public TokenRequest(FirebaseMessaging messaging, ConfigSource config, PairQueueReader queueReader,
            AudioEffectStore listener, Context context, ScheduledThreadPoolExecutor executor) {
        this.messaging = messaging;
        this.config = config;
        this.queueReader = queueReader;
        this.listener = listener;
        this.context = context;
        this.executor = executor;
    }
}
