package com.dranotix.dranotix.live;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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
import unnamed.Executors2;
import unnamed.FontDefaults;
import unnamed.InsetsPaddingListener;
import unnamed.KotlinUnit;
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
    public final List<LiveMetadata> lives = new ArrayList<>();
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
        emptyLabel.setPadding(0, Dimens.dpToPx(this, 60), 0, 0);
        emptyLabel.setVisibility(View.GONE);
        screen.addView(emptyLabel);

        grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.addItemDecoration(new SpacingItemDecoration(this));
        grid.setAdapter(new LiveCardAdapter(this));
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
        handler.removeCallbacks(refresher);
    }

    /** Fetches the Lives on now off the main thread and shows them. */
    public final void load() {
        Executors2.execute(new Action2() {
            @Override
            public Object invoke() {
                JSONObject answer = Executors2.request("/meetup/live/now", "GET", null);
                if (answer == null || !answer.optBoolean("ok")) {
                    return KotlinUnit.INSTANCE;
                }
                JSONArray rows = answer.optJSONArray("lives");
                List<LiveMetadata> fresh = new ArrayList<>();
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    JSONObject row = rows.optJSONObject(i);
                    if (row != null) {
                        fresh.add(LiveMetadataParser.parse(row));
                    }
                }
                runOnUiThread(() -> show(fresh));
                return KotlinUnit.INSTANCE;
            }
        });
    }

    public final void show(List<LiveMetadata> fresh) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        lives.clear();
        lives.addAll(fresh);
        grid.getAdapter().notifyDataSetChanged();
        emptyLabel.setVisibility(lives.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** One card a Live: host, title and viewers. */
    static final class LiveCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final LiveBrowseActivity activity;

        LiveCardAdapter(LiveBrowseActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return activity.lives.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.BOTTOM);
            int p = Dimens.dpToPx(activity, 10);
            card.setPadding(p, p, p, p);
            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{0xFF521045, 0xFF1A1A2E});
            bg.setCornerRadius(Dimens.dpToPx(activity, 14));
            card.setBackground(bg);
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dimens.dpToPx(activity, 200)));
            for (int i = 0; i < 3; i++) {
                TextView line = new TextView(activity);
                line.setTextColor(i == 2 ? 0xCCFFFFFF : Color.WHITE);
                line.setTextSize(i == 0 ? 14 : 12);
                line.setSingleLine(true);
                line.setEllipsize(TextUtils.TruncateAt.END);
                if (i == 0) {
                    line.setTypeface(FontDefaults.bold);
                }
                card.addView(line);
            }
            return new RecyclerView.ViewHolder(card) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LiveMetadata live = activity.lives.get(position);
            LinearLayout card = (LinearLayout) holder.itemView;
            ((TextView) card.getChildAt(0)).setText(live.host.displayName());
            ((TextView) card.getChildAt(1)).setText(live.title);
            ((TextView) card.getChildAt(2)).setText(live.viewCount + " watching" + ("audio".equals(live.mediaType) ? " · audio" : ""));
            card.setOnClickListener(v -> activity.startActivity(LiveViewerIntents.createIntent(activity, live.id)));
        }
    }
}
