package com.dranotix.dranotix.profile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.AppBackend;
import unnamed.BaseFormActivity;
import unnamed.ProfileApi;

/**
 * Account settings: the profile editor, followers and following, feedback, the policies, a mail
 * to support, and logging out (which ends the session on the server and in the app).
 */
public final class SettingsActivity extends BaseFormActivity {
    public static final int LOAD_MARKER = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildUi("Settings");
        LinearLayout body = getBody();
        body.addView(createSectionHeader("Account"));
        body.addView(makeButton("Edit profile", v -> startActivity(new Intent(this, ProfileEditActivity.class))));
        body.addView(makeButton("Followers", v -> startActivity(new Intent(this, FollowersActivity.class).putExtra("following", false))));
        body.addView(makeButton("Following", v -> startActivity(new Intent(this, FollowersActivity.class).putExtra("following", true))));
        body.addView(createSectionHeader("Help"));
        body.addView(makeButton("Send feedback", v -> startActivity(new Intent(this, FeedbackActivity.class))));
        body.addView(makeButton("Contact support", v -> {
            // No mail app throws; that is answered here.
            try {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:admin@support.example")));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app found to handle that.", Toast.LENGTH_SHORT).show();
            }
        }));
        body.addView(makeButton("Privacy Policy", v -> openPage("Privacy Policy", "/privacy")));
        body.addView(makeButton("Terms & Conditions", v -> openPage("Terms & Conditions", "/terms")));
        body.addView(createGradientButton("Log out", v -> logOut()));
    }

    /** Opens one of the site's pages (a path on the backend) in the browser. */
    public final void openPage(String title, String path) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppBackend.url() + path)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app found to open " + title + ".", Toast.LENGTH_SHORT).show();
        }
    }

    /** Ends the session on the server, then forgets its cookies here and closes. */
    public final void logOut() {
        setLoading(true);
        ProfileApi.EXECUTOR.execute(() -> {
            JSONObject json = ProfileApi.postForm("/logout", "");
            ProfileApi.MAIN_HANDLER.post(() -> {
                setLoading(false);
                if (json == null || !json.optBoolean("ok")) {
                    Toast.makeText(this, "Couldn't log out \u2014 check your connection.", Toast.LENGTH_SHORT).show();
                    return;
                }
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
                Toast.makeText(this, "Logged out.", Toast.LENGTH_SHORT).show();
                finish();
            });
        });
    }
}
