package unnamed;

import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Draws the editor's "Add a sticker" section: the pack chips (emoji, official, GIFs), then a grid of
 * the pack's stickers; a tap adds the sticker at the playhead for three seconds at the size slider's
 * size. The GIF tab searches (EditorTask2 1: trending for a blank query) and its picked GIF is cached
 * (BackgroundTask 23). Runs again whenever the pack, the query or the official or GIF list changes.
 */
public final class StickerPanelBuilder implements Action2 {
    /** The emoji pack. */
    public static final List<String> EMOJI = Arrays.asList("😀", "😂", "😍", "😎", "🥳", "😭", "😡", "👍",
            "👏", "🙏", "🔥", "✨", "💯", "❤️", "💔", "🎉", "🎂", "🌈", "⭐", "⚡", "🍕", "⚽", "🎵", "📍");
    private static final long DURATION_US = 3_000_000L;
    private static final int COLUMNS = 5;

    public final LinearLayout packRow;
    public final LinearLayout grid;
    public final StickerPanelState state;
    public final TimelineEditorActivity activity;
    public final ObjectRef shownStickers;
    public final BooleanRef loading;
    public final ObjectRef query;
    public final ObjectRef allStickers;
    public final ObjectRef renderHolder;
    public final Slider sizeSlider;
    public final TextView status;
    public final LinearLayout packNameRow;
    /** The GIF tab's results (null until fetched) and whether a fetch is out; tab is -2 while the GIF tab shows, -1 while the official one does. */
    public final ObjectRef gifs = new ObjectRef();
    public final ObjectRef gifQuery = new ObjectRef();
    public final BooleanRef gifLoading = new BooleanRef();
    public final IntRef tab = new IntRef();
    private EditText gifSearch;

    public StickerPanelBuilder(LinearLayout packRow, LinearLayout grid, StickerPanelState state, TimelineEditorActivity activity,
            ObjectRef shownStickers, BooleanRef loading, ObjectRef query, ObjectRef allStickers, ObjectRef renderHolder,
            Slider sizeSlider, TextView status, LinearLayout packNameRow) {
        this.packRow = packRow;
        this.grid = grid;
        this.state = state;
        this.activity = activity;
        this.shownStickers = shownStickers;
        this.loading = loading;
        this.query = query;
        this.allStickers = allStickers;
        this.renderHolder = renderHolder;
        this.sizeSlider = sizeSlider;
        this.status = status;
        this.packNameRow = packNameRow;
    }

