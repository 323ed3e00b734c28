/*
 * Callback interface that receives two strings and a Bundle for each event.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void onEvent(String str, String str2, Bundle bundle);
}
