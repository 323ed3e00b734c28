/*
 * Client-side Binder proxy for a remote measurement interface: each method writes its arguments
 * into a parcel from obtainData and sends it under its own transaction code. Methods without
 * results hand the parcel to transactVoid; the others call transactWithReply, read one value (a
 * string, byte array, Bundle or typed list) from the reply and recycle it before returning. The
 * order of writes in each method is the wire format the remote side reads, so reordering, adding
 * or dropping a write breaks that call. Parcelable arguments go through
 * ParcelUtils.writeParcelable and callback objects through writeStrongInterface.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxy2 implements MeasurementServiceApi {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor names the remote interface; both it and the trailing value go to
        // BinderProxy2 as is.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }

    @Override // unnamed.MeasurementService
    public final List fetchEvents(String str, String str2, String str3) {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = transactWithReply(data, 17);
        // The reply holds a typed list that createTypedArrayList rebuilds through
        // ParcelableRecord.CREATOR; recycle comes only after reading, because a recycled parcel
        // must not be read again.
        ArrayList createTypedArrayList = reply.createTypedArrayList(ParcelableRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // unnamed.MeasurementService
    public final void resetData(ClientCallback clientCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientCallback);
        // Nothing is read back here; transactVoid takes the data parcel and this method returns
        // once it does.
        transactVoid(data, 20);
    }

    @Override // unnamed.MeasurementService
    public final String getAppInstanceId(ClientCallback clientCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientCallback);
        Parcel reply = transactWithReply(data, 11);
        // The reply carries a single string, read before the parcel is recycled.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // unnamed.MeasurementService
    public final void initialize(ClientCallback clientCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientCallback);
        transactVoid(data, 6);
    }

    @Override // unnamed.MeasurementService
    public final void resetSession(ClientCallback clientCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientCallback);
        transactVoid(data, 26);
    }

    @Override // unnamed.MeasurementService
    public final List getConditionalUserProperties(String str, String str2, ClientCallback clientCallback) {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ParcelUtils.writeParcelable(data, clientCallback);
        Parcel reply = transactWithReply(data, 16);
        // Two strings and then the callback form the request; the reply list is read the same way
        // as in fetchEvents.
        ArrayList createTypedArrayList = reply.createTypedArrayList(ParcelableRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // unnamed.MeasurementService
    public final void insertConditionalProperty(ParcelableRecord bundle, ClientCallback clientCallback) {
        Parcel data = obtainData();
        // The record is written before the callback; the remote side reads them in this order.
        ParcelUtils.writeParcelable(data, bundle);
        ParcelUtils.writeParcelable(data, clientCallback);
        transactVoid(data, 12);
    }

    @Override // unnamed.MeasurementService
    public final Bundle getSessionInfo(ClientCallback clientCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientCallback);
        Parcel reply = transactWithReply(data, 21);
        // readParcelable rebuilds the Bundle with Bundle.CREATOR, so the cast matches what that
        // creator builds.
        Bundle sessionInfoParcel = (Bundle) ParcelUtils.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return sessionInfoParcel;
    }

    @Override // unnamed.MeasurementService
    public final void setUserProperty(UserPropertyParcel bundle, ClientCallback clientCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, bundle);
        ParcelUtils.writeParcelable(data, clientCallback);
        transactVoid(data, 2);
    }

    @Override // unnamed.MeasurementService
    public final byte[] getBytesFromEvent(String str, EventParcelData rawData) {
        Parcel data = obtainData();
        // Unlike the string-first methods, here the parcelable goes before the string; this order
        // is part of transaction 9's format.
        ParcelUtils.writeParcelable(data, rawData);
        data.writeString(str);
        Parcel reply = transactWithReply(data, 9);
        // createByteArray rebuilds the array from its length-prefixed form in the reply.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override // unnamed.MeasurementService
    public final void onAppResume(ClientCallback clientCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientCallback);
        transactVoid(data, 18);
    }

    @Override // unnamed.MeasurementService
    public final void setEventCallback(ClientCallback clientCallback, Bundle bundle, EventCallback2 eventCallback2) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientCallback);
        ParcelUtils.writeParcelable(data, bundle);
        // The event callback goes last and is written as an interface rather than as parcelable
        // data.
        ParcelUtils.writeStrongInterface(data, eventCallback2);
        transactVoid(data, 31);
    }

    @Override // unnamed.MeasurementService
    public final void registerListener(ClientCallback clientCallback, Bundle bundle) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientCallback);
        ParcelUtils.writeParcelable(data, bundle);
        transactVoid(data, 30);
    }

    @Override // unnamed.MeasurementService
    public final List getUserPropertiesList(String str, String str2, String str3, boolean isAnonymous) {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        ClassLoader classLoader = ParcelUtils.classLoader;
        // The flag travels as an int, 1 for true and 0 for false, after the three strings.
        data.writeInt(isAnonymous ? 1 : 0);
        Parcel reply = transactWithReply(data, 15);
        // Properties come back as a typed list rebuilt through UserPropertyParcel.CREATOR.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // unnamed.MeasurementService
    public final void onAppPause(ClientCallback clientCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientCallback);
        transactVoid(data, 4);
    }

    @Override // unnamed.MeasurementService
    public final List getUserProperties(String str, String str2, boolean isAnonymous, ClientCallback clientCallback) {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ClassLoader classLoader = ParcelUtils.classLoader;
        // Here the flag sits between the strings and the callback, so its position differs from
        // getUserPropertiesList.
        data.writeInt(isAnonymous ? 1 : 0);
        ParcelUtils.writeParcelable(data, clientCallback);
        Parcel reply = transactWithReply(data, 14);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // unnamed.MeasurementService
    public final void runBatch(ClientCallback clientCallback, Bundle bundle, BatchCallback batchCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientCallback);
        ParcelUtils.writeParcelable(data, bundle);
        // Same layout as setEventCallback, a callback, a Bundle and then an interface, but sent
        // under code 29 instead of 31.
        ParcelUtils.writeStrongInterface(data, batchCallback);
        transactVoid(data, 29);
    }

    @Override // unnamed.MeasurementService
    public final void logTrace(Bundle bundle, ClientCallback clientCallback) {
        Parcel data = obtainData();
        // The Bundle precedes the callback here, the reverse of registerListener.
        ParcelUtils.writeParcelable(data, bundle);
        ParcelUtils.writeParcelable(data, clientCallback);
        transactVoid(data, 19);
    }

    @Override // unnamed.MeasurementService
    public final void logEventData(EventParcelData rawData, ClientCallback clientCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, rawData);
        ParcelUtils.writeParcelable(data, clientCallback);
        transactVoid(data, 1);
    }

    @Override // unnamed.MeasurementService
    public final void beginSession(ClientCallback clientCallback) {
        // Each session call (begin, reset, end) sends only the callback and differs just in
        // transaction code.
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientCallback);
        transactVoid(data, 25);
    }

    @Override // unnamed.MeasurementService
    public final void setCurrentScreen(long n, String str, String extras, String str2) {
        Parcel data = obtainData();
        // The long goes first and the three strings follow in parameter order; no callback is sent
        // with this call.
        data.writeLong(n);
        data.writeString(str);
        data.writeString(extras);
        data.writeString(str2);
        transactVoid(data, 10);
    }

    @Override // unnamed.MeasurementService
    public final void endSession(ClientCallback clientCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, clientCallback);
        transactVoid(data, 27);
    }
}
