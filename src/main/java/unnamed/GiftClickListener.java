/*
 * Sends the gift picked in the sheet's shared selection when the button is tapped. It uses a
 * GiftTapHandler built once in the constructor from the credits, pending count, handler, live and
 * credits view it is given, so both share that state. With nothing picked it only shows a toast.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The gift sheet's send button: sends the picked gift once to the live (see GiftTapHandler). */
public final class GiftClickListener implements View.OnClickListener {
    public final ObjectRef selection;
    public final TextView sendButton;
    /** Told of each sent gift's chat message; may be null. */
    public final ResultCallback9 onGiftMessage;
    public final BottomSheetDialog sheet;
    public final GiftTapHandler sender;

    public GiftClickListener(ObjectRef selection, TextView sendButton, ResultCallback9 onGiftMessage, BottomSheetDialog sheet, ObjectRef credits, Activity activity, IntHolder pending, Handler handler, LiveMetadata live, TextView creditsView) {
        this.selection = selection;
        this.sendButton = sendButton;
        this.onGiftMessage = onGiftMessage;
        this.sheet = sheet;
        this.sender = new GiftTapHandler(credits, activity, pending, onGiftMessage, handler, live, creditsView);
    }

    @Override
    public void onClick(View view) {
        LiveGift gift = (LiveGift) selection.element;
        if (gift == null) {
            BiometricLoginHelper.showToast(sender.activity, "Pick a gift first.");
            return;
        }
        // No failure action is passed, so on a failure the handler's restore step just returns
        // KotlinUnit and does nothing more.
        sender.send(gift, new TimelineTask(onGiftMessage, gift, 1, 0), null);
    }
}
