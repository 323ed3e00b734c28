/*
 * Builds two kinds of click or refresh handlers that share state through ref holders and re-read
 * it on each invoke. Mode 0 redraws a font browser: folder chips, then the catalog filtered by
 * folder and by search text, then one card per font with actions, then a summary of what is on the
 * device. Mode 1 switches the selected gift, refreshes the tiles for the old and new gift, and
 * redraws the selection summary. Each field holds a different type in each mode, and invoke casts
 * them to match.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class FontListRenderer implements Action2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; nothing else changes it.
     */
    public final int mode;
    /**
     * Mode 0: the list of FontEntry that makes up the catalog. Mode 1: the gift currently
     * selected.
     */
    public final ObjectRef primaryRef;
    public final Object container;
    public final ObjectRef selectionRef;
    public final ObjectRef queryRef;
    public final Object host;
    public final KeyEvent.Callback owner;
    /**
     * Mode 1 ignores clicks while this is true. Mode 0 reads it when the catalog is empty, to tell
     * "still loading" (false) from "server has none" (true).
     */
    public final BooleanRef flagRef;
    public final TextView summaryView;
    public final Object subject;
    public final Object extra;

    public FontListRenderer(ObjectRef objectRef, LinearLayout linearLayout, ObjectRef objectRef2, ObjectRef objectRef3, LinearLayout linearLayout2, TimelineEditorActivity timelineEditorActivity, BooleanRef booleanRef, TextView textView, ObjectRef objectRef4, ResultCallback9 resultCallback9) {
        this.mode = 0;
        this.primaryRef = objectRef;
        this.container = linearLayout;
        this.selectionRef = objectRef2;
        this.queryRef = objectRef3;
        this.host = linearLayout2;
        this.owner = timelineEditorActivity;
        this.flagRef = booleanRef;
        this.summaryView = textView;
        this.subject = objectRef4;
        this.extra = resultCallback9;
    }

    /**
     * Returns KotlinUnit.INSTANCE in both modes and rebuilds views from scratch on each call.
     */
    @Override
    public final Object invoke() {
        // Mode 1: switches the selected gift and refreshes the affected tiles.
        if (this.mode != 0) {
            LiveGift gift = (LiveGift) this.subject;
            LinkedHashMap tiles = (LinkedHashMap) this.container;
            Context context = (Context) this.host;
            TextView selectionView = (TextView) this.owner;
            String label = (String) this.extra;
            BooleanRef flag = this.flagRef;
            // While the flag is set, the click changes nothing and the summary is not redrawn.
            if (!flag.element) {
                ObjectRef giftRef = this.primaryRef;
                LiveGift previous = (LiveGift) giftRef.element;
                giftRef.element = gift;
                // The old tile is refreshed after the ref already points to the new gift, so it
                // draws as unselected. On the first pick previous is null and only the new tile is
                // updated.
                if (previous != null) {
                    GiftUi.updateGiftSelection(tiles, giftRef, context, previous);
                }
                if (gift != null) {
                    GiftUi.updateGiftSelection(tiles, giftRef, context, gift);
                }
                this.selectionRef.element = null;
                GiftUi.refreshSelection(giftRef, this.summaryView, flag, this.queryRef, selectionView, label);
            }
            return KotlinUnit.INSTANCE;
        }
        LinearLayout linearLayout = (LinearLayout) this.container;
        LinearLayout linearLayout2 = (LinearLayout) this.host;
        TimelineEditorActivity activity = (TimelineEditorActivity) this.owner;
        ObjectRef refreshRef = (ObjectRef) this.subject;
        ResultCallback9 fontCallback = (ResultCallback9) this.extra;
        // These two chips always come first, ahead of the category chips.
        Collection fixedFolders = (Collection) ListUtils.listOf(new String[]{"All", "On this phone"});
        ObjectRef objectRef = this.primaryRef;
        Iterable iterable = (Iterable) objectRef.element;
        ArrayList arrayList = new ArrayList(ListUtils.sizeHint(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Adds one category per catalog entry, so repeats are possible until the ListUtils
            // chain on the next line.
            arrayList.add(((FontEntry) it.next()).category);
        }
        Iterable folders = (Iterable) ListUtils.flatten((Iterable) ListUtils.distinct(ListUtils.sorted(arrayList)));
        ObjectRef objectRef2 = this.selectionRef;
        List<String> chipLabels = ListUtils.plus(fixedFolders, folders);
        // Clearing first keeps repeated invokes from stacking chips.
        linearLayout.removeAllViews();
        for (String str : chipLabels) {
            TextView textView = new TextView(activity);
            boolean selected = Intrinsics.areEqual(str, objectRef2.element);
            // Only category chips get the folder emoji, so the two fixed labels still match their
            // string checks.
            textView.setText((Intrinsics.areEqual(str, "All") || Intrinsics.areEqual(str, "On this phone")) ? str : "📁 " + str);
            textView.setTextSize(11.0f);
            textView.setTypeface(FontDefaults.bold);
            textView.setTextColor(selected ? activity.accentColor : activity.secondaryTextColor);
            GradientDrawable chipBackground = Registry.createPaddedBackground(textView, activity.dpToPx(12), activity.dpToPx(6), activity.dpToPx(12), activity.dpToPx(6));
            chipBackground.setColor(selected ? 872361361 : 352321535);
            chipBackground.setCornerRadius(activity.dpToPx(10));
            textView.setBackground(chipBackground);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.rightMargin = activity.dpToPx(6);
            textView.setLayoutParams(layoutParams);
            // Each listener captures its own label and the shared selection and refresh refs.
            textView.setOnClickListener(new ChipClickListener(objectRef2, str, refreshRef, 3));
            linearLayout.addView(textView);
        }
        String selectedFolder = (String) objectRef2.element;
        List fonts;
        // "All" uses the catalog list itself with no copy. "On this phone" checks download state
        // per entry. Any other label must equal the category exactly, case included.
        if (Intrinsics.areEqual(selectedFolder, "All")) {
            fonts = (List) this.primaryRef.element;
        } else if (Intrinsics.areEqual(selectedFolder, "On this phone")) {
            Iterable iterable2 = (Iterable) this.primaryRef.element;
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : iterable2) {
                if (FontRepository.isFontDownloaded(activity, (FontEntry) obj)) {
                    arrayList2.add(obj);
                }
            }
            fonts = arrayList2;
        } else {
            Iterable iterable3 = (Iterable) this.primaryRef.element;
            ArrayList arrayList3 = new ArrayList();
            for (Object obj2 : iterable3) {
                if (((FontEntry) obj2).category.equals(objectRef2.element)) {
                    arrayList3.add(obj2);
                }
            }
            fonts = arrayList3;
        }
        HashMap map = FontRepository.typefaceCache;
        // Search matches the label or the folder, case-insensitively.
        String query = StringUtils.trim((String) this.queryRef.element).toString().toLowerCase(Locale.ROOT);
        if (query.length() != 0) {
            ArrayList matches = new ArrayList();
            for (Object candidate : (Iterable) fonts) {
                FontEntry entry = (FontEntry) candidate;
                Locale locale = Locale.ROOT;
                if (Strings.contains(entry.name.toLowerCase(locale), query, false)
                        || Strings.contains(entry.category.toLowerCase(locale), query, false)) {
                    matches.add(candidate);
                }
            }
            fonts = matches;
        }
        linearLayout2.removeAllViews();
        if (fonts.isEmpty()) {
            // The message is chosen in order. An empty catalog with the flag false shows loading.
            // An empty catalog with the flag true shows the upload hint. An empty "On this phone"
            // folder shows the download hint. Otherwise it shows no match.
            linearLayout2.addView(activity.createLabel(((List) this.primaryRef.element).isEmpty() && !this.flagRef.element ? "Loading the font catalog…" : ((List) this.primaryRef.element).isEmpty() ? "No fonts on the server yet. Upload some in Admin → Fonts (TTF / OTF) and they appear here, sorted into folders." : Intrinsics.areEqual(this.selectionRef.element, "On this phone") ? "No downloaded fonts yet — open a folder and tap Download." : "No fonts match."));
        } else {
            Iterable iterable4 = (Iterable) fonts;
            ArrayList arrayList4 = new ArrayList(ListUtils.sizeHint(iterable4, 10));
            for (Object obj3 : iterable4) {
                FontEntry fontEntry = (FontEntry) obj3;
                // Download state drives the card: tinted background and stroke, the "Aa " prefix,
                // the preview typeface, the meta suffix and which action chips appear.
                boolean downloaded = FontRepository.isFontDownloaded(activity, fontEntry);
                LinearLayout row = HashUtils.createRow(activity, 1);
                GradientDrawable rowBackground = StringHelpers.paddedBackground(row, activity.dpToPx(10), activity.dpToPx(8), activity.dpToPx(10), activity.dpToPx(8));
                rowBackground.setColor(downloaded ? 536817041 : 352321535);
                rowBackground.setCornerRadius(activity.dpToPx(10));
                if (downloaded) {
                    rowBackground.setStroke(activity.dpToPx(1), 1727999377);
                }
                row.setBackground(rowBackground);
                TextView title = new TextView(activity);
                String str2 = fontEntry.name;
                if (downloaded) {
                    str2 = "Aa ".concat(str2);
                }
                title.setText(str2);
                // Only downloaded fonts are loaded for preview; a null load falls back to
                // FontDefaults.regular.
                Typeface typeface = downloaded ? FontRepository.loadTypeface(activity, fontEntry.id) : null;
                if (typeface == null) {
                    typeface = FontDefaults.regular;
                }
                title.setTypeface(typeface);
                title.setTextColor(-1);
                title.setTextSize(18.0f);
                title.setMaxLines(1);
                // With maxLines 1, long names shrink between 11 and 18 instead of wrapping.
                CompatApi.setAutoSizeUniform(title, 11, 18);
                row.addView(title);
                TextView meta = new TextView(activity);
                // KB is found by integer division, so 52,000 bytes shows as 50 KB and anything
                // under 1024 bytes shows 0 KB.
                meta.setText(fontEntry.category + "  ·  " + (fontEntry.sizeBytes / 1024L) + " KB" + (downloaded ? "  ·  on this phone" : ""));
                meta.setTextColor(activity.secondaryTextColor);
                meta.setTextSize(10.0f);
                meta.setMaxLines(1);
                row.addView(meta);
                LinearLayout linearLayout3 = new LinearLayout(activity);
                linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout3.setPadding(0, activity.dpToPx(6), 0, 0);
                if (downloaded) {
                    // Remove and Download both use TrackFileAction with the same refresh ref and
                    // differ only in its final int.
                    linearLayout3.addView(TimelineEditorActivity.createChipView(activity, "Use", true, new SpeakAction(21, fontCallback, fontEntry)));
                    linearLayout3.addView(TimelineEditorActivity.createChipView(activity, "Remove", false, new TrackFileAction(activity, fontEntry, refreshRef, 0)));
                } else {
                    linearLayout3.addView(TimelineEditorActivity.createChipView(activity, "⤓ Download", true, new TrackFileAction(activity, fontEntry, refreshRef, 1)));
                }
                row.addView(linearLayout3);
                arrayList4.add(row);
            }
            // All cards go into a single createGridLayout call with 2 and an 8 dp gap.
            linearLayout2.addView(activity.createGridLayout(2, activity.dpToPx(8), arrayList4));
        }
        TextView textView2 = this.summaryView;
        HashMap map2 = FontRepository.typefaceCache;
        // The count comes from loadCachedCatalog, not from primaryRef, so folder and search
        // filters don't affect it.
        Iterable iterable5 = (Iterable) FontRepository.loadCachedCatalog(activity);
        ArrayList arrayList5 = new ArrayList();
        for (Object obj4 : iterable5) {
            if (FontRepository.isFontDownloaded(activity, (FontEntry) obj4)) {
                arrayList5.add(obj4);
            }
        }
        int size = arrayList5.size();
        // Only a count of exactly 1 drops the "s"; 0 reads "0 fonts".
        String str3 = size == 1 ? "" : "s";
        // Total size of every file stored under the fonts directory.
        File fontsDir = FontRepository.getFontsDir(activity);
        // The directory is walked top-down and filtered through ResponseMapper(7), and the lengths
        // of what it yields are summed.
        FileTreeOptions fileTreeOptions = new FileTreeOptions(0, fontsDir, WalkMode.TOP_DOWN);
        ResponseMapper fileFilter = new ResponseMapper(7);
        FileTreeIterator fileIterator = new FileTreeIterator(new FileTreeOptions(1, fileTreeOptions, fileFilter));
        long j = 0;
        while (fileIterator.hasNext()) {
            j += ((File) fileIterator.next()).length();
        }
        // Bytes become KB by integer division, as in the cards.
        textView2.setText(size + " font" + str3 + " on this phone  ·  " + (j / 1024) + " KB  ·  stored in editor_fonts/<folder>/");
        return KotlinUnit.INSTANCE;
    }

    /**
     * Mode 1: the fields now hold the gift, the tile map, a Context, the second TextView and the
     * label string.
     */
    public FontListRenderer(LiveGift liveGift, BooleanRef booleanRef, ObjectRef objectRef, ObjectRef objectRef2, LinkedHashMap linkedHashMap, Context context, TextView textView, ObjectRef objectRef3, TextView textView2, String str) {
        this.mode = 1;
        this.subject = liveGift;
        this.flagRef = booleanRef;
        this.primaryRef = objectRef;
        this.selectionRef = objectRef2;
        this.container = linkedHashMap;
        this.host = context;
        this.summaryView = textView;
        this.queryRef = objectRef3;
        this.owner = textView2;
        this.extra = str;
    }
}
