/*
 * A deferred action that reports one streaming event to the live activity held by the RTSP client,
 * with the event chosen by the mode fixed at construction. Depending on the mode, it calls onInfo
 * with a message, calls onFinish or onPause, or does nothing. invoke always returns
 * KotlinUnit.INSTANCE.
 */
package unnamed;

import com.dranotix.dranotix.live.GoLiveActivity;

public final class GoLiveStatusTask implements Action2 {
    public final int mode;
    public final RtspClient checker;

    public GoLiveStatusTask(final RtspClient owner, final int n) {
        this.mode = n;
        this.checker = owner;
    }

    @Override
    public final Object invoke() {
        final int i = this.mode;
        final KotlinUnit instance = KotlinUnit.INSTANCE;
        final RtspClient coroutineUtils4 = this.checker;
        switch (i) {
            case 0: {
                // Modes 0 and 9 only read the activity and trigger no callback.
                final GoLiveActivity activity = coroutineUtils4.activity;
                break;
            }
            case 1:
                coroutineUtils4.activity.onInfo("No response from server");
                break;
            case 2:
                // Modes 2 and 3, and every mode outside 0 to 12, show the same malformed-endpoint
                // message with the expected rtsp URL shape.
                coroutineUtils4.activity.onInfo("Endpoint malformed, should be: rtsp://ip:port/appname/streamname");
                break;
            case 3:
                coroutineUtils4.activity.onInfo("Endpoint malformed, should be: rtsp://ip:port/appname/streamname");
                break;
            case 4:
                coroutineUtils4.activity.onInfo("sps or pps is null");
                break;
            case 5:
                coroutineUtils4.activity.onInfo("Error configure stream, no free UDP ports");
                break;
            case 6:
                coroutineUtils4.activity.onInfo("Error configure stream, access denied");
                break;
            case 7:
                // Modes 7 and 8 both call onFinish on the activity.
                coroutineUtils4.activity.onFinish();
                break;
            case 8:
                coroutineUtils4.activity.onFinish();
                break;
            case 9: {
                final GoLiveActivity activity = coroutineUtils4.activity;
                break;
            }
            case 10:
                coroutineUtils4.activity.onInfo("Error configure stream, announce with auth failed");
                break;
            case 11:
                coroutineUtils4.activity.onInfo("Error configure stream, announce failed");
                break;
            case 12:
                // Mode 12 calls the activity's onPause directly instead of showing a message.
                coroutineUtils4.activity.onPause();
                break;
            default:
                coroutineUtils4.activity.onInfo("Endpoint malformed, should be: rtsp://ip:port/appname/streamname");
                break;
        }
        return instance;
    }
}
