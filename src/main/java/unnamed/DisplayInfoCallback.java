/*
 * Telephony listener that reports a quality of 10 or 5 to its CallbackRegistry each time the
 * display info changes.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final CallbackRegistry host;

    public DisplayInfoCallback(CallbackRegistry callbackRegistry) {
        this.host = callbackRegistry;
    }

    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int subType;
        int networkType = telephonyDisplayInfo.getOverrideNetworkType();
        // Override types 3, 4 and 5 are the NR (5G) variants
        if (networkType == 3 ? true : networkType == 4 ? true : networkType == 5) {
            subType = 1;
        } else {
            subType = 0;
        }
        // Example: override type 4 gives subType 1 and a quality of 10, while type 0 or any other
        // unlisted type gives 5.
        int quality = subType != 0 ? 10 : 5;
        this.host.onNetworkTypeChanged(quality);
    }
}
