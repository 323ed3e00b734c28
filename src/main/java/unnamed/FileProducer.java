/*
 * Builds the store's file path from the app's files directory and the delegate's name; kind is
 * stored but produce ignores it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** Kind 0: the preferences file of the delegate's store, files/datastore/NAME.preferences_pb. */
public final class FileProducer {
    public final Context context;
    public final DataStoreDelegate delegate;
    public final int kind;

    public FileProducer(Context context, DataStoreDelegate delegate, int kind) {
        this.context = context;
        this.delegate = delegate;
        this.kind = kind;
    }

    public File produce() {
        // For a delegate named settings this gives filesDir/datastore/settings.preferences_pb; the
        // datastore directory is not created here.
        return new File(new File(context.getFilesDir(), "datastore"), delegate.name + ".preferences_pb");
    }
}
