/*
 * Loads the reach settings off the main thread, then builds the controls in code and fills them
 * from a ReachSettings. A rendering flag keeps the change listeners quiet while the code sets the
 * controls, so only the user's own changes reach save. save swaps in a changed copy of the
 * settings at once, posts the message rule and the two hide flags, and hands the outcome and the
 * previous settings to ActionDispatcher4 on the main thread. Each hidden person's Unhide row has
 * its own ClickActionListener rather than going through save.
 */
package com.dranotix.dranotix.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dranotix.meetup.R;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ActionDispatcher4;
import unnamed.ApiClient;
import unnamed.ClickActionListener;
import unnamed.DispatchTask9;
import unnamed.LiveCallApi;
import unnamed.FontSet;
import unnamed.BaseActivity;
import unnamed.ReachSettings;
import unnamed.SwitchCallback2;

/**
 * Who can reach the user: who may message them, whether location and last seen are hidden, and
 * the people they hid (each can be shown again). Every change is saved at once; a failed save
 * puts the previous settings back.
 */
public final class ReachSettingsActivity extends BaseActivity {
    public static final int LOAD_MARKER = 0;
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_STATE = 0;
    /** The "who can message" choices and their labels. */
    public static final String[] WHO_KEYS = {"everyone", "followers", "nobody"};
    public static final String[] WHO_LABELS = {"Everyone", "People who follow me", "No one"};

    /**
     * Null until the first load; save does nothing while it is null. Each change replaces the
     * object instead of editing it, so the previous one can still be put back.
     */
    public ReachSettings settings;
    public boolean saving;

