package com.dranotix.dranotix.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dranotix.meetup.R;

import java.net.URLEncoder;

import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.ProfileApi;
import unnamed.OtpStartResult;
import unnamed.TvStartBinding;

/**
 * The first step of the TV handle sign-in: the phone number, then either a one-time code by SMS
 * (the verify screen takes the code) or the account's password. A "next" extra names the path to
 * open once signed in.
 */
public final class TvHandleStartActivity extends BaseActivity {
    public static final int FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int requestCode = REQUEST_CODE;
    public static final int launchMode = 0;
    public static final int classMarker = 0;
    public static final int STABLE = 0;
    public static final int DEFAULT_STATE = 0;
    /** The primary button's words in each mode. */
    static final String SMS_BUTTON = "Get Free @handle & Join Live \ud83d\ude80";
    static final String PASSWORD_BUTTON = "Log in";

    public TvStartBinding binding;
    /** The path to open after sign-in, or null. */
    public String next;
    /** A request is running; taps are ignored until it answers. */
    public boolean busy;
    /** True: sign in with an SMS code; false: with the password. */
    public boolean smsMode = true;
    public boolean passwordVisible;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = TvStartBinding.inflate(this);
        String n = getIntent().getStringExtra("next");
        this.next = n != null && !n.trim().isEmpty() ? n : null;
        this.binding.closeButton.setOnClickListener(v -> finish());
        this.binding.primaryButton.setOnClickListener(v -> submit());
        this.binding.modeToggle.setOnClickListener(v -> toggleLoginMode());
        this.binding.passwordToggle.setOnClickListener(v -> {
            this.passwordVisible ^= true;
            int selection = this.binding.passwordInput.getSelectionStart();
            // 145 shows the password as plain text, 129 masks it.
            this.binding.passwordInput.setInputType(this.passwordVisible ? 145 : 129);
            this.binding.passwordToggle.setImageResource(this.passwordVisible ? R.drawable.ic_eye_open : R.drawable.ic_eye_off);
            if (selection >= 0) this.binding.passwordInput.setSelection(selection);
        });
        setButtonState(SMS_BUTTON, false);
    }

    /** Switches between the SMS code and the password. */
    public final void toggleLoginMode() {
        if (this.busy) return;
        this.smsMode = !this.smsMode;
        this.binding.passwordRow.setVisibility(this.smsMode ? View.GONE : View.VISIBLE);
        this.binding.modeToggle.setText(this.smsMode ? "Log in with a password instead" : "Use an SMS code instead");
        this.binding.errorText.setVisibility(View.GONE);
        setButtonState(this.smsMode ? SMS_BUTTON : PASSWORD_BUTTON, false);
    }

    /** Sets the primary button's words and whether a request is running (which disables it). */
    public final void setButtonState(String text, boolean loading) {
        this.busy = loading;
        this.binding.primaryButton.setText(text);
        this.binding.primaryButton.setEnabled(!loading);
        this.binding.primaryButton.setAlpha(loading ? 0.6f : 1f);
    }

    /** Same as {@link #setButtonState(String, boolean)}, clearing an error shown before. */
    public final void setLoading(String text, boolean loading) {
        if (loading) this.binding.errorText.setVisibility(View.GONE);
        setButtonState(text, loading);
    }

    public final void showError(String message) {
        this.binding.errorText.setText(message);
        this.binding.errorText.setVisibility(View.VISIBLE);
    }

    /** Sends the code or logs in with the password; empty fields are answered here. */
    public final void submit() {
        if (this.busy) return;
        String phone = this.binding.phoneInput.getText().toString().trim().replace(" ", "");
        if (phone.isEmpty()) {
            showError("Enter your phone number.");
            return;
        }
        if (this.smsMode) {
            setLoading("Sending code\u2026", true);
            ProfileApi.EXECUTOR.execute(() -> {
                OtpStartResult result = OtpStartResult.NETWORK_ERROR;
                try {
                    JSONObject json = ProfileApi.postForm("/tv-handle/otp/start", "phone=" + URLEncoder.encode(phone, "UTF-8"));
                    if (json != null) {
                        result = new OtpStartResult(text(json, "masked"), text(json, "error"), json.optBoolean("ok"));
                    }
                } catch (Exception ignored) {
                }
                OtpStartResult r = result;
                ProfileApi.MAIN_HANDLER.post(() -> onCodeSent(r));
            });
        } else {
            String password = this.binding.passwordInput.getText().toString();
            if (password.isEmpty()) {
                showError("Enter your password, or switch to an SMS code.");
                return;
            }
            setLoading("Logging in\u2026", true);
            ProfileApi.EXECUTOR.execute(() -> {
                JSONObject json = null;
                try {
                    json = ProfileApi.postForm("/tv-handle/login",
                            "phone=" + URLEncoder.encode(phone, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"));
                } catch (Exception ignored) {
                }
                JSONObject answer = json;
                ProfileApi.MAIN_HANDLER.post(() -> onLoggedIn(answer));
            });
        }
    }

    private static String text(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    /** The code went out: the verify screen takes it; otherwise the reason shows. */
    public final void onCodeSent(OtpStartResult result) {
        if (isFinishing() || isDestroyed()) return;
        setButtonState(SMS_BUTTON, false);
        if (result.ok) {
            Intent intent = new Intent(this, TvHandleVerifyActivity.class);
            if (result.masked != null && !result.masked.trim().isEmpty()) intent.putExtra("masked", result.masked);
            if (this.next != null) intent.putExtra("next", this.next);
            startActivity(intent);
        } else {
            showError(result.error == null ? "Couldn't send the code \u2014 please try again." : result.error);
        }
    }

    private void onLoggedIn(JSONObject json) {
        if (isFinishing() || isDestroyed()) return;
        setButtonState(PASSWORD_BUTTON, false);
        if (json != null && json.optBoolean("ok")) {
            // This screen's own next path wins over the one the server gives.
            TvHandleVerifyActivity.route(this, this.next != null ? this.next : text(json, "dest"));
        } else {
            String error = json != null ? text(json, "error") : null;
            showError(error == null ? (json == null ? "Network error \u2014 check your connection and try again."
                    : "That didn't work \u2014 please try again.") : error);
        }
    }
}
