/*
 * Lists the host's standing Live moderators and lets the host add or remove them. onCreate builds
 * the add row, a status line and a scrolling list, then calls load. load sets the status to
 * loading, queries "/meetup/live/moderators" on LiveCallApi.executor and posts the parsed list, or
 * null on failure, to show. show rebuilds one row per moderator, each with its own Remove button.
 */
package com.dranotix.dranotix.live;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.BaseActivity;
import unnamed.Dimens;
import unnamed.LiveCallApi;
import unnamed.ModeratorSession;
import unnamed.TaskRunner;

/**
 * The host's standing Live moderators: they moderate every Live the host starts. A handle typed
 * in the field is added (TaskRunner kind 21); each row's Remove drops that moderator (kind 20).
 */
public final class LiveModeratorsActivity extends BaseActivity {
    /** Markers the callers read before acting on this screen; they carry no value. */
    public static final int DEFAULT_VALUE = 0;
    public static final int LOAD_MARKER = 0;
    public static final int REQUEST_CODE = 0;

    public EditText handleInput;
    public LinearLayout listLayout;
    public TextView statusView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No typeface, so the title uses the default. Close simply finishes the screen.
        LinearLayout screen = LiveTopBar.screen(this, "Moderators", null, v -> finish());
        int p = Dimens.dpToPx(this, 12);

        LinearLayout addRow = new LinearLayout(this);
        addRow.setGravity(Gravity.CENTER_VERTICAL);
        addRow.setPadding(p, 0, p, p);
        handleInput = new EditText(this);
        handleInput.setHint("Handle");
        handleInput.setTextColor(Color.WHITE);
        handleInput.setHintTextColor(0x99FFFFFF);
        handleInput.setSingleLine(true);
        // Width 0 with weight 1 gives the field all the width the Add button leaves.
        addRow.addView(handleInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button add = new Button(this);
        add.setText("Add");
        add.setOnClickListener(v -> {
            // The handle is trimmed, then one leading "@" is stripped. " @ana " becomes "ana",
            // while "@@ana" keeps one "@".
            String handle = handleInput.getText().toString().trim();
            if (handle.startsWith("@")) {
                handle = handle.substring(1);
            }
            // A blank field, or a lone "@", sends nothing.
            if (!handle.isEmpty()) {
                new TaskRunner(21, handle, this).invoke();
            }
        });
        addRow.addView(add);
        screen.addView(addRow);

        statusView = new TextView(this);
        statusView.setTextColor(0xA6FFFFFF);
        statusView.setPadding(p, 0, p, 0);
        screen.addView(statusView);

        ScrollView scroll = new ScrollView(this);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setPadding(p, 0, p, p);
        scroll.addView(listLayout);
        // The list scrolls within the height left under the add row and the status line.
        screen.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(screen);
        // load needs statusView, so it runs only after the views above exist.
        load();
    }

    /** Fetches the moderators; the answer fills the list. */
    public final void load() {
        // This text stays until show replaces it with an error, the empty hint or an empty string.
        statusView.setText("Loading\u2026");
        LiveCallApi.executor.execute(() -> {
            JSONObject answer = LiveCallApi.request("/meetup/live/moderators", "GET", null);
            // The list stays null unless the answer is ok, which lets show tell a failure apart
            // from having no moderators.
            List<ModeratorSession> moderators = null;
            // An absent or non-boolean "ok" counts as failure.
            if (answer != null && answer.optBoolean("ok", false)) {
                moderators = new ArrayList<>();
                JSONArray list = answer.optJSONArray("moderators");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject o = list.optJSONObject(i);
                    if (o != null) {
                        moderators.add(ModeratorSession.parse(o));
                    }
                }
            }
            // moderators is reassigned above, so the lambda can only capture it through this
            // single-assignment copy.
            List<ModeratorSession> result = moderators;
            runOnUiThread(() -> show(result));
        });
    }

    /** One row a moderator; null when the list couldn't be loaded. */
    public final void show(List<ModeratorSession> moderators) {
        // The answer may arrive after the screen closed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Old rows are cleared before the null check, so a failed reload also empties the list.
        listLayout.removeAllViews();
        if (moderators == null) {
            statusView.setText("Couldn't load your moderators.");
            return;
        }
        // The hint appears only for an empty list. Otherwise any earlier message is cleared.
        statusView.setText(moderators.isEmpty()
                ? "No moderators yet. Moderators can pin, delete comments and mute viewers in your Lives."
                : "");
        for (ModeratorSession moderator : moderators) {
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(this);
            // The "@" is added for display only, matching the prefix the Add field strips off.
            name.setText("@" + moderator.handle);
            name.setTextColor(Color.WHITE);
            name.setTextSize(15f);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button remove = new Button(this);
            remove.setText("Remove");
            // Each button carries the moderator of its own row.
            remove.setOnClickListener(new ActivityClickListener(8, new TaskRunner(20, moderator, this)));
            row.addView(remove);
            listLayout.addView(row);
        }
    }
}
