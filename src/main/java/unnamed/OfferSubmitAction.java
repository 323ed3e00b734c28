package unnamed;

import android.widget.EditText;

import com.dranotix.dranotix.sella.SellaDetailActivity;

import java.util.List;

/**
 * The send button of the listing detail's sheets: kind 0 sends the message sheet's text to the
 * seller, kind 1 the offer sheet (name, phone, offer in KSh, note). Posts to the listing's
 * endpoint and tells the buyer how it went.
 */
public final class OfferSubmitAction implements Function2 {
    public final SellaDetailActivity activity;
    public final String endpoint;
    public final int kind;

    public OfferSubmitAction(SellaDetailActivity activity, String endpoint, int kind) {
        this.activity = activity;
        this.endpoint = endpoint;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fieldsArg, Object sheetArg) {
        List fields = (List) fieldsArg;
        Action2 sheet = (Action2) sheetArg;
        Pair2[] body;
        if (kind == 0) {
            String message = HashUtils.textOf((EditText) fields.get(0)).trim();
            if (message.isEmpty()) {
                SellaDetailActivity.showMessage(activity, "Write a message first.");
                return KotlinUnit.INSTANCE;
            }
            body = new Pair2[]{new Pair2("message", message)};
        } else {
            String name = HashUtils.textOf((EditText) fields.get(0)).trim();
            String phone = HashUtils.textOf((EditText) fields.get(1)).replaceAll("[^0-9+]", "");
            String amount = HashUtils.textOf((EditText) fields.get(2)).replaceAll("[^0-9]", "");
            String note = HashUtils.textOf((EditText) fields.get(3)).trim();
            if (amount.isEmpty()) {
                SellaDetailActivity.showMessage(activity, "Enter your offer in KSh.");
                return KotlinUnit.INSTANCE;
            }
            if (phone.length() < 9) {
                SellaDetailActivity.showMessage(activity, "Enter a phone number the seller can call.");
                return KotlinUnit.INSTANCE;
            }
            body = new Pair2[]{new Pair2("name", name), new Pair2("phone", phone), new Pair2("amount", amount),
                    new Pair2("message", note)};
        }
        // The sheet closes once the input is accepted; the answer comes as a notice.
        sheet.invoke();
        ApiClient2.postJsonAsync(endpoint, MapFactory.mapOf(body), new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                SellaResult result = (SellaResult) value;
                String text = result.message != null ? result.message
                        : result.ok ? (kind == 0 ? "Message sent." : "Offer sent.")
                        : result.login ? "Sign in first." : "Couldn't send it. Try again.";
                SellaDetailActivity.showMessage(activity, text);
                return null;
            }
        });
        return KotlinUnit.INSTANCE;
    }
}
