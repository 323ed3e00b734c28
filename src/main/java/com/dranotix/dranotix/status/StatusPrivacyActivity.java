/*
 * Lets the user choose who sees their statuses. The settings are fetched through
 * StatusApi.EXECUTOR, and onLoaded fills the screen from the reply. Controls stay disabled until
 * that load succeeds. Each radio button is tagged with a mode key, so picking one sets mode and
 * redraws the people list. A typed handle is looked up through ProfileApi off the main thread, and
 * the result is added on the UI thread. save sends the mode, both switches and both id lists, and
 * onSaved closes the screen once the server answers with stored settings.
 */
package com.dranotix.dranotix.status;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;

import com.dranotix.meetup.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.EditorActionDispatcher;
import unnamed.Log2;
import unnamed.MeetupRequestTask;
import unnamed.PrivacyUpdateTask;
import unnamed.ProfileApi;
import unnamed.ResultCallback9;
import unnamed.StatusApi;
import unnamed.StatusPrivacy;

/**
 * Who sees the user's statuses: one of six modes (followers, people followed, mutual, everyone
 * connected, followers except some, only some), the people for the last two (added by handle),
 * and whether replies and reactions are allowed. Loaded from and saved to the status privacy
 * endpoint.
 */
public final class StatusPrivacyActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int stability = 0;

    /**
     * Holds "followers" until settings load. It is then overwritten by apply and by the radio
     * listener.
     */
    public String mode = "followers";
    /** The people of the "except" and "only" lists: user id to handle. */
    public final Map<Long, String> exceptPeople = new LinkedHashMap<>();
    /**
     * LinkedHashMap keeps insertion order, so rows appear in the order people were added. Ids
     * loaded from the server have a null handle until they are looked up again.
     */
    public final Map<Long, String> onlyPeople = new LinkedHashMap<>();
    /**
     * Set only by a successful load. Because save refuses to run while this is false, a failed
     * load never sends the default values.
     */
    public boolean loaded;
    /**
     * True from save until onSaved. It blocks a second save and keeps the save button off even
     * when setEnabled(true) is called.
     */
    public boolean saving;

    private RadioGroup modes;
    private View peopleSection;
    private LinearLayout peopleList;
    private EditText handleInput;
    private SwitchCompat allowReplies;
    private SwitchCompat allowReactions;
    private View loading;
    private TextView saveButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_privacy);
        View root = findViewById(R.id.spRoot);
        ViewCompat.setOnApplyWindowInsetsListener(root, new Log2(2));
        this.modes = findViewById(R.id.spModes);
        this.peopleSection = findViewById(R.id.spPeopleSection);
        this.peopleList = findViewById(R.id.spPeople);
        this.handleInput = findViewById(R.id.spHandleInput);
        this.allowReplies = findViewById(R.id.spAllowReplies);
        this.allowReactions = findViewById(R.id.spAllowReactions);
        this.loading = findViewById(R.id.spLoading);
        this.saveButton = findViewById(R.id.spSave);
        findViewById(R.id.spBack).setOnClickListener(v -> finish());
        this.saveButton.setOnClickListener(v -> save());
        this.handleInput.setOnEditorActionListener(new EditorActionDispatcher(10, this));

        // One button is built per mode key. Its tag holds the key, so both the listener and apply
        // can map a button to its mode. Ids are generated because RadioGroup.check selects by id.
        List keys = StatusPrivacy.MODE_KEYS;
        for (int i = 0; i < keys.size(); i++) {
            String key = (String) keys.get(i);
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setTag(key);
            button.setText(StatusPrivacy.MODE_LABELS.get(key) + "\n" + StatusPrivacy.MODE_DESCRIPTIONS.get(key));
            button.setPadding(0, 12, 0, 12);
            this.modes.addView(button);
        }
        // Also fires when apply calls check, so a loaded mode redraws the people list as well.
        this.modes.setOnCheckedChangeListener((group, checkedId) -> {
            View b = group.findViewById(checkedId);
            if (b != null) {
                this.mode = (String) b.getTag();
                renderPeople();
            }
        });
        // Everything stays off until the settings arrive. If the load fails, it stays off.
        setEnabled(false);
        StatusApi.EXECUTOR.execute(new MeetupRequestTask(7, new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                onLoaded((StatusPrivacy) value);
                return null;
            }
        }));
    }

    /** Shows the saved settings, or says they couldn't be loaded. */
    public final void onLoaded(StatusPrivacy privacy) {
        // The reply can arrive after the screen has begun closing; nothing is touched in that
        // case.
        if (isFinishing()) {
            return;
        }
        this.loading.setVisibility(View.GONE);
        // On failure the spinner hides but loaded stays false, so the screen cannot save.
        if (privacy == null) {
            Toast.makeText(this, "Couldn't load your privacy settings.", Toast.LENGTH_SHORT).show();
            return;
        }
        this.loaded = true;
        apply(privacy);
        setEnabled(true);
    }

    private void apply(StatusPrivacy privacy) {
        this.mode = privacy.mode;
        this.exceptPeople.clear();
        this.onlyPeople.clear();
        // The server gives ids only. A null value makes renderPeople show "Member <id>".
        for (Object id : privacy.except) {
            this.exceptPeople.put(((Number) id).longValue(), null);
        }
        for (Object id : privacy.only) {
            this.onlyPeople.put(((Number) id).longValue(), null);
        }
        // A mode matching no tag checks no button. mode still keeps that value, and save sends it
        // as is.
        for (int i = 0; i < this.modes.getChildCount(); i++) {
            View b = this.modes.getChildAt(i);
            if (this.mode.equals(b.getTag())) {
                this.modes.check(b.getId());
            }
        }
        this.allowReplies.setChecked(privacy.allowReplies);
        this.allowReactions.setChecked(privacy.allowReactions);
        renderPeople();
    }

    private void setEnabled(boolean enabled) {
        // Example: when enabled is true and saving is true, the button stays off at alpha 0.4.
        this.saveButton.setEnabled(enabled && !this.saving);
        this.saveButton.setAlpha(enabled && !this.saving ? 1f : 0.4f);
        for (int i = 0; i < this.modes.getChildCount(); i++) {
            this.modes.getChildAt(i).setEnabled(enabled);
        }
        this.allowReplies.setEnabled(enabled);
        this.allowReactions.setEnabled(enabled);
    }

    /** The people list of the current mode; other modes have none. */
    private Map<Long, String> people() {
        // Returns the live map rather than a copy, so removals and additions by callers change
        // what save sends.
        if ("except".equals(this.mode)) {
            return this.exceptPeople;
        }
        if ("only".equals(this.mode)) {
            return this.onlyPeople;
        }
        return null;
    }

    private void renderPeople() {
        Map<Long, String> people = people();
        // The section shows only for "except" and "only"; the other modes clear and hide it.
        this.peopleSection.setVisibility(people != null ? View.VISIBLE : View.GONE);
        this.peopleList.removeAllViews();
        if (people == null) {
            return;
        }
        for (Map.Entry<Long, String> e : people.entrySet()) {
            TextView row = new TextView(this);
            // Example: an entry 7 → "ana" shows "@ana   ✕", and an entry 42 → null shows "Member
            // 42   ✕".
            String who = e.getValue() != null ? "@" + e.getValue() : "Member " + e.getKey();
            row.setText(who + "   ✕");
            row.setPadding(0, 14, 0, 14);
            long id = e.getKey();
            // The listener captures the map this row was built from, so a tap edits that list even
            // after the mode changes.
            row.setOnClickListener(v -> {
                people.remove(id);
                renderPeople();
            });
            this.peopleList.addView(row);
        }
    }

    /** The handle typed in the people field: looked up and added to the current list. */
    public final void onInputDone() {
        // The target list is taken now. The lookup adds to it even if the user switches mode while
        // the request runs.
        Map<Long, String> people = people();
        String handle = this.handleInput.getText().toString().trim();
        // Only one leading "@" is removed: "@ana" becomes "ana".
        if (handle.startsWith("@")) {
            handle = handle.substring(1);
        }
        // Nothing happens when the mode has no list or the handle is empty, and the field keeps
        // its text.
        if (people == null || handle.isEmpty()) {
            return;
        }
        String wanted = handle;
        this.handleInput.setText("");
        ProfileApi.EXECUTOR.execute(() -> {
            JSONObject page = null;
            try {
                // The handle is URL-encoded so that characters such as "/" stay inside one path
                // segment.
                page = ProfileApi.getJson("/meetup/" + URLEncoder.encode(wanted, "UTF-8") + "/api");
            } catch (Exception ignored) {
                page = null;
            }
            // getJson gives null when the lookup fails; an unknown handle is an error reply.
            boolean failed = page == null;
            // A reply with ok false or no profile gives id 0, which is reported as an unknown
            // handle rather than a failed lookup.
            JSONObject profile = page != null && page.optBoolean("ok") ? page.optJSONObject("profile") : null;
            long id = profile != null ? profile.optLong("userId") : 0L;
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                if (failed) {
                    Toast.makeText(this, "Couldn't look up @" + wanted + " — try again.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // optLong returns 0 when userId is missing, so that case lands here too.
                if (id <= 0L) {
                    Toast.makeText(this, "No one has the handle @" + wanted, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server's handle is preferred over the typed one. Adding an id already in the
                // list updates its handle but keeps its place.
                people.put(id, profile.optString("handle", wanted));
                renderPeople();
            });
        });
    }

    /** Saves the settings; the answer is the settings as stored. */
    public final void save() {
        // Stops a save before a successful load and stops double taps while one is running.
        if (!this.loaded || this.saving) {
            return;
        }
        // Only an empty "only" list is rejected; "except" may be empty.
        if ("only".equals(this.mode) && this.onlyPeople.isEmpty()) {
            Toast.makeText(this, "Pick at least one person.", Toast.LENGTH_SHORT).show();
            return;
        }
        this.saving = true;
        setEnabled(false);
        // Both lists are sent whatever the mode, as new lists, so later edits to the maps do not
        // reach the request.
        StatusApi.EXECUTOR.execute(new PrivacyUpdateTask(this.mode, this.allowReplies.isChecked(), this.allowReactions.isChecked(),
                new ArrayList<>(this.exceptPeople.keySet()), new ArrayList<>(this.onlyPeople.keySet()), new ResultCallback9() {
                    @Override
                    public Object invoke(Object value) {
                        onSaved((StatusPrivacy) value);
                        return null;
                    }
                }));
    }

    public final void onSaved(StatusPrivacy privacy) {
        // Cleared before the isFinishing check so the flag is reset on every path.
        this.saving = false;
        if (isFinishing()) {
            return;
        }
        setEnabled(true);
        // On failure the screen stays open with its controls enabled, so the user can try again.
        if (privacy == null) {
            Toast.makeText(this, "Couldn't save — try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
        finish();
    }
}
