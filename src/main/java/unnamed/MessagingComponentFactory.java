package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

public final class MessagingComponentFactory implements ValueSink {
    public final int kind;
    @Override
    public Object create(ExportSession c) {
        int kind = this.kind;
        TypeRef blockingExecutor = this.blockingExecutor;
        switch (kind) {
            case 0:
                return new MessagingService((Context) c.getDependency(Context.class),
                        ((AppComponent) c.getDependency(AppComponent.class)).getName(),
                        c.getDependencySet(TypeRef.of(LockObject.class)),
                        c.getProvider(TransportProvider.class),
                        (Executor) c.getInstance(blockingExecutor));
            default:
                return FirebaseMessagingRegistrar.a(blockingExecutor, c);
        }
    }

    public final TypeRef blockingExecutor;

    public MessagingComponentFactory(final TypeRef blockingExecutor, final int kind) {
        this.kind = kind;
        this.blockingExecutor = blockingExecutor;
    }
}
