/*
 * Acts both as the click listener and as the save's callback. A click reads the form fields from
 * the activity, checks them, and starts a request. The verification path runs on ApiClient2's
 * executor and posts a VerificationResult to ActionDispatcher4 on the main thread. The save path
 * passes this object to postJsonAsync, so the SellaResult arrives in invoke. Any kind other than 1
 * takes the save path.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.sella.SellaSettingsActivity;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The seller settings' buttons. Kind 1: send the verification email to the address typed in;
 * kind 2: save the seller details (its answer, a SellaResult, comes back through invoke).
 */
public final class SellaSettingsActionListener implements View.OnClickListener, ResultCallback9 {
    public final SellaSettingsActivity activity;
    public final int kind;

    public SellaSettingsActionListener(SellaSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Read before the branch because both requests send it. The trim makes a field of only
        // spaces count as empty.
        String email = activity.emailField.getText().toString().trim();
        if (kind == 1) {
            if (email.isEmpty()) {
                Toast.makeText(activity, "Enter your email address first.", Toast.LENGTH_SHORT).show();
                return;
            }
            // No reload while the request runs; the answer (ActionDispatcher4 kind 9) clears it.
            activity.isEditing = true;
            // Built on the main thread before the background work starts, so the worker only has
            // to post the result to it.
            ActionDispatcher4 answer = new ActionDispatcher4(9, activity, email);
            ApiClient2.requestExecutor.execute(() -> {
                VerificationResult result;
                try {
                    JSONObject json = ApiClient2.postForm("/api/sella/seller/verify-email",
                            "email=" + URLEncoder.encode(email, "UTF-8"));
                    // A null reply and any exception both become a failed result with no message,
                    // so the answer dispatcher always receives a result.
                    result = json == null ? new VerificationResult(false, null)
                            : new VerificationResult(json.optBoolean("ok"), JsonStrings.optStringOrNull("error", json));
                } catch (Exception e) {
                    result = new VerificationResult(false, null);
                }
                ApiClient2.postToMain(answer, result);
            });
            return;
        }
        String name = activity.nameField.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(activity, "Enter the name buyers will see.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each failed check only shows a toast and returns, before the loading state or any
        // request starts.
        if (!activity.acceptSwitch.isChecked()) {
            Toast.makeText(activity, "Accept the selling terms to continue.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A LinkedHashMap keeps the fields in the order they are put.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("name", name);
        form.put("account_type", activity.accountType != null ? activity.accountType : "");
        form.put("county_id", String.valueOf(activity.countyId));
        form.put("address", activity.addressField.getText().toString().trim());
        form.put("email", email);
        // Always "1", because reaching this line requires the terms switch to be checked.
        form.put("accept_terms", "1");
        // Loading is shown before the request, and invoke turns it off when the answer comes.
        activity.showLoading(true);
        ApiClient2.postJsonAsync("/api/sella/seller", form, this);
    }

    /** The save's answer: the server's message, then the profile is loaded again when it went through. */
    @Override
    public Object invoke(Object value) {
        SellaResult result = (SellaResult) value;
        // A finishing screen is left as it is, with no toast and no reload.
        if (activity.isFinishing()) return KotlinUnit.INSTANCE;
        activity.showLoading(false);
        // The server's message wins. Without one, ok is tested first, then login. For example, ok
        // false, login true and message null gives "Sign in first."
        String text = result.message != null ? result.message
                : result.ok ? "Saved." : result.login ? "Sign in first." : "Couldn't save your details. Try again.";
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        // The profile is reloaded only after a successful save.
        if (result.ok) activity.loadProfile();
        return KotlinUnit.INSTANCE;
    }
}
