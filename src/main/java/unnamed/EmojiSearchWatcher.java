/*
 * Reacts to text edits in an EmojiGifStickerPanel search box, and only afterTextChanged does any
 * work. Mode 0 filters the emoji catalog at once, swaps the adapter's list and scrolls the list
 * back to the top, or shows the category row again when the text is blank. Any other mode runs a
 * debounced search: it cancels the pending task kept in panel.panelListener, then posts a new one
 * on the panel's main handler 350 ms later. Because that field holds the pending task across
 * edits, only the last edit in a quick burst is ever searched.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class EmojiSearchWatcher implements TextWatcher {
    /**
     * 0 selects emoji filtering; any other value selects the debounced search branch.
     */
    public final int mode;
    public final EmojiGifStickerPanel panel;

    public EmojiSearchWatcher(EmojiGifStickerPanel emojiGifStickerPanel, int i2) {
        this.mode = i2;
        this.panel = emojiGifStickerPanel;
    }

    private final void beforeEmojiTextChanged(int i2, int i3, int i4, CharSequence charSequence) {
    }

    private final void beforeGifTextChanged(int i2, int i3, int i4, CharSequence charSequence) {
    }

    private final void onEmojiTextChanged(int i2, int i3, int i4, CharSequence charSequence) {
    }

    private final void onGifTextChanged(int i2, int i3, int i4, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Starts empty so that a null Editable is handled the same as blank text.
        String text = "";
        EmojiGifStickerPanel emojiGifStickerPanel = this.panel;
        switch (this.mode) {
            case 0: {
                String typed = editable != null ? editable.toString() : null;
                if (typed != null) {
                    text = typed;
                }
                View categoryRow = emojiGifStickerPanel.emojiCategoryRow;
                // Blank text ends the search: the category row comes back and
                // panel.selectedEmojiCategory is applied again.
                if (Strings.isBlank(text)) {
                    if (categoryRow == null) {
                        Intrinsics.throwUninitialized("emojiCategoryRow");
                        throw null;
                    }
                    categoryRow.setVisibility(View.VISIBLE);
                    emojiGifStickerPanel.selectEmojiCategory(emojiGifStickerPanel.selectedEmojiCategory);
                } else {
                    if (categoryRow == null) {
                        Intrinsics.throwUninitialized("emojiCategoryRow");
                        throw null;
                    }
                    // The category row stays hidden for as long as search results are shown.
                    categoryRow.setVisibility(View.GONE);
                    ItemAdapter adapter = emojiGifStickerPanel.emojiAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitialized("emojiAdapter");
                        throw null;
                    }
                    // Locale.ROOT keeps lowercasing independent of the device language; for
                    // example, a Turkish locale would turn "I" into a dotless i.
                    String query = Strings.trim(text).toString().toLowerCase(Locale.ROOT);
                    Object results;
                    // An empty query gives an empty list without scanning the catalog.
                    if (query.length() == 0) {
                        results = EmptyList.INSTANCE;
                    } else {
                        // Each entry is a Pair2 whose first is the emoji string and whose second
                        // is its space-separated keyword text.
                        List entries = (List) EmojiCatalog.entries.getValue();
                        ArrayList matches = new ArrayList<>();
                        // Short queries must equal a whole keyword, longer ones may match anywhere.
                        if (query.length() <= 2) {
                            // For example, "ok" matches the keywords "ok hand" but not "book"; the
                            // break adds an entry only once, even if several of its keywords
                            // match.
                            for (Object entry : entries) {
                                Iterable keywords = (Iterable) StringUtil.split(
                                        (CharSequence) ((Pair2) entry).second, new char[]{' '}, 6);
                                for (String keyword : (Iterable<String>) keywords) {
                                    if (Intrinsics.areEqual(keyword, query)) {
                                        matches.add(entry);
                                        break;
                                    }
                                }
                            }
                        } else {
                            for (Object entry : entries) {
                                // For example, "smil" matches any entry whose keyword text
                                // contains it, such as "smile grin".
                                if (TextUtil.contains((CharSequence) ((Pair2) entry).second, query, false)) {
                                    matches.add(entry);
                                }
                            }
                        }
                        // Matches are reduced to their emoji strings and keep the catalog's order.
                        ArrayList emojis = new ArrayList<>(ListUtils.sizeHint(matches, 10));
                        int size = matches.size();
                        for (int i = 0; i < size; i++) {
                            emojis.add((String) ((Pair2) matches.get(i)).first);
                        }
                        results = emojis;
                    }
                    // The adapter's whole source is replaced, so a full refresh is signalled, and
                    // the scroll back to the top shows the first result.
                    adapter.source = results;
                    adapter.notifyDataSetChanged();
                    RecyclerView recycler = emojiGifStickerPanel.emojiRecycler;
                    if (recycler == null) {
                        Intrinsics.throwUninitialized("emojiRecycler");
                        throw null;
                    }
                    recycler.scrollToPosition(0);
                }
                return;
            }
            default: {
                // Unless hasPendingFlag is set, any edit passes -1 to highlightGifCategory.
                if (!emojiGifStickerPanel.hasPendingFlag) {
                    emojiGifStickerPanel.highlightGifCategory(-1);
                }
                String typed = editable != null ? editable.toString() : null;
                if (typed != null) {
                    text = typed;
                }
                Handler handler = emojiGifStickerPanel.mainHandler;
                DispatchTask8 dispatchTask8 = emojiGifStickerPanel.panelListener;
                // Removing the previous task means typing "c", "ca", "cat" quickly leaves only the
                // "cat" task, which runs 350 ms after the last key.
                if (dispatchTask8 != null) {
                    handler.removeCallbacks(dispatchTask8);
                }
                // This query is trimmed but, unlike the emoji query, not lowercased.
                String query = Strings.trim(text).toString();
                // Debounce the search by 350 ms.
                DispatchTask8 dispatchTask82 = new DispatchTask8(11, emojiGifStickerPanel, query);
                // The task is stored so that the next edit can cancel it.
                emojiGifStickerPanel.panelListener = dispatchTask82;
                handler.postDelayed(dispatchTask82, 350L);
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
