/*
 * Builds a three-tab picker for emoji, GIFs and stickers entirely in code, stacking the three
 * content views in one FrameLayout body and leaving only the current tab's view visible. The
 * constructor builds every view first and calls selectTab last, so the initial tab styling and
 * visibility go through the same path as a later tab switch. selectTab starts a GIF load with an
 * empty query while gifLoaded is false, and a sticker load while stickersLoaded is false. Both
 * loads run on LiveCallApi.EXECUTOR and report through callback objects: GIF callbacks carry a
 * request id, and the two sticker callbacks share a pair of ObjectRef holders that
 * mergeStickerResults reads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class EmojiGifStickerPanel {

    /**
     * Activity that inflates nothing here but supplies colors, drawables, the input-method service
     * and every view's Context.
     */
    public final BaseActivity context;
    public final ResultCallback9 onEmojiPicked;
    public final ResultCallback9 onGifPicked;
    public final Action2 onStickerCreate;
    public final Action2 onStickerSeeAll;
    public final ResultCallback9 stickerSource;

    public final FrameLayout rootLayout;
    public final FrameLayout body;

    public PanelTab currentTab;

    public final TextView tabEmoji, tabGif, tabSticker;
    public final View tabEmojiUnderline, tabGifUnderline, tabStickerUnderline;

    public final LinearLayout emojiView;
    public final LinearLayout emojiCategoryRow;
    public final ItemAdapter emojiAdapter;
    public final RecyclerView emojiRecycler;
    public int selectedEmojiCategory;

    public final LinearLayout gifView;
    public final EditText gifSearchInput;
    public final HorizontalScrollView gifCategoryScroll;
    /**
     * Holds the GIF category chips in the same order as gifCategories, so a chip's list position
     * equals its category index.
     */
    public List gifCategoryViews;
    public final RecyclerView gifRecycler;
    public final ProgressBar gifSpinner;
    public final TextView gifEmpty;
    public final List gifCategories;
    /**
     * Bumped by every loadGifs call; the value current at dispatch is handed to that request's
     * callback.
     */
    public int searchRequestId;
    public boolean gifLoaded;
    public final Handler mainHandler;
    public DispatchTask8 panelListener;
    public boolean hasPendingFlag;
    public final ItemAdapter gifAdapter;
    public final OfficialGifAdapter officialGifAdapter;

    public final FrameLayout stickerView;
    public final RecyclerView stickerRecycler;
    public final ProgressBar stickerSpinner;
    public final TextView stickerEmpty;
    public boolean stickersLoaded;
    /** Told when the GIF search field gains or loses focus. */
    public final SearchFocus focusObserver = new SearchFocus();

    /** Whether the GIF search field holds the focus (and so the soft keyboard is for it). */
    public static final class SearchFocus {
        public boolean focused;

        public void onFocusChanged(boolean hasFocus) {
            this.focused = hasFocus;
        }
    }

    /**
     * The int flags are read before any field is set; the rest of the body builds handle, tab row,
     * body and the three tab views in order, because selectTab at the end touches views from all
     * of them.
     */
    public EmojiGifStickerPanel(BaseActivity context,
                                ResultCallback9 onEmojiPicked,
                                ResultCallback9 onGifPicked,
                                Action2 onStickerCreate,
                                Action2 onStickerSeeAll,
                                ResultCallback9 stickerSource,
                                int i) {
        // bit 0x20: default sticker source; bit 0x40 not set: tab row hidden
        ResultCallback9 resolvedStickerSource = (i & 0x20) != 0 ? new DispatchFunction(15) : stickerSource;
        boolean hideTabRow = (i & 0x40) == 0;
        this.context = context;
        this.onEmojiPicked = onEmojiPicked;
        this.onGifPicked = onGifPicked;
        this.onStickerCreate = onStickerCreate;
        this.onStickerSeeAll = onStickerSeeAll;
        this.stickerSource = resolvedStickerSource;

        // The starting tab is only stored here; the selectTab call at the end of the constructor
        // applies its colors and visibility.
        this.currentTab = PanelTab.EMOJI;
        this.rootLayout = new FrameLayout(context);
        // The first category has an empty query string, which loadGifs treats as the non-search
        // branch using officialGifAdapter; the other four carry a real search term.
        this.gifCategories = ListUtils.listOf(
            new GifCategory("Trending", "🔥", ""),
            new GifCategory("Funny", "😂", "funny"),
            new GifCategory("Love", "\u2764\ufe0f", "love"),
            new GifCategory("Reactions", "👏", "reactions"),
            new GifCategory("Celebration", "🥳", "celebration")
        );
        // Starts empty so highlightGifCategory has nothing to loop over until the chip list is
        // assigned further down, before highlightGifCategory(0) runs.
        this.gifCategoryViews = EmptyList.INSTANCE;

        LinearLayout panelLayout = new LinearLayout(context);
        panelLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackground(context.getDrawable(R.drawable.bg_ds_sheet));

        // drag handle
        FrameLayout handleContainer = new FrameLayout(context);
        View handle = new View(context);
        handle.setBackgroundResource(R.drawable.bg_ds_drag_handle);
        FrameLayout.LayoutParams handleParams = new FrameLayout.LayoutParams(
            Dimens.dpToPx(context, 36), Dimens.dpToPx(context, 4), Gravity.CENTER);
        handleContainer.addView(handle, handleParams);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the same raw values are used for layout
        // params throughout.
        LinearLayout.LayoutParams handleContainerParams = new LinearLayout.LayoutParams(-1, -2);
        handleContainerParams.topMargin = Dimens.dpToPx(context, 8);
        handleContainerParams.bottomMargin = Dimens.dpToPx(context, 4);
        panelLayout.addView(handleContainer, handleContainerParams);

        // tab row
        LinearLayout tabRowView = new LinearLayout(context);
        tabRowView.setOrientation(LinearLayout.HORIZONTAL);
        // createTab returns a Triple of the clickable column, its label and its underline; the
        // integer given to ComposerTabListener tells the three tabs apart, and values 0 and 1 are
        // used later for the sticker pill buttons.
        Triple emojiTabResult = createTab("Emoji", new ComposerTabListener(this, 2));
        Triple gifTabResult = createTab("GIF", new ComposerTabListener(this, 3));
        Triple stickerTabResult = createTab("Stickers", new ComposerTabListener(this, 4));
        tabEmoji = (TextView) emojiTabResult.second;
        tabEmojiUnderline = (View) emojiTabResult.third;
        tabGif = (TextView) gifTabResult.second;
        tabGifUnderline = (View) gifTabResult.third;
        tabSticker = (TextView) stickerTabResult.second;
        tabStickerUnderline = (View) stickerTabResult.third;
        // Zero width with weight 1 on each of the three columns splits the row into equal thirds.
        tabRowView.addView((View) emojiTabResult.first, new LinearLayout.LayoutParams(0, -2, 1f));
        tabRowView.addView((View) gifTabResult.first, new LinearLayout.LayoutParams(0, -2, 1f));
        tabRowView.addView((View) stickerTabResult.first, new LinearLayout.LayoutParams(0, -2, 1f));
        panelLayout.addView(tabRowView, new LinearLayout.LayoutParams(-1, context.getResources().getDimensionPixelSize(R.dimen.panel_tab_height)));
        // Hiding the row keeps its views and fields, so setTabSelected can still style the tabs
        // even though the user cannot tap them.
        if (hideTabRow) tabRowView.setVisibility(View.GONE);

        // body
        this.body = new FrameLayout(context);
        // Zero height with weight 1 lets the body take all vertical space left below the handle
        // and the tab row.
        panelLayout.addView(body, new LinearLayout.LayoutParams(-1, 0, 1f));
        rootLayout.addView(panelLayout, new FrameLayout.LayoutParams(-1, -1));

        // === emoji view ===
        LinearLayout emojiLayout = new LinearLayout(context);
        emojiLayout.setOrientation(LinearLayout.VERTICAL);
        // This field is kept only locally; its text reaches the panel through the
        // EmojiSearchWatcher built with this panel and 0.
        EditText emojiSearchInput = new EditText(context);
        emojiSearchInput.setHint("Search emoji");
        emojiSearchInput.setHintTextColor(0x66FFFFFF);
        emojiSearchInput.setTextColor(0xFFFFFFFF);
        emojiSearchInput.setTextSize(14f);
        emojiSearchInput.setBackground(context.getDrawable(R.drawable.bg_search_pill));
        emojiSearchInput.setPadding(Dimens.dpToPx(context, 14), Dimens.dpToPx(context, 10), Dimens.dpToPx(context, 14), Dimens.dpToPx(context, 10));
        emojiSearchInput.setSingleLine(true);
        emojiSearchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        emojiSearchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        emojiSearchInput.addTextChangedListener(new EmojiSearchWatcher(this, 0));
        LinearLayout.LayoutParams emojiSearchParams = new LinearLayout.LayoutParams(-1, -2);
        emojiSearchParams.setMargins(Dimens.dpToPx(context, 10), Dimens.dpToPx(context, 8), Dimens.dpToPx(context, 10), Dimens.dpToPx(context, 6));
        emojiLayout.addView(emojiSearchInput, emojiSearchParams);

        // emoji category row
        LinearLayout catRow = new LinearLayout(context);
        catRow.setOrientation(LinearLayout.HORIZONTAL);
        catRow.setPadding(Dimens.dpToPx(context, 4), Dimens.dpToPx(context, 2), Dimens.dpToPx(context, 4), Dimens.dpToPx(context, 2));
        this.emojiCategoryRow = catRow;

        // Counts the chips so each click listener gets the chip's position in emojiCategoryRow;
        // the negative check calls throwIndexOverflow if the counter ever wraps past
        // Integer.MAX_VALUE.
        int catIndex = 0;
        for (Object obj : EmojiPalette.CATEGORIES) {
            if (catIndex < 0) ListUtils.throwIndexOverflow();
            EmojiCategory cat = (EmojiCategory) obj;
            TextView catIcon = new TextView(context);
            catIcon.setText(cat.label);
            catIcon.setTextSize(18f);
            catIcon.setGravity(Gravity.CENTER);
            // The captured index equals this chip's child position, which highlightEmojiCategory
            // relies on when it matches alpha to position.
            catIcon.setOnClickListener(new EmojiCategoryClickListener(this, catIndex, 0));
            emojiCategoryRow.addView(catIcon, new LinearLayout.LayoutParams(Dimens.dpToPx(context, 36), Dimens.dpToPx(context, 36)));
            catIndex++;
        }
        emojiLayout.addView(emojiCategoryRow, new LinearLayout.LayoutParams(-1, -2));

        // emoji recycler
        List initEmojis = EmojiPalette.CATEGORIES.get(0).emojis;
        this.emojiAdapter = new ItemAdapter(3, new GifResultHandler(this, 4), initEmojis);
        RecyclerView emojiRv = new RecyclerView(context);
        // Eight columns per emoji row.
        emojiRv.setLayoutManager(new GridLayoutManager(context, 8));
        emojiRv.setAdapter(this.emojiAdapter);
        this.emojiRecycler = emojiRv;
        emojiLayout.addView(emojiRecycler, new LinearLayout.LayoutParams(-1, 0, 1f));
        // Must follow the category loop, because highlightEmojiCategory only styles children
        // already in the row.
        highlightEmojiCategory(0);
        this.emojiView = emojiLayout;

        // === gif view ===
        LinearLayout gifLayout = new LinearLayout(context);
        gifLayout.setOrientation(LinearLayout.VERTICAL);

        EditText gifSearchEdit = new EditText(context);
        gifSearchEdit.setHint("Search GIFs");
        gifSearchEdit.setHintTextColor(context.getColor(R.color.ds_text_muted));
        gifSearchEdit.setTextColor(context.getColor(R.color.ds_text_primary));
        gifSearchEdit.setTextSize(14f);
        gifSearchEdit.setSingleLine(true);
        gifSearchEdit.setBackground(context.getDrawable(R.drawable.bg_ds_input_pill));
        gifSearchEdit.setPadding(Dimens.dpToPx(context, 14), Dimens.dpToPx(context, 10), Dimens.dpToPx(context, 14), Dimens.dpToPx(context, 10));
        gifSearchEdit.setMinHeight(Dimens.dpToPx(context, 36));
        gifSearchEdit.setGravity(Gravity.CENTER_VERTICAL);
        gifSearchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Starts hidden with the chip scroll visible; clearGifSearch returns the row to this same
        // state.
        gifSearchEdit.setVisibility(View.GONE);
        gifSearchEdit.addTextChangedListener(new EmojiSearchWatcher(this, 1));
        gifSearchEdit.setOnEditorActionListener(new EditorActionDispatcher(3, this));
        // The focus listener gets the field itself; onInputEmpty documents the case of losing
        // focus with no text.
        gifSearchEdit.setOnFocusChangeListener(new EditTextFocusListener(this, gifSearchEdit));
        this.gifSearchInput = gifSearchEdit;

        this.gifCategoryScroll = new HorizontalScrollView(context);
        this.gifCategoryScroll.setHorizontalScrollBarEnabled(false);

        LinearLayout gifCatRow = new LinearLayout(context);
        gifCatRow.setOrientation(LinearLayout.HORIZONTAL);

        // Presized from the category list; the chips are collected here and then published to
        // gifCategoryViews in one assignment.
        List catViews = new ArrayList(ListUtils.sizeHint((Iterable) this.gifCategories, 10));
        int gifCatIndex = 0;
        for (Object obj : this.gifCategories) {
            if (gifCatIndex < 0) ListUtils.throwIndexOverflow();
            GifCategory cat = (GifCategory) obj;
            // Joins emoji, a space and label, so the first chip reads as the fire emoji, a space,
            // then "Trending".
            String label = StringUtils.concatThreeStrings(cat.emoji, " ", cat.label);
            IndexedAction action = new IndexedAction(this, gifCatIndex, 1);
            TextView chip = new TextView(context);
            chip.setText(label);
            chip.setTextSize(12f);
            chip.setTypeface(chip.getTypeface(), Typeface.BOLD);
            chip.setPadding(Dimens.dpToPx(context, 12), Dimens.dpToPx(context, 7), Dimens.dpToPx(context, 12), Dimens.dpToPx(context, 7));
            TouchFeedback.apply(chip);
            // Each chip's click goes through ClickHandler2 with code 6 to an IndexedAction that
            // holds this panel and the chip's index.
            chip.setOnClickListener(new ClickHandler2(6, action));
            LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(-2, -2);
            chipParams.setMarginEnd(Dimens.dpToPx(context, 8));
            gifCatRow.addView(chip, chipParams);
            catViews.add(chip);
            gifCatIndex++;
        }
        this.gifCategoryViews = catViews;
        this.gifCategoryScroll.addView(gifCatRow, new ViewGroup.LayoutParams(-2, -2));

        // gif area row
        LinearLayout gifAreaRow = new LinearLayout(context);
        gifAreaRow.setOrientation(LinearLayout.HORIZONTAL);
        gifAreaRow.setGravity(Gravity.CENTER_VERTICAL);
        gifAreaRow.setPadding(Dimens.dpToPx(context, 16), Dimens.dpToPx(context, 6), Dimens.dpToPx(context, 16), Dimens.dpToPx(context, 8));

        ImageView searchBtn = new ImageView(context);
        searchBtn.setImageResource(R.drawable.ic_search);
        searchBtn.setColorFilter(context.getColor(R.color.ds_text_secondary));
        searchBtn.setBackground(context.getDrawable(R.drawable.bg_ds_chip_pill));
        int searchPadPx = Dimens.dpToPx(context, 8);
        searchBtn.setPadding(searchPadPx, searchPadPx, searchPadPx, searchPadPx);
        TouchFeedback.apply(searchBtn);
        // The search button's handler receives this panel itself rather than a separate action
        // object.
        searchBtn.setOnClickListener(new ClickHandler2(5, this));

        LinearLayout.LayoutParams searchBtnParams = new LinearLayout.LayoutParams(Dimens.dpToPx(context, 36), Dimens.dpToPx(context, 36));
        searchBtnParams.setMarginEnd(Dimens.dpToPx(context, 10));
        gifAreaRow.addView(searchBtn, searchBtnParams);
        // The chip scroll and the search field share the space after the button, each at weight 1;
        // with one of them GONE, the visible one takes the whole width.
        gifAreaRow.addView(this.gifCategoryScroll, new LinearLayout.LayoutParams(0, -2, 1f));
        gifAreaRow.addView(this.gifSearchInput, new LinearLayout.LayoutParams(0, -2, 1f));
        gifLayout.addView(gifAreaRow, new LinearLayout.LayoutParams(-1, -2));

        // Runs only after gifCategoryViews is assigned; called earlier it would loop over the
        // empty list and style nothing.
        highlightGifCategory(0);

        FrameLayout gifContainer = new FrameLayout(context);

        // Two adapters serve one recycler; loadGifs attaches officialGifAdapter for an empty query
        // and gifAdapter for a search, so each keeps its own items across switches.
        this.gifAdapter = new ItemAdapter(new ArrayList(), new GifResultHandler(this, 0));
        this.officialGifAdapter = new OfficialGifAdapter(new ArrayList(), false, new GifResultHandler(this, 1));

        RecyclerView gifRv = new RecyclerView(context);
        // The recycler starts hidden while the spinner, visible by default, is shown over the
        // empty area.
        gifRv.setVisibility(View.GONE);
        gifRv.setLayoutManager(new GridLayoutManager(context, 3));
        gifRv.setAdapter(this.officialGifAdapter);
        // Turning clipping off lets grid items scroll through the side and bottom padding instead
        // of being cut at it.
        gifRv.setClipToPadding(false);
        gifRv.setPadding(Dimens.dpToPx(context, 11), 0, Dimens.dpToPx(context, 11), Dimens.dpToPx(context, 8));
        this.gifRecycler = gifRv;

        this.gifSpinner = new ProgressBar(context);
        TextView gifEmptyView = new TextView(context);
        gifEmptyView.setGravity(Gravity.CENTER);
        gifEmptyView.setTextColor(context.getColor(R.color.ds_text_muted));
        gifEmptyView.setTextSize(13f);
        gifEmptyView.setVisibility(View.GONE);
        gifEmptyView.setPadding(Dimens.dpToPx(context, 24), 0, Dimens.dpToPx(context, 24), 0);
        this.gifEmpty = gifEmptyView;

        // Recycler, spinner and empty text overlap in one FrameLayout, so only their visibility
        // decides which one the user sees.
        gifContainer.addView(this.gifRecycler, new FrameLayout.LayoutParams(-1, -1));
        gifContainer.addView(this.gifSpinner, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        gifContainer.addView(this.gifEmpty, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        gifLayout.addView(gifContainer, new LinearLayout.LayoutParams(-1, 0, 1f));

        TextView poweredBy = new TextView(context);
        poweredBy.setText("Powered by GIPHY");
        poweredBy.setTextSize(10f);
        poweredBy.setGravity(Gravity.END);
        poweredBy.setTextColor(0x60FFFFFF);
        poweredBy.setPadding(Dimens.dpToPx(context, 10), Dimens.dpToPx(context, 2), Dimens.dpToPx(context, 10), Dimens.dpToPx(context, 4));
        gifLayout.addView(poweredBy, new LinearLayout.LayoutParams(-1, -2));
        this.gifView = gifLayout;

        // === sticker view ===
        FrameLayout stickerLayout = new FrameLayout(context);
        LinearLayout stickerContent = new LinearLayout(context);
        stickerContent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout stickerHeader = new LinearLayout(context);
        stickerHeader.setOrientation(LinearLayout.HORIZONTAL);
        stickerHeader.setPadding(Dimens.dpToPx(context, 16), Dimens.dpToPx(context, 8), Dimens.dpToPx(context, 16), Dimens.dpToPx(context, 6));

        // The New and See all pills reuse ComposerTabListener with codes 0 and 1, passed through
        // createPillButton's click wrapper.
        TextView newBtn = createPillButton("+ New", new ComposerTabListener(this, 0));
        TextView seeAllBtn = createPillButton("See all", new ComposerTabListener(this, 1));

        LinearLayout.LayoutParams newBtnParams = new LinearLayout.LayoutParams(-2, -2);
        newBtnParams.setMarginEnd(Dimens.dpToPx(context, 8));
        stickerHeader.addView(newBtn, newBtnParams);
        stickerHeader.addView(seeAllBtn, new LinearLayout.LayoutParams(-2, -2));
        stickerContent.addView(stickerHeader, new LinearLayout.LayoutParams(-1, -2));

        RecyclerView stickerRv = new RecyclerView(context);
        stickerRv.setVisibility(View.GONE);
        stickerRv.setLayoutManager(new GridLayoutManager(context, 3));
        // This adapter is reached only through stickerRecycler.getAdapter(), and
        // mergeStickerResults casts that to OfficialGifAdapter; attaching an adapter of another
        // type here would break that cast.
        stickerRv.setAdapter(new OfficialGifAdapter(new ArrayList(), false, new GifResultHandler(this, 2)));
        stickerRv.setClipToPadding(false);
        stickerRv.setPadding(Dimens.dpToPx(context, 11), 0, Dimens.dpToPx(context, 11), Dimens.dpToPx(context, 8));
        this.stickerRecycler = stickerRv;
        stickerContent.addView(this.stickerRecycler, new LinearLayout.LayoutParams(-1, 0, 1f));
        stickerLayout.addView(stickerContent, new FrameLayout.LayoutParams(-1, -1));

        // Visible by default, so the spinner shows until mergeStickerResults hides it.
        this.stickerSpinner = new ProgressBar(context);
        stickerLayout.addView(this.stickerSpinner, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        TextView stickerEmptyView = new TextView(context);
        stickerEmptyView.setText("No stickers yet \u2014 tap + New to create one.");
        stickerEmptyView.setGravity(Gravity.CENTER);
        stickerEmptyView.setTextColor(0x80FFFFFF);
        stickerEmptyView.setTextSize(13f);
        stickerEmptyView.setVisibility(View.GONE);
        stickerEmptyView.setPadding(Dimens.dpToPx(context, 24), 0, Dimens.dpToPx(context, 24), 0);
        this.stickerEmpty = stickerEmptyView;
        stickerLayout.addView(this.stickerEmpty, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        this.stickerView = stickerLayout;

        // All three views fill the body; selectTab sets two of them GONE, so their adding order
        // only matters for drawing while they overlap.
        body.addView(emojiView, new FrameLayout.LayoutParams(-1, -1));
        body.addView(gifView, new FrameLayout.LayoutParams(-1, -1));
        body.addView(stickerView, new FrameLayout.LayoutParams(-1, -1));

        // currentTab is EMOJI at this point, so no GIF or sticker load starts during construction;
        // mainHandler is still unassigned while this runs.
        selectTab(currentTab);

        Looper looper = Looper.getMainLooper();
        // Bound to the main looper, so anything posted through it runs on the UI thread whichever
        // thread posts it.
        this.mainHandler = new Handler(looper);
    }

    /**
     * Merges the two sticker lists once both have arrived: returning while either holder is still
     * null means only the call that finds both filled does the work. The first holder's list is
     * kept whole and in order; the second list keeps only stickers whose id the first lacks.
     * Example: first [a, b] and second [b, c] give [a, b, c].
     */
    public static final void mergeStickerResults(ObjectRef prevMyStickers, ObjectRef prevOfficial, EmojiGifStickerPanel self) {
        List official = (List) prevMyStickers.element;
        if (official == null) return;
        List mine = (List) prevOfficial.element;
        if (mine == null) return;
        // Set before the emptiness check, so an empty result still counts as loaded and selectTab
        // will not refetch until onStickerTabResumed clears the flag.
        self.stickersLoaded = true;
        self.stickerSpinner.setVisibility(View.GONE);
        HashSet officialIds = new HashSet();
        // A HashSet of ids makes each membership test in the filter below constant time.
        for (Object s : (Iterable) official) officialIds.add(((Sticker) s).id);
        // keep only stickers of the second list whose id is not already in the first
        ArrayList remaining = new ArrayList();
        for (Object s : (Iterable) mine) {
            if (!officialIds.contains(((Sticker) s).id)) remaining.add(s);
        }
        // The merged list is the first list followed by the filtered remainder, in that order.
        List allStickers = ListUtils.plus((Collection) official, remaining);
        // When the merge is empty, only the empty text is shown. The recycler is hidden and its
        // adapter emptied.
        if (allStickers.isEmpty()) {
            self.stickerRecycler.setVisibility(View.GONE);
            ((OfficialGifAdapter) self.stickerRecycler.getAdapter()).setItems(allStickers);
            self.stickerEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // stickerEmpty is not touched on this path; it stays hidden because loadStickers set it
        // GONE before fetching.
        self.stickerRecycler.setVisibility(View.VISIBLE);
        RecyclerView.Adapter ad = self.stickerRecycler.getAdapter();
        ((OfficialGifAdapter) ad).setItems(allStickers);
    }

    /**
     * The unselected underline becomes INVISIBLE rather than GONE, so it keeps its space and the
     * tab height does not change on selection.
     */
    public final void setTabSelected(TextView tab, View underline, boolean selected) {
        tab.setTextColor(this.context.getColor(selected ? R.color.ds_text_primary : R.color.ds_text_muted));
        underline.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /** The GIF search field lost the focus with no text: back to the category chips. */
    public final void onInputEmpty() {
        clearGifSearch();
    }

    /**
     * Returns the GIF row to chip mode: clears any query, hides the field, shows the chips and
     * dismisses the keyboard.
     */
    public final void clearGifSearch() {
        EditText gifSearchInput = this.gifSearchInput;
        CharSequence text = gifSearchInput.getText();
        // Clears only non-empty text; clearing it counts as a text change for the watcher attached
        // at construction.
        if (text != null && text.length() != 0) {
            gifSearchInput.getText().clear();
        }
        gifSearchInput.setVisibility(View.GONE);
        this.gifCategoryScroll.setVisibility(View.VISIBLE);
        // "input_method" is the same name as Context.INPUT_METHOD_SERVICE; flags 0 asks for a
        // plain hide tied to the field's window.
        Object imm1 = this.context.getSystemService("input_method");
        InputMethodManager imeManager = (InputMethodManager) imm1;
        imeManager.hideSoftInputFromWindow(gifSearchInput.getWindowToken(), 0);
    }

    /**
     * Dims every category chip to 0.4 alpha except the one at index, which gets full alpha; for
     * example index 2 brightens only the third child. Children that are not TextViews are skipped,
     * and an out-of-range index leaves every chip dimmed.
     */
    public final void highlightEmojiCategory(int index) {
        ViewGroup emojiCategoryRow = this.emojiCategoryRow;
        int childCount = emojiCategoryRow.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = emojiCategoryRow.getChildAt(i);
            TextView tv = child instanceof TextView ? (TextView) child : null;
            if (tv != null) tv.setAlpha(i == index ? 1.0f : 0.4f);
        }
    }

    /**
     * The chip at index gets the gradient background and primary text color; every other chip gets
     * the plain chip background and secondary color, so a single call resets the previous
     * selection.
     */
    public final void highlightGifCategory(int index) {
        int catInd = 0;
        for (Object catObj : this.gifCategoryViews) {
            if (catInd < 0) ListUtils.throwIndexOverflow();
            TextView chip = (TextView) catObj;
            boolean isSel = catInd == index;
            int bgRes = isSel ? R.drawable.bg_ds_gradient_pill : R.drawable.bg_ds_chip_pill;
            chip.setBackground(this.context.getDrawable(bgRes));
            chip.setTextColor(this.context.getColor(isSel ? R.color.ds_text_primary : R.color.ds_text_secondary));
            catInd++;
        }
    }

    public final void loadGifs(String query) {
        // Each call takes a new id, so the third call passes 3; once a later call bumps the
        // counter, an older request's id no longer equals searchRequestId.
        int nextRequestId = searchRequestId + 1;
        searchRequestId = nextRequestId;
        // The spinner shows and the empty text hides before either branch starts, so the previous
        // result's state is cleared on every call.
        this.gifSpinner.setVisibility(View.VISIBLE);
        this.gifEmpty.setVisibility(View.GONE);
        // query must be non-null. An empty query attaches officialGifAdapter and runs
        // StickerFetchTask with true; anything else attaches gifAdapter and runs RunnableTask with
        // code 20 and the query.
        if (query.length() == 0) {
            this.gifRecycler.setAdapter(this.officialGifAdapter);
            GifResultCallback gifCallback1 = new GifResultCallback(nextRequestId, this, 0);
            LiveCallApi.EXECUTOR.execute(new StickerFetchTask(true, gifCallback1));
            return;
        }
        this.gifRecycler.setAdapter(this.gifAdapter);
        GifResultCallback gifCallback2 = new GifResultCallback(nextRequestId, this, 1);
        LiveCallApi.EXECUTOR.execute(new RunnableTask(20, query, gifCallback2));
    }

    /**
     * Starts two fetches at once, each on the executor. Both callbacks get the same two new
     * holders in swapped order, and mergeStickerResults does nothing until both are filled. New
     * holders on every call mean a repeated load never mixes its results into an earlier call's
     * holders.
     */
    public final void loadStickers() {
        this.stickerSpinner.setVisibility(View.VISIBLE);
        this.stickerEmpty.setVisibility(View.GONE);
        ObjectRef builtIn = new ObjectRef();
        ObjectRef custom = new ObjectRef();
        StickerResultCallback officialCallback = new StickerResultCallback(builtIn, custom, this, 0);
        LiveCallApi.EXECUTOR.execute(new StickerFetchTask(false, officialCallback));
        StickerResultCallback myCallback = new StickerResultCallback(custom, builtIn, this, 1);
        LiveCallApi.EXECUTOR.execute(new MeetupRequestTask(9, myCallback));
    }

    /**
     * Builds a bold outlined pill; its click goes through an ActivityClickListener with code 4
     * wrapping the given action.
     */
    public final TextView createPillButton(String label, Action2 action) {
        Context ctx = this.context;
        TextView btn = new TextView(ctx);
        btn.setText(label);
        btn.setTextSize(12f);
        btn.setTypeface(btn.getTypeface(), Typeface.BOLD);
        btn.setTextColor(ctx.getColor(R.color.white));
        btn.setBackgroundResource(R.drawable.bg_pill_outline);
        btn.setPadding(Dimens.dpToPx(ctx, 12), Dimens.dpToPx(ctx, 6), Dimens.dpToPx(ctx, 12), Dimens.dpToPx(ctx, 6));
        btn.setOnClickListener(new ActivityClickListener(4, action));
        return btn;
    }

    /**
     * Marks stickers stale; reloads right away only if the sticker tab is showing, otherwise the
     * next selectTab to STICKER does the load.
     */
    public final void onStickerTabResumed() {
        this.stickersLoaded = false;
        if (this.currentTab == PanelTab.STICKER) this.loadStickers();
    }

    /**
     * index must be a valid position in EmojiPalette.CATEGORIES, or get throws. The adapter source
     * is replaced in place and then refreshed.
     */
    public final void selectEmojiCategory(int index) {
        this.selectedEmojiCategory = index;
        this.emojiAdapter.source = EmojiPalette.CATEGORIES.get(index).emojis;
        this.emojiAdapter.notifyDataSetChanged();
        // Jumps back to the first emoji, so a new category never opens partway down the grid.
        this.emojiRecycler.scrollToPosition(0);
        highlightEmojiCategory(index);
    }

    /**
     * Stores the tab, restyles all three tab labels, shows only the matching view, then starts a
     * lazy load if needed. The GIF load always uses an empty query, whatever the search field
     * holds.
     */
    public final void selectTab(PanelTab tab) {
        this.currentTab = tab;
        setTabSelected(this.tabEmoji, this.tabEmojiUnderline, tab == PanelTab.EMOJI);
        setTabSelected(this.tabGif, this.tabGifUnderline, tab == PanelTab.GIF);
        setTabSelected(this.tabSticker, this.tabStickerUnderline, tab == PanelTab.STICKER);
        this.emojiView.setVisibility(tab == PanelTab.EMOJI ? View.VISIBLE : View.GONE);
        this.gifView.setVisibility(tab == PanelTab.GIF ? View.VISIBLE : View.GONE);
        this.stickerView.setVisibility(tab == PanelTab.STICKER ? View.VISIBLE : View.GONE);
        if (tab == PanelTab.GIF && !this.gifLoaded) loadGifs("");
        if (tab == PanelTab.STICKER && !this.stickersLoaded) loadStickers();
    }

    /**
     * Builds one tab as a vertical column of label and underline; the whole column takes the
     * click, and the underline starts INVISIBLE until setTabSelected shows it.
     */
    public final Triple createTab(String label, Action2 action) {
        Context ctx = this.context;
        LinearLayout tabLayout = new LinearLayout(ctx);
        tabLayout.setOrientation(LinearLayout.VERTICAL);
        tabLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        tabLayout.setOnClickListener(new ActivityClickListener(3, action));

        TextView labelView = new TextView(ctx);
        labelView.setText(label);
        labelView.setGravity(Gravity.CENTER);
        labelView.setTextSize(13f);
        labelView.setTypeface(labelView.getTypeface(), Typeface.BOLD);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
        labelParams.topMargin = Dimens.dpToPx(ctx, 10);
        tabLayout.addView(labelView, labelParams);

        View underline = new View(ctx);
        underline.setBackground(ctx.getDrawable(R.drawable.bg_ds_gradient_pill));
        underline.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams ulParams = new LinearLayout.LayoutParams(Dimens.dpToPx(ctx, 20), Dimens.dpToPx(ctx, 3));
        ulParams.topMargin = Dimens.dpToPx(ctx, 4);
        tabLayout.addView(underline, ulParams);
        return new Triple(tabLayout, labelView, underline);
    }
}