    @Override
    public final Object invoke() {
        TimelineEditorActivity a = this.activity;
        this.packRow.removeAllViews();
        List<String> packs = Arrays.asList("emoji", "official", "gifs");
        this.packRow.addView(a.chipRow(packs.indexOf(this.state.pack), (java.util.function.Function<Object, Object>) i -> {
            this.state.pack = packs.get((Integer) i);
            this.tab.element = "gifs".equals(this.state.pack) ? -2 : "official".equals(this.state.pack) ? -1 : 0;
            if (this.tab.element == -2 && this.gifs.element == null) {
                searchGifs();
            }
            invoke();
            return null;
        }, Arrays.asList("Emoji", "Official", "GIFs")));

        boolean emoji = "emoji".equals(this.state.pack);
        boolean gif = "gifs".equals(this.state.pack);
        String q = this.query.element != null ? ((String) this.query.element).trim().toLowerCase(Locale.ROOT) : "";
        List shown = new ArrayList();
        if (emoji) {
            shown.addAll(EMOJI);
        } else if (gif) {
            if (this.gifs.element != null) {
                shown.addAll((List) this.gifs.element);
            }
        } else {
            for (Object o : (List) this.allStickers.element) {
                Sticker s = (Sticker) o;
                if (q.isEmpty() || s.imageUrl.toLowerCase(Locale.ROOT).contains(q)) {
                    shown.add(s);
                }
            }
        }
        this.shownStickers.element = shown;
        // The official list stays the panel's first EmptyList until SwitchingConsumer 20 stores a fetched one.
        this.loading.element = !emoji && !gif && this.allStickers.element == EmptyList.INSTANCE;

        this.grid.removeAllViews();
        if (gif) {
            this.grid.addView(gifSearchField());
        }
        LinearLayout row = null;
        for (int i = 0; i < shown.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(a);
                row.setOrientation(LinearLayout.HORIZONTAL);
                this.grid.addView(row);
            }
            row.addView(emoji ? emojiCell((String) shown.get(i)) : gif ? gifCell((GifItem) shown.get(i)) : stickerCell((Sticker) shown.get(i)),
                    new LinearLayout.LayoutParams(0, a.dpToPx(56), 1.0f));
        }
        if (row != null) {
            for (int i = shown.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
                row.addView(new TextView(a), new LinearLayout.LayoutParams(0, a.dpToPx(56), 1.0f));
            }
        }
        if (gif && this.gifLoading.element) {
            this.status.setText("Loading GIFs…");
        } else if (gif && shown.isEmpty()) {
            this.status.setText("No GIFs found.");
        } else if (this.loading.element) {
            this.status.setText("Loading stickers…");
        } else if (shown.isEmpty()) {
            this.status.setText("No stickers here yet.");
        } else {
            TimelineEditorActivity.rebuildStickerPanel(this.status, this.packNameRow, a, this.sizeSlider);
        }
        return KotlinUnit.INSTANCE;
    }

    private TextView emojiCell(String emoji) {
        TextView cell = new TextView(this.activity);
        cell.setText(emoji);
        cell.setTextSize(28.0f);
        cell.setGravity(Gravity.CENTER);
        cell.setOnClickListener(v -> add(new StickerData(emoji, this.sizeSlider.getValue(), null, 0L)));
        return cell;
    }

    private ImageView stickerCell(Sticker sticker) {
        ImageView cell = new ImageView(this.activity);
        cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.setPadding(this.activity.dpToPx(4), this.activity.dpToPx(4), this.activity.dpToPx(4), this.activity.dpToPx(4));
        // The thumbnail is fetched off the main thread and set when it arrives.
        new Thread(new BackgroundTask6(this.activity, sticker, cell, 21)).start();
        cell.setOnClickListener(v -> add(new StickerData(String.valueOf(sticker.id), this.sizeSlider.getValue(), sticker.imageUrl, 0L)));
        return cell;
    }

    /** Fetches the GIFs for the current query off the main thread; EditorTask2 2 redraws with them. */
    private void searchGifs() {
        String q = this.gifQuery.element != null ? ((String) this.gifQuery.element).trim() : "";
        this.gifQuery.element = q;
        this.gifLoading.element = true;
        BackgroundExecutor.executor.execute(new EditorTask2(this.activity, q, this.gifLoading, this.gifQuery, this.gifs, this.tab, this.renderHolder));
    }

    /** The GIF tab's search field: each change searches again (a blank one shows the trending GIFs). */
    private EditText gifSearchField() {
        if (this.gifSearch == null) {
            this.gifSearch = new EditText(this.activity.getThemeWrapper());
            this.gifSearch.setHint("Search GIFs");
            this.gifSearch.setTextColor(-1);
            this.gifSearch.setSingleLine();
            BaseActivity.watchText(this.gifSearch, s -> {
                gifQuery.element = s.toString();
                searchGifs();
            });
        } else if (this.gifSearch.getParent() != null) {
            ((LinearLayout) this.gifSearch.getParent()).removeView(this.gifSearch);
        }
        return this.gifSearch;
    }

    private ImageView gifCell(GifItem item) {
        ImageView cell = new ImageView(this.activity);
        cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.setPadding(this.activity.dpToPx(4), this.activity.dpToPx(4), this.activity.dpToPx(4), this.activity.dpToPx(4));
        cell.setContentDescription("GIF");
        new Thread(new BackgroundTask6(this.activity, item, cell, 20)).start();
        cell.setOnClickListener(v -> {
            add(new StickerData(item.gifId, this.sizeSlider.getValue(), item.url, 0L));
            // The GIF is cached off the main thread, then the preview redraws with it (OverlayTask 2).
            new Thread(new BackgroundTask(23, this.activity, item)).start();
        });
        return cell;
    }

    private void add(StickerData sticker) {
        this.activity.addStickerClip(sticker, DURATION_US, "Sticker");
        TimelineEditorActivity.rebuildStickerPanel(this.status, this.packNameRow, this.activity, this.sizeSlider);
    }
}
