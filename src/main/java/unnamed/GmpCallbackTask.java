/*
 * Task that asks the owner's service for one value, chosen by kind, and passes the TaskCallback so
 * the answer is delivered there. runRemote maps kinds 0 to 3 to the app id, cached app instance
 * id, a new event id and the current screen name. runFallback completes the callback with null for
 * every kind.
 */
package unnamed;

public final class GmpCallbackTask extends BaseTask {
    public final int kind;
    public final TaskCallback callback;
    public final GmpOwner owner;

    public GmpCallbackTask(GmpOwner gmpOwner, TaskCallback remoteCallback, int kind) {
        super(gmpOwner, true);
        this.kind = kind;
        this.callback = remoteCallback;
        this.owner = gmpOwner;
    }

    @Override
    public final void runRemote() {
        switch (this.kind) {
            case 0:
                // Each branch checks the owner's service before calling it, and the callback
                // itself is forwarded unchanged to the service.
                Preconditions3.checkNotNull(this.owner.service);
                this.owner.service.getGmpAppId(this.callback);
                return;
            case 1:
                Preconditions3.checkNotNull(this.owner.service);
                this.owner.service.getCachedAppInstanceId(this.callback);
                return;
            case 2:
                Preconditions3.checkNotNull(this.owner.service);
                this.owner.service.generateEventId(this.callback);
                return;
            case 3:
                Preconditions3.checkNotNull(this.owner.service);
                this.owner.service.getCurrentScreenName(this.callback);
                return;
            // Any kind outside 0 to 3, negative values included, lands here and requests the
            // current screen class.
            default:
                Preconditions3.checkNotNull(this.owner.service);
                this.owner.service.getCurrentScreenClass(this.callback);
                return;
        }
    }

    @Override
    public final void runFallback() {
        switch (this.kind) {
            case 0:
                this.callback.complete(null);
                return;
            case 1:
                this.callback.complete(null);
                return;
            case 2:
                this.callback.complete(null);
                return;
            case 3:
                this.callback.complete(null);
                return;
            default:
                this.callback.complete(null);
                return;
        }
    }
}
