/*
 * Binder proxy that sends a getService request to a remote IGmsServiceBroker. It writes the
 * callbacks binder and the ServiceRequest into a Parcel, makes one blocking transaction, and
 * rethrows any exception the remote side reported.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
   public final IBinder remote;

   public GmsServiceBrokerProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public final void getService(AidlStub callbacks, ServiceRequest request) {
      try {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            data.writeStrongBinder(callbacks);
            // Written before the request as the AIDL marker for a non-null parcelable that
            // follows.
            data.writeInt(1);
            RequestCreator.writeToParcel(request, data, 0);
            // With flags 0 the call blocks until the reply arrives. readException then rethrows
            // any exception written into the reply.
            this.remote.transact(46, data, reply, 0);
            reply.readException();
         } finally {
            // Both parcels are recycled in finally, so they return to the pool even when the
            // transaction throws.
            reply.recycle();
            data.recycle();
         }
      } catch (Throwable thrown) {
         // Every Throwable, including a checked RemoteException, propagates unchanged through
         // sneakyThrow without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
