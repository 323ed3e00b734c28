package com.dranotix.dranotix.auth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.Calendar;

import unnamed.BaseActivity;
import unnamed.ClaimActivityObserver;
import unnamed.ClaimBinding;
import unnamed.ClaimClickListener;
import unnamed.ClaimRequestTask;
import unnamed.HashUtils;
import unnamed.HttpJsonClient;
import unnamed.MultiplexListener;

/**
 * Claim a free @handle once signed in by phone, and give a birthday when none is on file. Opened by
 * the app's /tv-handle links; a device not signed in goes on to the start screen.
 */
public final class TvHandleClaimActivity extends BaseActivity {
    public static final int STABLE = 0;
    /** How long typing must pause before the handle is checked. */
    static final long CHECK_DELAY_MS = 500;

    public ClaimBinding binding;
    /** Set while a claim request runs, so a second tap can't start another. */
    public boolean claiming;
    public final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    final Handler handler = new Handler(Looper.getMainLooper());
    ClaimRequestTask pendingCheck;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClaimBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, new MultiplexListener(9, this));
        binding.closeButton.setOnClickListener(new ClaimClickListener(this, 2));
        binding.claimButton.setOnClickListener(new ClaimClickListener(this, 3));
        binding.saveBirthdayButton.setOnClickListener(new ClaimClickListener(this, 4));
        binding.handleInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { checkHandleLater(); }
        });
        // Which sections show depends on the device's sign-in state (ClaimActivityObserver kind 3).
        HttpJsonClient.executeInBackground(new ClaimActivityObserver(this, 3));
    }

    /** Checks the typed handle once typing pauses; an empty field clears the status line. */
    final void checkHandleLater() {
        if (pendingCheck != null) handler.removeCallbacks(pendingCheck);
        pendingCheck = null;
        binding.errorText.setVisibility(View.GONE);
        String handle = HashUtils.textOf(binding.handleInput);
        if (handle.isEmpty()) {
            binding.handleStatusText.setText("");
            return;
        }
        pendingCheck = new ClaimRequestTask(5, handle, this);
        handler.postDelayed(pendingCheck, CHECK_DELAY_MS);
    }

    public final void showError(String message) {
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