    private LinearLayout body;
    private View loading;
    private RadioGroup whoGroup;
    private SwitchCompat hideLocation;
    private SwitchCompat hideLastSeen;
    private LinearLayout hiddenList;
    /**
     * True only while renderSettings sets the controls. The listeners in rebuildUi check it, so
     * filling in the loaded values does not send them straight back to the server.
     */
    private boolean rendering;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reach_settings);
        this.body = findViewById(R.id.rsBody);
        this.loading = findViewById(R.id.rsLoading);
        findViewById(R.id.rsBack).setOnClickListener(v -> finish());
        load();
    }

    /** Fetches the settings; SwitchCallback2 4 draws them or the failure. */
    public final void load() {
        // Clears the previous controls so a reload shows only the loading view until
        // SwitchCallback2 draws the new result.
        this.body.removeAllViews();
        showLoading(true);
        LiveCallApi.io.execute(new DispatchTask9(23, new SwitchCallback2(4, this)));
    }

    public final LinearLayout getBody() {
        return this.body;
    }

    public final void showLoading(boolean value) {
        this.loading.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public final TextView createCaption(String text) {
        TextView caption = new TextView(this);
        caption.setText(text);
        caption.setTextColor(0xFF495057);
        caption.setPadding(0, dp(8), 0, dp(8));
        return caption;
    }

    public final TextView createOutlineButton(String text, FontSet onClick) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(0xFF3B5BDB);
        button.setPadding(dp(12), dp(10), dp(12), dp(10));
        button.setOnClickListener(onClick);
        return button;
    }

    private TextView createHeader(String text) {
        TextView header = createCaption(text);
        header.setTextColor(Color.BLACK);
        header.setTextSize(15f);
        header.setPadding(0, dp(16), 0, dp(4));
        return header;
    }

    /**
     * Turns dp into whole pixels by truncating. For example, 12 at density 2.75 gives 33.
     */
    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /** Builds the whole screen from the loaded settings. */
    public final void rebuildUi() {
        LinearLayout b = this.body;
        b.removeAllViews();
        b.addView(createHeader("Who can message you"));
        this.whoGroup = new RadioGroup(this);
        for (int i = 0; i < WHO_KEYS.length; i++) {
            RadioButton option = new RadioButton(this);
            // RadioGroup.check and the group's findViewById both work by id, so each button gets a
            // unique generated one.
            option.setId(View.generateViewId());
            // The tag holds the server's key, such as "followers", and the text holds the label
            // shown. The listener and renderSettings match on the tag.
            option.setTag(WHO_KEYS[i]);
            option.setText(WHO_LABELS[i]);
            this.whoGroup.addView(option);
        }
        b.addView(this.whoGroup);
        this.hideLocation = new SwitchCompat(this);
        this.hideLocation.setText("Hide my location");
        this.hideLocation.setPadding(0, dp(12), 0, dp(12));
        b.addView(this.hideLocation);
        this.hideLastSeen = new SwitchCompat(this);
        this.hideLastSeen.setText("Hide when I was last online");
        this.hideLastSeen.setPadding(0, dp(12), 0, dp(12));
        b.addView(this.hideLastSeen);
        b.addView(createHeader("People you hid"));
        this.hiddenList = new LinearLayout(this);
        this.hiddenList.setOrientation(LinearLayout.VERTICAL);
        b.addView(this.hiddenList);
        // The controls are filled before the listeners are attached, so the first render cannot
        // start a save.
        renderSettings();
        this.whoGroup.setOnCheckedChangeListener((group, id) -> {
            // The option is looked up by the id that was checked; if nothing matches, the null
            // check skips the save.
            View option = group.findViewById(id);
            if (!this.rendering && option != null) {
                String who = (String) option.getTag();
                // The lambda captures who, which becomes the new whoCanMessage in the copy that
                // save makes.
                save(s -> s.whoCanMessage = who);
            }
        });
        this.hideLocation.setOnCheckedChangeListener((v, checked) -> {
            if (!this.rendering) {
                save(s -> s.hideLocation = checked);
            }
        });
        this.hideLastSeen.setOnCheckedChangeListener((v, checked) -> {
            if (!this.rendering) {
                save(s -> s.hideLastSeen = checked);
            }
        });
    }

    /** Shows the current settings in the controls. */
    public final void renderSettings() {
        ReachSettings s = this.settings;
        if (s == null || this.whoGroup == null) {
            return;
        }
        this.rendering = true;
        for (int i = 0; i < this.whoGroup.getChildCount(); i++) {
            View option = this.whoGroup.getChildAt(i);
            // If whoCanMessage matches none of the keys, for example when it is null, no button is
            // checked. The tags are never null because they come from WHO_KEYS.
            if (option.getTag().equals(s.whoCanMessage)) {
                this.whoGroup.check(option.getId());
            }
        }
        this.hideLocation.setChecked(s.hideLocation);
        this.hideLastSeen.setChecked(s.hideLastSeen);
        // The flag is cleared before refreshList, which builds only rows and buttons and has no
        // checked-change listeners to hold back.
        this.rendering = false;
        refreshList();
    }

    /** The hidden people, each with a way to show them again. */
    public final void refreshList() {
        LinearLayout list = this.hiddenList;
        if (list == null || this.settings == null) {
            return;
        }
        list.removeAllViews();
        // With no hidden people, the list shows a single caption instead of an empty area.
        if (this.settings.hiddenHandles.isEmpty()) {
            list.addView(createCaption("You haven't hidden anyone."));
            return;
        }
        for (String handle : this.settings.hiddenHandles) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            TextView name = createCaption("@" + handle);
            // A width of 0 with weight 1 gives the name all the spare width, which pushes the
            // Unhide button to the row's right end.
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            TextView unhide = createOutlineButton("Unhide", null);
            // ClickActionListener kind 10 gets the settings object as it is at render time,
            // together with this row's handle.
            unhide.setOnClickListener(new ClickActionListener(this, this.settings, handle, 10));
            row.addView(unhide);
            list.addView(row);
        }
    }

    /** One change of the settings. */
    private interface Change {
        void apply(ReachSettings s);
    }

    /** Applies a change and saves; ActionDispatcher4 1 restores the old settings if it fails. */
    private void save(Change change) {
        ReachSettings old = this.settings;
        if (old == null) {
            return;
        }
        // The copy has its own hiddenHandles list, so applying the change leaves old untouched for
        // ActionDispatcher4 to restore if the save fails.
        ReachSettings next = new ReachSettings(old.whoCanMessage, new ArrayList<>(old.hiddenHandles), old.hideLocation, old.hideLastSeen);
        change.apply(next);
        // The new settings take effect before the server answers. The controls already show the
        // user's choice, so nothing is re-rendered here.
        this.settings = next;
        this.saving = true;
        ActionDispatcher4 done = new ActionDispatcher4(1, this, old);
        ApiClient.EXECUTOR.execute(() -> {
            boolean ok;
            try {
                // Only these three fields are sent. hiddenHandles is carried in the copy but is
                // not part of this request.
                JSONObject body = new JSONObject().put("whoCanMessage", next.whoCanMessage)
                        .put("hideLocation", next.hideLocation).put("hideLastSeen", next.hideLastSeen);
                JSONObject answer = ApiClient.postJson("/meetup/privacy.json", body);
                // A save counts as done only when an answer arrives with ok set to true. A null
                // answer or any exception, including one thrown while building the body, counts as
                // a failure.
                ok = answer != null && answer.optBoolean("ok");
            } catch (Exception e) {
                ok = false;
            }
            // ok is assigned on more than one path, so it is copied into a final local that the
            // main-thread lambda can capture.
            boolean saved = ok;
            runOnUiThread(() -> done.invoke(saved));
        });
    }
}
