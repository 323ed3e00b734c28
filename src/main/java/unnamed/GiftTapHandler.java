package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

import java.util.UUID;

/**
 * Sends a tapped gift to the live being watched: the gift's coins come off the shown credits at
 * once, the server's answer then sets them (EditorLambda's gift mode), and pending counts the sends
 * still waiting for an answer.
 */
public final class GiftTapHandler implements GiftRequester {
    public final ObjectRef credits;
    public final Activity activity;
    public final IntHolder pending;
    /** Told of each sent gift's chat message; may be null. */
    public final ResultCallback9 onGiftMessage;
    public final Handler handler;
    public final LiveMetadata live;
    public final TextView creditsView;

    public GiftTapHandler(ObjectRef credits, Activity activity, IntHolder pending, ResultCallback9 onGiftMessage, Handler handler, LiveMetadata live, TextView creditsView) {
        this.credits = credits;
        this.activity = activity;
        this.pending = pending;
        this.onGiftMessage = onGiftMessage;
        this.handler = handler;
        this.live = live;
        this.creditsView = creditsView;
    }

    @Override
    public void send(LiveGift gift, TimelineTask onSent, TaskSwitch onFailed) {
        Integer shown = (Integer) credits.element;
        if (shown != null) {
            credits.element = shown - gift.coins;
            GiftUi.setCreditsText(creditsView, credits);
        }
        pending.value++;
        Callback0 restore = new Callback0() {
            @Override
            public Object invoke() {
                return onFailed != null ? onFailed.invoke() : KotlinUnit.INSTANCE;
            }
        };
        EditorLambda listener = new EditorLambda(pending, credits, onSent, creditsView, gift, activity, restore);
        // A fresh key per send, so the server counts a retried request once.
        LiveCallApi.execute(new TimelineTask3(live.id, gift.id, UUID.randomUUID().toString(), listener, 1));
    }
}
