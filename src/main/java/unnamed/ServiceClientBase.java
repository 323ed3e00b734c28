package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * A client of a Google Play services service: binds to it by its start action in the Play
 * services package, when Play services is there and new enough, and keeps its interface
 * (asInterface of the bound binder). connected hears the connection made (onFinished) and lost
 * (onStateChanged with 1); failed hears why none could be made (an AvailabilityChecker code).
 */
public abstract class ServiceClientBase implements ServiceConnection {
    public final Context context;
    public final Looper looper;
    public final ClientConfig config;
    public final AvailabilityChecker availability;
    public final int serviceId;
    public final PlaybackCallback connected;
    public final ResultListener failed;
    public final String tag;
    /** The service's interface while bound; null otherwise. */
    public IInterface service;
    private boolean bound;

    public ServiceClientBase(Context context, Looper looper, ClientConfig config, AvailabilityChecker availability, int serviceId,
            PlaybackCallback connected, ResultListener failed, String tag) {
        this.context = context;
        this.looper = looper;
        this.config = config;
        this.availability = availability;
        this.serviceId = serviceId;
        this.connected = connected;
        this.failed = failed;
        this.tag = tag;
    }

    /** The interface descriptor of the service's binder. */
    public abstract String getServiceDescriptor();

    /** The action the service is started and bound with. */
    public abstract String getStartServiceAction();

    /** The service's interface on binder; null for a null binder. */
    public abstract IInterface asInterface(IBinder binder);

    /** The lowest Play services version that has the service. */
    public abstract int getMinApkVersion();

    /** Binds to the service; false (and failed is told why) when it cannot be reached. */
    public boolean connect() {
        int status = availability.check(context, getMinApkVersion());
        if (status == AvailabilityChecker.SUCCESS) {
            Intent intent = new Intent(getStartServiceAction()).setPackage(NotificationDelegates.DELEGATE_PACKAGE);
            if (context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                bound = true;
                return true;
            }
            status = AvailabilityChecker.SERVICE_MISSING;
        }
        failed.onResult(status);
        return false;
    }

    /** Unbinds from the service. */
    public void disconnect() {
        if (bound) {
            bound = false;
            service = null;
            context.unbindService(this);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = asInterface(binder);
        connected.onFinished();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
        connected.onStateChanged(1);
    }
}
