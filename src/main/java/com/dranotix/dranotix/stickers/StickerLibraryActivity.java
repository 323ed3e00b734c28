package com.dranotix.dranotix.stickers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dranotix.meetup.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ContextWrapperUtils;
import unnamed.MeetupRequestTask;
import unnamed.OfficialGifAdapter;
import unnamed.BackgroundTask;
import unnamed.ScopedInsetsHandler;
import unnamed.ScrollListener;
import unnamed.Sticker;
import unnamed.StickerApi;
import unnamed.StickerLibraryBinding;
import unnamed.StickerLibraryCallback;
import unnamed.StickerTab;
import unnamed.TimelineActionHandler2;

/**
 * The sticker library: the user's saved and made stickers ("My stickers") and the public ones
 * (Discover, paged). Opened with "conversation_id" (or "room_id") it is a picker: a tap sends the
 * sticker there and closes the screen. Otherwise a tap on Discover saves the sticker, and a tap on
 * one of the user's own opens its menu (share, make public, remove).
 */
public final class StickerLibraryActivity extends BaseActivity {
    public static final int STABILITY = 0;
    public static final int REQUEST_CODE = 0;
    public static final int CONSTANT_VALUE = 0;

    public StickerLibraryBinding binding;
    public OfficialGifAdapter adapter;
    public StickerTab currentTab = StickerTab.MINE;
    /** The room to send to in pick mode, or 0. */
    public long targetGroupId;
    /** The one-to-one conversation to send to in pick mode, or 0. */
    public long targetUserId;
    public boolean loading;
    public boolean hasMore;
    /** The "before" cursor of the next Discover page: the id of the last sticker shown. */
    public Long nextCursor;

    /** True when the screen was opened to pick a sticker for a chat. */
    public final boolean isPickMode() {
        return targetGroupId > 0 || targetUserId > 0;
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ContextWrapperUtils.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targetUserId = getIntent().getLongExtra("conversation_id", 0L);
        targetGroupId = getIntent().getLongExtra("room_id", 0L);
        binding = StickerLibraryBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.title.setText(isPickMode() ? R.string.sl_title_pick : R.string.sl_title);
        binding.backButton.setOnClickListener(v -> finish());
        binding.tabMine.setOnClickListener(v -> selectTab(StickerTab.MINE));
        binding.tabDiscover.setOnClickListener(v -> selectTab(StickerTab.DISCOVER));

        adapter = new OfficialGifAdapter(new ArrayList(), true, new StickerLibraryCallback(this, 3));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new ScrollListener(7, this));
        ViewCompat.setOnApplyWindowInsetsListener(binding.root,
                new ScopedInsetsHandler(this, binding.recyclerView.getPaddingBottom(), 15));
        selectTab(StickerTab.MINE);
    }

    /** Shows a tab and loads its list from the start. */
    public final void selectTab(StickerTab tab) {
        currentTab = tab;
        styleTab(binding.tabMine, tab == StickerTab.MINE);
        styleTab(binding.tabDiscover, tab == StickerTab.DISCOVER);
        binding.emptyText.setText(tab == StickerTab.MINE ? R.string.sl_empty_mine : R.string.sl_empty_discover);
        binding.emptyState.setVisibility(View.GONE);
        adapter.setItems(new ArrayList());
        if (tab == StickerTab.MINE) {
            loading = false;
            binding.progress.setVisibility(View.VISIBLE);
            // The answer (a GifResult) is shown by StickerLibraryCallback kind 0.
            StickerApi.EXECUTOR.execute(new MeetupRequestTask(9, new StickerLibraryCallback(this, 0)));
        } else {
            loadDiscover(true);
        }
    }

    private void styleTab(TextView tab, boolean selected) {
        tab.setTextColor(selected ? -1 : 0x99FFFFFF);
        tab.setBackgroundColor(selected ? 0x33FFFFFF : 0);
    }

    /**
     * Loads a Discover page: the first one when refresh is set, else the one after the last sticker
     * shown. TimelineActionHandler2 kind 10 shows the answer and clears loading.
     */
    public final void loadDiscover(boolean refresh) {
        if (loading) {
            return;
        }
        loading = true;
        if (refresh) {
            hasMore = false;
            nextCursor = null;
            binding.progress.setVisibility(View.VISIBLE);
        } else if (!adapter.items.isEmpty()) {
            nextCursor = ((Sticker) adapter.items.get(adapter.items.size() - 1)).id;
        }
        StickerApi.EXECUTOR.execute(new BackgroundTask(6, nextCursor, new TimelineActionHandler2(10, this, refresh)));
    }

    /** Puts updated in the place of old in the grid (matched by id). */
    public final void replaceSticker(Sticker old, Sticker updated) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((Sticker) adapter.items.get(i)).id == old.id) {
                adapter.items.set(i, updated);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /** Drops the sticker from the grid; an emptied list shows the empty state. */
    public final void removeSticker(Sticker sticker) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((Sticker) adapter.items.get(i)).id == sticker.id) {
                adapter.items.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
        binding.emptyState.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
