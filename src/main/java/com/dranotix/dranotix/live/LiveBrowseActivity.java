/*
 * Shows the Lives on now in a two-column grid and opens the viewer for a tapped card. onResume
 * drops any queued refresher run and runs it at once, and onPause drops it again. load asks
 * "/meetup/live/now" through LiveCallApi, builds a fresh LiveMetadata list on the worker and hands
 * it to show on the UI thread. show replaces the adapter's own list in place and toggles the empty
 * label.
 */
package com.dranotix.dranotix.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Action2;
import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.Dimens;
import unnamed.LiveCallApi;
import unnamed.FontDefaults;
import unnamed.InsetsPaddingListener;
import unnamed.ItemAdapter;
import unnamed.KotlinUnit;
import unnamed.LiveCardListener;
import unnamed.LiveMetadata;
import unnamed.LiveMetadataParser;
import unnamed.LiveViewerIntents;
import unnamed.SpacingItemDecoration;
import unnamed.TaskRunnable2;

/** The Lives on now, two to a row; tap one to watch. The list reloads every 20 s while shown. */
public final class LiveBrowseActivity extends BaseActivity {
    /** Marker the callers read before acting on this screen; it carries no value. */
    public static final int DEFAULT_VALUE = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable2 refresher = new TaskRunnable2(16, this);
    /** The Live cards (ItemAdapter view type 6); a tapped card opens its viewer. */
    public final ItemAdapter adapter = new ItemAdapter((LiveCardListener) live -> {
        // The viewer gets only the tapped card's id, not the whole metadata object.
        startActivity(LiveViewerIntents.createIntent(this, ((LiveMetadata) live).id));
        return KotlinUnit.INSTANCE;
    });
    /**
     * This is the adapter's own list under a cast, so clearing or filling it in show changes what
     * the grid draws.
     */
    public final List<LiveMetadata> lives = (List<LiveMetadata>) adapter.items;
    public RecyclerView grid;
    public TextView emptyLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = LiveTopBar.screen(this, "Live now", FontDefaults.bold, new ClickHandler2(14, this));

        emptyLabel = new TextView(this);
        emptyLabel.setText("No one is live right now.");
        emptyLabel.setTextColor(0xA6FFFFFF);
        emptyLabel.setTextSize(14);
        emptyLabel.setGravity(Gravity.CENTER);
        // The label sits 60 dp below the top bar. It stays hidden until show finds no Lives.
        emptyLabel.setPadding(0, Dimens.dpToPx(this, 60), 0, 0);
        emptyLabel.setVisibility(View.GONE);
        screen.addView(emptyLabel);

        grid = new RecyclerView(this);
        // Two cards per row, so for example 5 Lives fill 3 rows, the last with one card.
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.addItemDecoration(new SpacingItemDecoration(this));
        grid.setAdapter(adapter);
        // Height 0 with weight 1 lets the grid take the height left under the top bar and the
        // label.
        screen.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(screen);
        ViewCompat.setOnApplyWindowInsetsListener(screen, new InsetsPaddingListener(screen, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The refresher loads now and again every 20 s.
        handler.removeCallbacks(refresher);
        refresher.run();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Without this the list would keep reloading while the screen is hidden.
        handler.removeCallbacks(refresher);
    }

    /** Fetches the Lives on now off the main thread and shows them. */
    public final void load() {
        LiveCallApi.execute(new Action2() {
            @Override
            public Object invoke() {
                JSONObject answer = LiveCallApi.request("/meetup/live/now", "GET", null);
                // A missing answer or a false or absent "ok" returns without calling show, so the
                // grid keeps the last list it had.
                if (answer == null || !answer.optBoolean("ok")) {
                    return KotlinUnit.INSTANCE;
                }
                JSONArray rows = answer.optJSONArray("lives");
                List<LiveMetadata> fresh = new ArrayList<>();
                // A missing "lives" array skips the loop and leaves fresh empty. Entries that are
                // not objects are skipped.
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    JSONObject row = rows.optJSONObject(i);
                    if (row != null) {
                        fresh.add(LiveMetadataParser.parse(row));
                    }
                }
                // The list is built on the worker, but lives and the views are touched only on the
                // UI thread.
                runOnUiThread(() -> show(fresh));
                return KotlinUnit.INSTANCE;
            }
        });
    }

    public final void show(List<LiveMetadata> fresh) {
        // The answer can arrive after the screen closed, when its views must not be changed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        lives.clear();
        lives.addAll(fresh);
        // Every card is rebound, since the whole list may differ between polls.
        grid.getAdapter().notifyDataSetChanged();
        emptyLabel.setVisibility(lives.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
