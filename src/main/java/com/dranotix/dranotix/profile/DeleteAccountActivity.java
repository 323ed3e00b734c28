package com.dranotix.dranotix.profile;

import android.os.Bundle;
import android.view.View;

import unnamed.ApiResponseParser;
import unnamed.BaseActivity;
import unnamed.DeleteAccountBinding;
import unnamed.DeleteAccountCallback;
import unnamed.DeleteAccountClickListener;
import unnamed.MeetupRequestTask;

/**
 * Deletes the signed-in account for good, after the user types their handle and confirms once
 * more. On success the local session is cleared and the app starts over (DeleteAccountCallback).
 */
public final class DeleteAccountActivity extends BaseActivity {
    public static final int screenMode = 0;

    public DeleteAccountBinding binding;
    /** The account's handle, without "@"; null until loaded. */
    public String accountHandle;
    public boolean deleting;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeleteAccountBinding b = DeleteAccountBinding.inflate(this);
        this.binding = b;
        b.backButton.setOnClickListener(new DeleteAccountClickListener(this, 0));
        b.cancelButton.setOnClickListener(new DeleteAccountClickListener(this, 1));
        b.deleteButton.setOnClickListener(new DeleteAccountClickListener(this, 2));
        watchText(b.inputView, s -> refreshViews());
        refreshViews();
        ApiResponseParser.EXECUTOR.execute(new MeetupRequestTask(4, new DeleteAccountCallback(this, 0)));
    }

    /** Shows which handle has to be typed. */
    public final void showHandle(String handle) {
        this.binding.handleText.setText(handle.isEmpty() ? "" : "Type @" + handle + " below to confirm.");
    }

    /** Whether the typed text is the account's handle. */
    public final boolean canDelete() {
        String typed = this.binding.inputView.getText().toString().trim();
        if (typed.startsWith("@")) {
            typed = typed.substring(1);
        }
        return this.accountHandle != null && !this.accountHandle.isEmpty() && typed.equalsIgnoreCase(this.accountHandle);
    }

    /** The delete button is live only when the handle matches and nothing is running. */
    public final void refreshViews() {
        boolean enabled = !this.deleting && canDelete();
        this.binding.deleteButton.setEnabled(enabled);
        this.binding.deleteButton.setAlpha(enabled ? 1f : 0.5f);
        this.binding.inputView.setEnabled(!this.deleting);
        this.binding.progress.setVisibility(this.deleting ? View.VISIBLE : View.GONE);
    }

    /** The request is on its way: nothing can be changed. */
    public final void showDeletingState() {
        refreshViews();
        this.binding.cancelButton.setEnabled(false);
    }
}
