/*
 * A parcelable request that carries a version code, an optional accessor binder, the session
 * account and two flags. equals matches on the account and on the accessors obtained from both
 * binders. writeToParcel writes each field under ids 1 to 5 inside one header.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveAccountRequest extends ParcelableBase {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ParcelableCreator(20);
    public final int versionCode;
    public final IBinder accountAccessorBinder;
    public final AccountInfo sessionAccount;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public ResolveAccountRequest(int versionCode, IBinder accountAccessorBinder, AccountInfo sessionAccount, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessorBinder = accountAccessorBinder;
        this.sessionAccount = sessionAccount;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two requests are equal only when sessionAccount.equals holds and Equality.areEqual holds
        // for both accessors. A null binder yields a null accessor.
        if (obj == null) return false;
        if (this == obj) return true;
        if (!(obj instanceof ResolveAccountRequest)) return false;
        ResolveAccountRequest resolveAccountRequest = (ResolveAccountRequest) obj;
        if (this.sessionAccount.equals(resolveAccountRequest.sessionAccount)) {
            IBinder iBinder = this.accountAccessorBinder;
            AccountAccessor otherAccessor = null;
            AccountAccessor accessor;
            if (iBinder == null) {
                accessor = null;
            } else {
                // queryLocalInterface returns a same-process implementation registered for this
                // descriptor. Otherwise the binder is wrapped in a BinderProxy for that
                // descriptor.
                IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                        : new BinderProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
            IBinder iBinder2 = resolveAccountRequest.accountAccessorBinder;
            if (iBinder2 != null) {
                IInterface localInterface = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                otherAccessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                        : new BinderProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
            if (!Equality.areEqual(accessor, otherAccessor)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each int field is preceded by writeCompactHeader with size 4, and booleans are written
        // as 1 or 0. The binder goes under id 2, and the account under id 3 with the caller's
        // flags i. endHeader closes the header begun at headerStartPosition.
        int headerStartPosition = ParcelUtil.beginHeader(parcel, 20293);
        ParcelUtil.writeCompactHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelUtil.writeBinder(parcel, 2, this.accountAccessorBinder);
        ParcelUtil.writeParcelable(parcel, 3, this.sessionAccount, i);
        ParcelUtil.writeCompactHeader(parcel, 4, 4);
        parcel.writeInt(this.saveDefaultAccount ? 1 : 0);
        ParcelUtil.writeCompactHeader(parcel, 5, 4);
        parcel.writeInt(this.fromCrossClientAuth ? 1 : 0);
        ParcelUtil.endHeader(parcel, headerStartPosition);
    }
}
