package com.dranotix.dranotix.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.profile.ProfileEditActivity;
import com.dranotix.meetup.R;

import java.net.URLEncoder;

import org.json.JSONObject;

import androidx.core.view.ViewCompat;
import unnamed.BaseActivity;
import unnamed.BottomNavBinding;
import unnamed.MultiplexListener;
import unnamed.ProfileApi;

/**
 * The second step of the TV handle sign-in: the 6-digit code sent by SMS. The "masked" extra is
 * the number it went to, "next" the path to open once signed in.
 */
public final class TvHandleVerifyActivity extends BaseActivity {
    public static final int LOAD_MARKER = 0;
    public static final int STABLE = 0;

    public String next;
    public boolean isBusy;
    /** The screen's views: content is the layout's root, padded clear of the bars and the keyboard. */
    public BottomNavBinding binding;
    EditText codeField;
    TextView errorText;
    Button verifyButton;
    TextView resendButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_handle_verify);
        View root = findViewById(R.id.tvVerifyRoot);
        this.binding = new BottomNavBinding(root, null);
        this.binding.content = root;
        ViewCompat.setOnApplyWindowInsetsListener(root, new MultiplexListener(11, this));
        this.next = getIntent().getStringExtra("next");
        String masked = getIntent().getStringExtra("masked");
        this.codeField = findViewById(R.id.tvVerifyCode);
        this.errorText = findViewById(R.id.tvVerifyError);
        this.verifyButton = findViewById(R.id.tvVerifyButton);
        this.resendButton = findViewById(R.id.tvVerifyResend);
        this.binding.codeField = this.codeField;
        this.binding.resendButton = this.resendButton;
        ((TextView) findViewById(R.id.tvVerifySentTo)).setText(masked != null ? "We sent a code to " + masked : "");
        findViewById(R.id.tvVerifyBack).setOnClickListener(v -> finish());
        this.verifyButton.setOnClickListener(v -> verify());
        this.resendButton.setOnClickListener(v -> resend());
    }

    public final void showError(String message) {
        this.errorText.setText(message);
        this.errorText.setVisibility(View.VISIBLE);
    }

    /** Shows what is running on the button and whether taps wait for it. */
    public final void showStatus(String text, boolean busy) {
        this.isBusy = busy;
        this.verifyButton.setText(text);
        this.verifyButton.setEnabled(!busy);
        if (busy) this.errorText.setVisibility(View.GONE);
    }

    /** Checks the code with the server; only its length is checked here. */
    public final void verify() {
        if (this.isBusy) return;
        String code = this.codeField.getText().toString().trim();
        if (code.length() != 6) {
            showError("Enter the 6-digit code.");
            return;
        }
        showStatus("Verifying\u2026", true);
        ProfileApi.EXECUTOR.execute(() -> {
            JSONObject json = null;
            try {
                json = ProfileApi.postForm("/tv-handle/otp/verify", "code=" + URLEncoder.encode(code, "UTF-8"));
            } catch (Exception ignored) {
            }
            JSONObject answer = json;
            ProfileApi.MAIN_HANDLER.post(() -> onVerified(answer));
        });
    }

    private void onVerified(JSONObject json) {
        if (isFinishing() || isDestroyed()) return;
        showStatus(getString(R.string.tv_verify_button), false);
        if (json != null && json.optBoolean("ok")) {
            String dest = json.isNull("dest") ? null : json.optString("dest", null);
            route(this, this.next != null ? this.next : dest);
            return;
        }
        String error = json == null || json.isNull("error") ? null : json.optString("error", null);
        if (json == null) error = "Network error \u2014 check your connection and try again.";
        showError(error != null ? error : "That code didn't work \u2014 please try again.");
        if (json != null && json.optBoolean("expired")) this.codeField.setText("");
    }

    /** Asks for a new code to the same number. */
    public final void resend() {
        if (this.isBusy) return;
        this.resendButton.setEnabled(false);
        ProfileApi.EXECUTOR.execute(() -> {
            JSONObject json = ProfileApi.postForm("/tv-handle/otp/resend", "");
            ProfileApi.MAIN_HANDLER.post(() -> {
                this.resendButton.setEnabled(true);
                if (json != null && json.optBoolean("ok")) {
                    Toast.makeText(this, "A new code is on its way.", Toast.LENGTH_SHORT).show();
                } else {
                    String error = json == null || json.isNull("error") ? null : json.optString("error", null);
                    showError(error != null ? error : "Couldn't send the code \u2014 please try again.");
                }
            });
        });
    }

    /**
     * Opens where a signed-in user goes next: the profile editor for "/meetup/profile", else the
     * main screen (started by name, it is the launcher) in a fresh task with the path as its url.
     */
    public static void route(Activity activity, String path) {
        if ("/meetup/profile".equals(path)) {
            activity.startActivity(new Intent(activity, ProfileEditActivity.class));
            activity.finish();
            return;
        }
        Intent intent = new Intent().setClassName(activity, "com.dranotix.dranotix.MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (path != null && !path.trim().isEmpty() && !"/meetup".equals(path)) intent.putExtra("url", path);
        intent.putExtra("skipSplash", true);
        activity.startActivity(intent);
        activity.finishAffinity();
    }
}
