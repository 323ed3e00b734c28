package com.dranotix.dranotix.profile;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.FollowerEntry;
import unnamed.FollowersClickListener;
import unnamed.FollowersPage;
import unnamed.FollowersParser;
import unnamed.ImageLoaders;
import unnamed.ImageRequestBuilder;
import unnamed.ProfileApi;
import unnamed.ProfileIntents;

/**
 * The signed-in user's followers, or the people they follow (the "following" extra), searchable
 * by handle and paged while scrolling. A row opens that profile; its button unfollows (following
 * list) or removes the follower (followers list), each after a confirmation.
 */
public final class FollowersActivity extends BaseActivity {
    public static final int PAGE_SIZE = 20;
    public static final int LOAD_MARKER = 0;
    public static final int STABILITY = 0;
    public static final int REQUEST_CODE = 0;
    public static final int initMarker = 0;

    public boolean showingFollowing;
    public boolean loading;
    public boolean reachedEnd;
    /** The "before" cursor of the next page, or null. */
    public String nextCursor;
    /** Counts the list requests; an answer to an older one is dropped. */
    public int requestGeneration;
    public String query = "";
    public Adapter adapter;
    public TextView emptyView;
    View progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers);
        this.showingFollowing = getIntent().getBooleanExtra("following", false);
        this.emptyView = findViewById(R.id.followersEmpty);
        this.progressBar = findViewById(R.id.followersProgress);
        findViewById(R.id.followersBack).setOnClickListener(new FollowersClickListener(this, 0));
        findViewById(R.id.followersTabFollowers).setOnClickListener(new FollowersClickListener(this, 1));
        findViewById(R.id.followersTabFollowing).setOnClickListener(new FollowersClickListener(this, 2));
        markTab();
        RecyclerView list = findViewById(R.id.followersList);
        this.adapter = new Adapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(this.adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
                if (!loading && !reachedEnd && lm.findLastVisibleItemPosition() >= adapter.items.size() - 3) load(false);
            }
        });
        ((EditText) findViewById(R.id.followersSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String q = s.toString().trim();
                if (q.startsWith("@")) q = q.substring(1);
                if (!q.equals(query)) {
                    query = q;
                    load(true);
                }
            }
        });
        load(true);
    }

    /** Shows the following list (true) or the followers (false), from its first page. */
    public final void selectTab(boolean following) {
        if (following == this.showingFollowing) return;
        this.showingFollowing = following;
        markTab();
        this.adapter.items.clear();
        this.adapter.notifyDataSetChanged();
        this.emptyView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        load(true);
    }

    private void markTab() {
        findViewById(R.id.followersTabFollowers).setAlpha(this.showingFollowing ? 0.5f : 1f);
        findViewById(R.id.followersTabFollowing).setAlpha(this.showingFollowing ? 1f : 0.5f);
    }

    /** Loads the first page (reset) or the next one of the current list and search. */
    public final void load(boolean reset) {
        if (reset) {
            this.nextCursor = null;
            this.reachedEnd = false;
        }
        int generation = ++this.requestGeneration;
        boolean following = this.showingFollowing;
        String q = this.query;
        String before = this.nextCursor;
        this.loading = true;
        ProfileApi.EXECUTOR.execute(() -> {
            FollowersPage page = null;
            try {
                String path = (following ? "/meetup/following" : "/meetup/followers") + "?q=" + URLEncoder.encode(q, "UTF-8")
                        + (before != null ? "&before=" + URLEncoder.encode(before, "UTF-8") : "");
                JSONObject json = ProfileApi.getJson(path);
                if (json != null && json.optBoolean("ok", true)) {
                    page = following ? parseFollowing(json) : FollowersParser.parseFollowers(json);
                }
            } catch (Exception ignored) {
            }
            FollowersPage result = page;
            ProfileApi.MAIN_HANDLER.post(() -> onPage(result, generation, reset));
        });
    }

    /** The following list: the followers page's shape under "following". */
    static FollowersPage parseFollowing(JSONObject json) throws org.json.JSONException {
        JSONArray list = json.optJSONArray("following");
        List<FollowerEntry> out = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            out.add(new FollowerEntry(o.optInt("userId"), text(o, "handle"), text(o, "name"), text(o, "bio"),
                    text(o, "photoThumbUrl"), text(o, "photoPos")));
        }
        return new FollowersPage(text(json, "nextBefore"), out);
    }

    private static String text(JSONObject o, String key) {
        return o.has(key) && !o.isNull(key) ? o.optString(key) : null;
    }

    private void onPage(FollowersPage page, int generation, boolean reset) {
        if (isFinishing() || isDestroyed() || generation != this.requestGeneration) return;
        this.loading = false;
        this.progressBar.setVisibility(View.GONE);
        if (page == null) {
            if (this.adapter.items.isEmpty()) {
                Toast.makeText(this, "Couldn't load \u2014 check your connection.", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (reset) this.adapter.items.clear();
        this.adapter.items.addAll(page.followers);
        this.adapter.notifyDataSetChanged();
        this.nextCursor = page.nextBefore;
        this.reachedEnd = this.nextCursor == null;
        this.emptyView.setText(this.query.length() > 0 ? "No one matches \"@" + this.query + "\"."
                : this.showingFollowing ? "You're not following anyone." : "No followers yet.");
        this.emptyView.setVisibility(this.adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Asks first, then unfollows (following list) or removes the follower (followers list). */
    public final void confirmAction(FollowerEntry entry) {
        if (this.showingFollowing) {
            if (entry.handle == null) return;
            new AlertDialog.Builder(this, R.style.DranoTixDialogTheme)
                    .setTitle("Unfollow?")
                    .setMessage("You'll stop following " + entry.displayName() + ". They won't be told.")
                    .setPositiveButton("Unfollow", (d, w) -> act(entry))
                    .setNegativeButton("Cancel", null)
                    .show();
        } else {
            new AlertDialog.Builder(this, R.style.DranoTixDialogTheme)
                    .setTitle("Remove follower?")
                    .setMessage(entry.displayName() + " will no longer follow you. They won't be told.")
                    .setPositiveButton("Remove", (d, w) -> act(entry))
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }

    private void act(FollowerEntry entry) {
        boolean following = this.showingFollowing;
        ProfileApi.EXECUTOR.execute(() -> {
            JSONObject json = null;
            try {
                json = following
                        ? ProfileApi.postForm("/meetup/follow", "handle=" + URLEncoder.encode(entry.handle, "UTF-8") + "&intent=unfollow")
                        : ProfileApi.postForm("/meetup/followers/" + entry.userId + "/remove", "");
            } catch (Exception ignored) {
            }
            boolean ok = json != null && json.optBoolean("ok");
            ProfileApi.MAIN_HANDLER.post(() -> {
                if (ok) {
                    this.adapter.items.remove(entry);
                    this.adapter.notifyDataSetChanged();
                    this.emptyView.setVisibility(this.adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    Toast.makeText(this, "Couldn't complete that action \u2014 try again.", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /** The rows: photo, name, handle and the row's action. */
    public static final class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        public final List<FollowerEntry> items = new ArrayList<>();
        final FollowersActivity activity;

        Adapter(FollowersActivity activity) {
            this.activity = activity;
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            final ImageView photo;
            final TextView name;
            final TextView handle;
            final Button action;

            Holder(View v) {
                super(v);
                photo = v.findViewById(R.id.followerPhoto);
                name = v.findViewById(R.id.followerName);
                handle = v.findViewById(R.id.followerHandle);
                action = v.findViewById(R.id.followerAction);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follower, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder h, int position) {
            FollowerEntry e = items.get(position);
            h.name.setText(e.displayName());
            h.handle.setText(e.handle != null ? "@" + e.handle : "");
            h.action.setText(activity.showingFollowing ? "Unfollow" : "Remove");
            h.action.setOnClickListener(v -> activity.confirmAction(e));
            h.itemView.setOnClickListener(v -> {
                // The profile is opened by handle, so a row without one does nothing.
                if (e.handle != null) activity.startActivity(ProfileIntents.create(activity, e.handle));
            });
            String photo = ProfileActivity.absolute(e.photoThumbUrl);
            h.photo.setImageDrawable(null);
            if (photo != null) {
                ImageRequestBuilder builder = new ImageRequestBuilder(activity);
                builder.data = photo;
                ImageLoaders.getLoader(activity).enqueue(builder.target(h.photo).build());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
