/*
 * Drives GiftUi's static helpers against real TextViews to check when the send button is enabled
 * and what the status line and button say. The refresh helper wraps the selected gift, the sending
 * flag and the balance in the mutable holders that refreshSelection takes. Each call therefore
 * works out the whole state again from its arguments, while the status and send views are reused
 * across calls within a test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gift picker's send button: which states block sending and what the status line says. */
@RunWith(RobolectricTestRunner.class)
public class GiftUiTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TextView status = new TextView(context);
    private final TextView send = new TextView(context);
    private final LiveGift rose = new LiveGift("g1", "Rose", "\uD83C\uDF39", 10, 1, "none", false, 0xFFFF0000);

    private ObjectRef ref(Object value) {
        ObjectRef ref = new ObjectRef();
        ref.element = value;
        return ref;
    }

    private void refresh(LiveGift gift, boolean sending, Integer balance, String handle) {
        BooleanRef flag = new BooleanRef();
        flag.element = sending;
        GiftUi.refreshSelection(ref(gift), status, flag, ref(balance), send, handle);
    }

    @Test
    public void sendingNeedsAGiftAHandleEnoughCreditsAndNoSendInFlight() {
        // With no gift chosen, the prompt appears on the button itself, not on the status line.
        refresh(null, false, 100, "amy");
        assertFalse(send.isEnabled());
        assertEquals("Pick a gift", send.getText().toString());

        // A missing handle blocks sending even with enough credits.
        refresh(rose, false, 100, null);
        assertFalse(send.isEnabled());
        assertEquals("Claim your @handle to send gifts.", status.getText().toString());

        // A send already in flight blocks another one, even with a gift, a handle and credits.
        refresh(rose, true, 100, "amy");
        assertFalse(send.isEnabled());

        // A balance of 9 is too few for this gift, while the 100 used above was enough.
        refresh(rose, false, 9, "amy");
        assertFalse(send.isEnabled());
        assertEquals("Not enough credits.", status.getText().toString());

        // An unknown balance doesn't block: the server decides.
        refresh(rose, false, null, "amy");
        assertTrue(send.isEnabled());
        assertEquals("", status.getText().toString());
        // Only the start of the label is checked: it must begin with the gift's name.
        assertTrue(send.getText().toString().startsWith("Send Rose"));
    }

    @Test
    public void creditsShowAPlaceholderUntilKnown() {
        // A null balance shows a placeholder, and a count of 1 uses the singular "credit".
        GiftUi.setCreditsText(status, ref(null));
        assertEquals("… credits", status.getText().toString());
        GiftUi.setCreditsText(status, ref(1));
        assertEquals("1 credit", status.getText().toString());
    }
}
