package com.dranotix.dranotix.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dranotix.meetup.R;

import androidx.core.view.ViewCompat;
import unnamed.BaseActivity;
import unnamed.BottomNavBinding;
import unnamed.MultiplexListener;
import unnamed.VerifyClickListener;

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
        findViewById(R.id.tvVerifyBack).setOnClickListener(new VerifyClickListener(this, 0));
        this.verifyButton.setOnClickListener(new VerifyClickListener(this, 2));
        this.resendButton.setOnClickListener(new VerifyClickListener(this, 3));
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
}
