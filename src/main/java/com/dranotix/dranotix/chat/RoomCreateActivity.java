package com.dranotix.dranotix.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.dranotix.meetup.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.google.android.material.chip.Chip;

import unnamed.ActionClickListener;
import unnamed.EditorActionDispatcher;
import unnamed.RoomCreateBinding;
import unnamed.RoomCreateClickListener;
import unnamed.SpeakAction;

/**
 * Makes a room: a name, an optional photo and the people invited by handle. Opened from the chat
 * inbox; on success the new room opens.
 */
public final class RoomCreateActivity extends AppCompatActivity {
    /** Read by helpers that open this screen; carries no state. */
    public static final int STATIC_FLAG = 0;
    /** True while the screen is shown. */
    public static boolean isOpen;
    /** Set when a room was made, so the inbox reloads its rooms. */
    public static boolean roomCreated;

    public RoomCreateBinding binding;
    public boolean isCreating;
    public byte[] photoBytes;
    /** Handles to invite, in the order they were added. */
    public final ArrayList<String> selectedMembers = new ArrayList<>();
    public final ArrayList<String> invitedUsers = selectedMembers;
    public final ArrayList<String> selectedIds = selectedMembers;
    public ActivityResultLauncher pickerLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_create);
        binding = new RoomCreateBinding(findViewById(R.id.roomCreateRoot));
        binding.closeButton.setOnClickListener(new RoomCreateClickListener(this, 0));
        binding.addPhotoButton.setOnClickListener(new RoomCreateClickListener(this, 1));
        binding.photoView.setOnClickListener(new RoomCreateClickListener(this, 1));
        binding.createButton.setOnClickListener(new RoomCreateClickListener(this, 3));
        binding.usernameInput.setOnEditorActionListener(new EditorActionDispatcher(7, this));
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                setPhoto(uri);
            }
        });
        refreshInvitees();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isOpen = true;
    }

    @Override
    protected void onStop() {
        isOpen = false;
        super.onStop();
    }

    /** One chip per invitee; its ✕ takes the invitee back out (SpeakAction 1). */
    public void refreshInvitees() {
        binding.inviteeChips.removeAllViews();
        for (String handle : selectedMembers) {
            Chip chip = new Chip(this);
            chip.setText("@" + handle);
            chip.setCloseIconVisible(true);
            chip.setOnCloseIconClickListener(new ActionClickListener(1, new SpeakAction(1, this, handle)));
            binding.inviteeChips.addView(chip);
        }
        binding.inviteesLabel.setText(selectedMembers.isEmpty() ? "No one invited yet" : "Inviting");
    }

    public void refreshSelection() {
        refreshInvitees();
    }

    /** Reads the picked photo; one that can't be read is dropped with a message. */
    public void setPhoto(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            byte[] bytes = in == null ? null : in.readAllBytes();
            if (bytes == null || bytes.length == 0) {
                throw new IOException("empty");
            }
            photoBytes = bytes;
            binding.photoView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } catch (IOException | SecurityException e) {
            Toast.makeText(this, "Couldn't read that image.", Toast.LENGTH_SHORT).show();
        }
    }
}
