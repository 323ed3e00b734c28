package unnamed;

/**
 * The client side of a measurement call: the app's package and the messenger answers go to.
 */
public final class ClientCallback extends ParcelableBase {
    public final String packageName;
    /** The client's Messenger, or null. */
    public final Object messenger;

    public ClientCallback(String packageName, Object messenger) {
        this.packageName = packageName;
        this.messenger = messenger;
    }

    /** Field 2 is the package name; the messenger stays in this process. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        int pos = ParcelUtil.beginHeader(dest, 20293);
        ParcelUtil.writeString(dest, 2, packageName);
        ParcelUtil.endHeader(dest, pos);
    }
}
