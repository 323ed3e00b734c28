/*
 * Declares the calls the measurement client makes on the service. Most take the caller's
 * ClientCallback record, but four of them (fetchEvents, getBytesFromEvent, getUserPropertiesList,
 * setCurrentScreen) pass no record and name the app by id or not at all. setEventCallback and
 * runBatch also take a callback object alongside the record and a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * The measurement service of Google Play services, reached over a binder (MeasurementServiceProxy):
 * each call carries the calling app's record (ClientCallback).
 */
public interface MeasurementServiceApi extends IInterface {
    List fetchEvents(String origin, String name, String prefix);

    void resetData(ClientCallback client);

    String getAppInstanceId(ClientCallback client);

    void initialize(ClientCallback client);

    void resetSession(ClientCallback client);

    List getConditionalUserProperties(String name, String origin, ClientCallback client);

    void insertConditionalProperty(ParcelableRecord property, ClientCallback client);

    Bundle getSessionInfo(ClientCallback client);

    void setUserProperty(UserPropertyParcel property, ClientCallback client);

    /**
     * The app is named by appId here rather than by a caller record.
     */
    byte[] getBytesFromEvent(String appId, EventParcelData event);

    void onAppResume(ClientCallback client);

    void setEventCallback(ClientCallback client, Bundle params, EventCallback2 callback);

    void registerListener(ClientCallback client, Bundle params);

    /**
     * Unlike getUserProperties, the app is given as appId instead of a ClientCallback.
     */
    List getUserPropertiesList(String appId, String origin, String name, boolean includeInternal);

    void onAppPause(ClientCallback client);

    List getUserProperties(String origin, String name, boolean includeInternal, ClientCallback client);

    void runBatch(ClientCallback client, Bundle batch, BatchCallback callback);

    void logTrace(Bundle params, ClientCallback client);

    void logEventData(EventParcelData event, ClientCallback client);

    void beginSession(ClientCallback client);

    /**
     * The call's timestamp and app id are passed directly, with no caller record.
     */
    void setCurrentScreen(long timestamp, String screenName, String screenClass, String appId);

    void endSession(ClientCallback client);
}
