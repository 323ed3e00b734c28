package unnamed;

import android.view.Gravity;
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
 * Draws the editor's "Add a sticker" section: the pack chips (emoji, official), then a grid of the
 * pack's stickers; a tap adds the sticker at the playhead for three seconds at the size slider's
 * size. Runs again whenever the pack, the query or the official list changes.
 */
public final class StickerPanelBuilder implements Action2 {
    /** The emoji pack. */
    public static final List<String> EMOJI = Arrays.asList("😀", "😂", "😍", "😎", "🥳", "😭", "😡", "👍",
            "👏", "🙏", "🔥", "✨", "💯", "❤️", "💔", "🎉", "🎂", "🌈", "⭐", "⚡", "🍕", "⚽", "🎵", "📍");
    private static final long DURATION_US = 3_000_000L;
    private static final int COLUMNS = 5;

    public final LinearLayout packRow;
    public final LinearLayout grid;
    public final FilterState23 state;
    public final TimelineEditorActivity activity;
    public final ObjectRef shownStickers;
    public final BooleanRef loading;
    public final ObjectRef query;
    public final ObjectRef allStickers;
    public final ObjectRef renderHolder;
    public final Slider sizeSlider;
    public final TextView status;
    public final LinearLayout packNameRow;

    public StickerPanelBuilder(LinearLayout packRow, LinearLayout grid, FilterState23 state, TimelineEditorActivity activity,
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
        this.packRow.addView(a.chipRow("emoji".equals(this.state.pack) ? 0 : 1, (java.util.function.Function<Object, Object>) i -> {
            this.state.pack = ((Integer) i) == 0 ? "emoji" : "official";
            invoke();
            return null;
        }, Arrays.asList("Emoji", "Official")));

        boolean emoji = "emoji".equals(this.state.pack);
        String q = this.query.element != null ? ((String) this.query.element).trim().toLowerCase(Locale.ROOT) : "";
        List shown = new ArrayList();
        if (emoji) {
            shown.addAll(EMOJI);
        } else {
            for (Object o : (List) this.allStickers.element) {
                Sticker s = (Sticker) o;
                if (q.isEmpty() || s.imageUrl.toLowerCase(Locale.ROOT).contains(q)) {
                    shown.add(s);
                }
            }
        }
        this.shownStickers.element = shown;
        this.loading.element = !emoji && !this.state.loaded;

        this.grid.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < shown.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(a);
                row.setOrientation(LinearLayout.HORIZONTAL);
                this.grid.addView(row);
            }
            row.addView(emoji ? emojiCell((String) shown.get(i)) : stickerCell((Sticker) shown.get(i)),
                    new LinearLayout.LayoutParams(0, a.dpToPx(56), 1.0f));
        }
        if (row != null) {
            for (int i = shown.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
                row.addView(new TextView(a), new LinearLayout.LayoutParams(0, a.dpToPx(56), 1.0f));
            }
        }
        if (this.loading.element) {
            this.status.setText("Loading stickers…");
        } else if (!emoji && this.state.error != null) {
            this.status.setText(this.state.error);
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

    private void add(StickerData sticker) {
        this.activity.addStickerClip(sticker, DURATION_US, "Sticker");
        TimelineEditorActivity.rebuildStickerPanel(this.status, this.packNameRow, this.activity, this.sizeSlider);
    }
}
