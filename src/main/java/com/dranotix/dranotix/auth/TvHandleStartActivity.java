package com.dranotix.dranotix.auth;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import unnamed.BaseActivity;
import unnamed.MultiplexListener;
import unnamed.TvHandleStartClickListener;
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
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, new MultiplexListener(10, this));
        this.binding.closeButton.setOnClickListener(new TvHandleStartClickListener(this, 0));
        this.binding.passwordToggle.setOnClickListener(new TvHandleStartClickListener(this, 1));
        this.binding.modeToggle.setOnClickListener(new TvHandleStartClickListener(this, 2));
        this.binding.biometricButton.setOnClickListener(new TvHandleStartClickListener(this, 3));
        this.binding.primaryButton.setOnClickListener(new TvHandleStartClickListener(this, 5));
        // Biometric login is offered once it has been turned on (the offer after a password login).
        if (getApplicationContext().getSharedPreferences("biometric_login", 0).getBoolean("enabled", false)) {
            this.binding.biometricButton.setVisibility(View.VISIBLE);
        }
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
}
