package com.dranotix.dranotix.profile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import org.json.JSONObject;

import unnamed.ActivityUiTask;
import unnamed.AppBackend;
import unnamed.BaseActivity;
import unnamed.CallbackAdapter2;
import unnamed.DispatchTask9;
import unnamed.ProfileApi;
import unnamed.SettingsBinding;
import unnamed.SettingsCallback;
import unnamed.SettingsClickListener;
import unnamed.SettingsToggleListener;
import unnamed.TaskRunnable9;

/**
 * Account settings: who sees when I was last seen and whether Find people shows me, who can reach
 * me, blocked handles, feedback, support mail, the policies, deleting the account and logging out.
 * Each row's tap is a SettingsClickListener action; results come back through SettingsCallback.
 */
public final class SettingsActivity extends BaseActivity {
    public static final int LOAD_MARKER = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int CLASS_FLAGS = 0;
    public static final int SCREEN_ID = 0;

    public SettingsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsBinding b = SettingsBinding.inflate(this);
        this.binding = b;
        // Kind 1 is not one of CallbackAdapter2's own insets kinds: its default pads the root.
        ViewCompat.setOnApplyWindowInsetsListener(b.root, new CallbackAdapter2(1, this));
        b.backButton.setOnClickListener(new SettingsClickListener(this, 0));
        b.privacyPolicyRow.setOnClickListener(new SettingsClickListener(this, 1));
        b.termsRow.setOnClickListener(new SettingsClickListener(this, 2));
        b.reachRow.setOnClickListener(new SettingsClickListener(this, 3));
        b.feedbackRow.setOnClickListener(new SettingsClickListener(this, 4));
        b.deleteRow.setOnClickListener(new SettingsClickListener(this, 5));
        b.supportRow.setOnClickListener(new SettingsClickListener(this, 6));
        b.logoutButton.setOnClickListener(new SettingsClickListener(this, 7));
        b.blockedRow.setOnClickListener(new SettingsClickListener(this, 8));
        // The last-seen switch stays off until its state is known; SettingsCallback mode 0 then
        // attaches its listener.
        b.greetingSwitch.setEnabled(false);
        ProfileApi.EXECUTOR.execute(new TaskRunnable9(21, new SettingsCallback(this, 0)));
        b.discoverableSwitch.setEnabled(false);
        loadDiscoverable();
        b.biometricSwitch.setChecked(getApplicationContext().getSharedPreferences("biometric_login", 0).getBoolean("enabled", false));
        b.biometricSwitch.setOnCheckedChangeListener(new SettingsToggleListener(1, this));
    }

    /** DispatchTask9 10 reads the switch's setting into SettingsCallback's default mode; then the switch takes changes. */
    public final void loadDiscoverable() {
        ProfileApi.EXECUTOR.execute(() -> {
            new DispatchTask9(10, new SettingsCallback(this, 4)).run();
            ProfileApi.MAIN_HANDLER.post(() -> {
                if (isFinishing()) {
                    return;
                }
                binding.discoverableSwitch.setEnabled(true);
                binding.discoverableSwitch.setOnCheckedChangeListener((button, checked) -> saveDiscoverable(checked));
            });
        });
    }

    /** Saves the Find people choice; ActivityUiTask 15 hands SettingsCallback mode 2 the answer, which tells of a failure. */
    public final void saveDiscoverable(boolean discoverable) {
        SettingsCallback callback = new SettingsCallback(this, 2);
        ProfileApi.EXECUTOR.execute(() -> {
            JSONObject json = ProfileApi.postForm("/settings/notification-content", "visible=" + (discoverable ? 1 : 0));
            boolean ok = json != null && json.optBoolean("ok");
            ProfileApi.MAIN_HANDLER.post(new ActivityUiTask(15, callback, ok));
        });
    }

    /** Opens one of the site's pages (a path on the backend) in the browser. */
    public final void openPage(String title, String path) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppBackend.url() + path)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app found to open " + title + ".", Toast.LENGTH_SHORT).show();
        }
    }
}
