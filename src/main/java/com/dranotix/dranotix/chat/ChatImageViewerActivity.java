/*
 * Shows a conversation's chat images full screen, one per page, in a horizontal list that snaps to
 * each page. The tapped image and the gallery extra are turned into absolute URLs and merged into
 * one ordered list, and the position of the shown image is kept in a shared IntHolder. The scroll
 * listener updates that position when swiping stops and refreshes the counter. The share button's
 * listener gets the same list, holder and tapped URL, so it sees the current page.
 */
package com.dranotix.dranotix.chat;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.meetup.R;

import java.util.ArrayList;

import unnamed.ClickHandler2;
import unnamed.IntHolder;
import unnamed.ItemAdapter;
import unnamed.MultiActionCallback;
import unnamed.MultiActionClickListener;
import unnamed.ScopedInsetsHandler;

/**
 * Shows a chat image full screen with pinch zoom. The intent carries the tapped image as
 * "image_url" and the conversation's images, in order, as "gallery"; the viewer opens on the
 * tapped one and swipes through the rest.
 */
public final class ChatImageViewerActivity extends AppCompatActivity {
    /** Read by inset and click helpers; carries no state. */
    public static final int CONSTANT_VALUE = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Absolute image URLs in display order; every position in this screen indexes into this list.
     */
    public final ArrayList<String> urls = new ArrayList<>();
    public RecyclerView pager;
    public TextView counter;
    /**
     * Zero-based index of the image on screen; only the idle scroll callback changes it after
     * setup.
     */
    public final IntHolder current = new IntHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_image_viewer);
        pager = findViewById(R.id.imagePager);
        counter = findViewById(R.id.imageCounter);
        String tapped = ProfileActivity.absolute(getIntent().getStringExtra("image_url"));
        findViewById(R.id.backButton).setOnClickListener(new ClickHandler2(2, this));
        findViewById(R.id.shareButton).setOnClickListener(new MultiActionClickListener(this, urls, current, tapped, 0));
        // The back button's top margin from the layout is passed to the inset handler together
        // with the root view.
        int top = ((ViewGroup.MarginLayoutParams) findViewById(R.id.backButton).getLayoutParams()).topMargin;
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.imageRoot), new ScopedInsetsHandler(this, top, 1));

        ArrayList<String> gallery = getIntent().getStringArrayListExtra("gallery");
        if (gallery != null) {
            for (String url : gallery) {
                urls.add(ProfileActivity.absolute(url));
            }
        }
        // The tapped image is shown even when the gallery leaves it out.
        if (tapped != null && !urls.contains(tapped)) {
            // Inserting at index 0 puts the tapped image first: a gallery [a, b] tapped on c
            // becomes [c, a, b] and opens at 0.
            urls.add(0, tapped);
        }
        if (urls.isEmpty()) {
            // This runs only when there is neither a gallery nor a tapped URL, so the pager is
            // never set up with nothing to show.
            Toast.makeText(this, R.string.chat_image_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // A non-null tapped URL is always in the list by now, so indexOf never returns -1 here.
        current.value = tapped == null ? 0 : urls.indexOf(tapped);

        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layout);
        pager.setAdapter(new ItemAdapter(1, new MultiActionCallback(8, this), urls));
        // Snapping leaves one image fully in view once scrolling stops, which the listener below
        // relies on.
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.scrollToPosition(current.value);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                int shown = layout.findFirstCompletelyVisibleItemPosition();
                // While a swipe is still moving, no page may be fully visible; waiting for idle
                // avoids storing NO_POSITION (-1).
                if (state == RecyclerView.SCROLL_STATE_IDLE && shown != RecyclerView.NO_POSITION) {
                    current.value = shown;
                    updateCounter();
                }
            }
        });
        updateCounter();
    }

    /** "2 / 5"; hidden for a single image. */
    public void updateCounter() {
        // The position is zero-based, so index 1 of five images reads "2 / 5".
        counter.setText(urls.size() > 1 ? (current.value + 1) + " / " + urls.size() : "");
    }
}
