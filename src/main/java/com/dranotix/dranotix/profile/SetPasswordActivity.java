/*
 * Lets the user choose a new password, entered twice, and sends it to the backend. onCreate reads
 * the optional deep link and wires the back and save taps. save checks both fields on the device
 * before any request goes out. Once a request is sent, the saving flag and the dimmed "Saving…"
 * button stay in place, because nothing in this class clears them.
 */
package com.dranotix.dranotix.profile;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import unnamed.ApiRequest;
import unnamed.ApiResponseParser;
import unnamed.BaseActivity;
import unnamed.CallbackAdapter2;
import unnamed.DispatchAction;
import unnamed.PasswordBinding;

/**
 * Sets the password of the signed-in TV handle (typed twice). After saving, the "deepLink" extra,
 * when given, is opened; otherwise the screen closes.
 */
public final class SetPasswordActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /** The shortest password the screen accepts. */
    public static final int MIN_LENGTH = 6;

    public PasswordBinding binding;
    public boolean saving;
    public String deepLink;
    public boolean hasDeepLink;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.deepLink = getIntent().getStringExtra("deepLink");
        // An empty "deepLink" extra counts the same as a missing one.
        this.hasDeepLink = this.deepLink != null && !this.deepLink.isEmpty();
        PasswordBinding b = PasswordBinding.inflate(this);
        this.binding = b;
        ViewCompat.setOnApplyWindowInsetsListener(b.root, new CallbackAdapter2(28, this));
        b.backButton.setOnClickListener(v -> finish());
        b.saveButton.setOnClickListener(v -> save());
    }

    /** Checks the two fields and sends the password; DispatchAction 9 gets the answer. */
    public final void save() {
        // This stops a second tap from sending a second request while the first is still out.
        if (this.saving) {
            return;
        }
        String password = this.binding.passwordInput.getText().toString();
        String confirm = this.binding.confirmInput.getText().toString();
        // For example, "abc12" (5 chars) is refused and "abc123" (6) passes. The length is counted
        // in UTF-16 chars.
        if (password.length() < MIN_LENGTH) {
            showError("Use at least " + MIN_LENGTH + " characters.");
            return;
        }
        // Length is checked first, so a short pair that also differs shows only the length
        // message.
        if (!password.equals(confirm)) {
            showError("The two passwords don't match.");
            return;
        }
        // The old error is hidden only once both checks pass. The dimmed, disabled button shows
        // that the request is out.
        this.binding.errorText.setVisibility(View.GONE);
        this.saving = true;
        this.binding.saveButton.setEnabled(false);
        this.binding.saveButton.setAlpha(0.5f);
        this.binding.saveButton.setText("Saving…");
        // ApiRequest kind 2 carries the password and runs on ApiResponseParser's executor, not on
        // the main thread.
        ApiResponseParser.EXECUTOR.execute(new ApiRequest(2, password, new DispatchAction(9, this)));
    }

    public final void showError(String message) {
        this.binding.errorText.setText(message);
        this.binding.errorText.setVisibility(View.VISIBLE);
    }
}
