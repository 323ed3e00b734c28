/*
 * Handles dialog button clicks for TvHandleStartActivity. Kind 0 sends the stored message through
 * a MeetupRequestTask on the shared background executor. Any other kind routes the message as a
 * deep link.
 */
package unnamed;

import android.content.DialogInterface;

import com.dranotix.dranotix.auth.TvHandleStartActivity;

import java.util.concurrent.ExecutorService;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int kind;
    public final TvHandleStartActivity activity;
    public final String message;

    public DialogClickListener3(TvHandleStartActivity activity, String msg, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = msg;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                String str = this.message;
                TvHandleStartActivity activity2 = this.activity;
                ExecutorService backgroundExecutor = HttpJsonClient.BACKGROUND_EXECUTOR;
                ActionDispatcher4 dispatcher4 = new ActionDispatcher4(22, activity2, str);
                // The network work runs off the click thread on
                // HttpJsonClient.BACKGROUND_EXECUTOR. Dispatcher code 22 gets the activity and the
                // message.
                backgroundExecutor.execute(new MeetupRequestTask(11, dispatcher4));
                return;
            }
            default:
                DeepLinkRouter.routeDeepLink(this.activity, this.message);
                return;
        }
    }
}
