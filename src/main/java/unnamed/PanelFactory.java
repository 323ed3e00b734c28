/*
 * Builds two unrelated pieces of UI from values captured when the object is constructed: the
 * timeline editor's render and export controls, and the tiered grid of gift cards in a bottom
 * sheet. Both constructors write into the same set of untyped fields, and invoke casts them back
 * according to variant. In variant 0, chip rows share IntHolder selections and ObjectRef info
 * labels with their callbacks, and each info label is filled once at build time. In variant 1, a
 * loaded catalog replaces the sheet's contents only while the sheet is still showing.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

// Callback with two variants: 0 builds the render/export panel of the timeline editor,
// 1 fills the gift sheet once the gift list has loaded (null means loading failed).
public final class PanelFactory implements ResultCallback9 {
    /**
     * Chooses the branch in invoke. Only the editor constructor sets 0 and only the gift
     * constructor sets 1, and any value other than 0 takes the gift branch.
     */
    public final int variant;
    /**
     * This and the following fields are shared slots: each constructor stores different arguments
     * in them, and invoke casts them back per variant. In variant 1 a field's name says nothing
     * about what it holds.
     */
    public final Object owner;
    public final Object subject;
    public final Object label;
    public final Object framesData;
    public final Serializable formatSpinnerData;
    public final Object sizeData;
    public final Serializable resolutionData;
    public final Object durationData;
    public final Object frameRateData;
    public final Object countData;
    public final Object qualityData;
    public final Object titleText;
    public final Serializable lengthData;
    public final Serializable widthData;

    /**
     * The assignment order must match the casts in case 0 of invoke. For example, the second List
     * is stored in sizeData and read back as frameRates, and the third IntHolder is stored in
     * resolutionData and read back as fpsIdx.
     */
    public PanelFactory(TimelineEditorActivity timelineEditorActivity, ArrayList arrayList, IntHolder intHolder, List list, IntHolder intHolder2, List list2, IntHolder intHolder3, List list3, IntHolder intHolder4, List list4, IntHolder intHolder5, List list5, IntHolder intHolder6, IntHolder intHolder7) {
        this.owner = timelineEditorActivity;
        this.subject = arrayList;
        this.label = intHolder;
        this.framesData = list;
        this.formatSpinnerData = intHolder2;
        this.sizeData = list2;
        this.resolutionData = intHolder3;
        this.durationData = list3;
        this.frameRateData = intHolder4;
        this.countData = list4;
        this.qualityData = intHolder5;
        this.titleText = list5;
        this.lengthData = intHolder6;
        this.widthData = intHolder7;
        this.variant = 0;
    }

    /**
     * The assignment order must match the casts in the default branch. For example, soundEnabled
     * goes into framesData and holderId into titleText, and both are read back from there for the
     * gift tap handler.
     */
    public PanelFactory(BottomSheetDialog bottomSheet, LinearLayout container, TextView emptyState, ObjectRef balanceRef, ObjectRef rateRef, TextView balancePill, Activity activity, LinkedHashMap cardMap, ObjectRef catalogRef, BooleanRef soundEnabled, ObjectRef audioMgr, TextView statusLabel, TextView giftsBtn, String holderId) {
        this.owner = bottomSheet;
        this.subject = container;
        this.label = emptyState;
        this.formatSpinnerData = balanceRef;
        this.resolutionData = rateRef;
        this.frameRateData = balancePill;
        this.qualityData = activity;
        this.lengthData = cardMap;
        this.widthData = catalogRef;
        this.framesData = soundEnabled;
        this.sizeData = audioMgr;
        this.durationData = statusLabel;
        this.countData = giftsBtn;
        this.titleText = holderId;
        this.variant = 1;
    }

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (this.variant) {
            case 0:
                TimelineEditorActivity context = (TimelineEditorActivity) this.owner;
                ArrayList formatTabs = (ArrayList) this.subject;
                IntHolder formatIdx = (IntHolder) this.label;
                List resolutions = (List) this.framesData;
                IntHolder resIdx = (IntHolder) this.formatSpinnerData;
                List frameRates = (List) this.sizeData;
                IntHolder fpsIdx = (IntHolder) this.resolutionData;
                List qualityPresets = (List) this.durationData;
                IntHolder qualityIdx = (IntHolder) this.frameRateData;
                List lengths = (List) this.countData;
                IntHolder lengthIdx = (IntHolder) this.qualityData;
                List fpsChips = (List) this.titleText;
                IntHolder widthIdx = (IntHolder) this.lengthData;
                IntHolder lengthIdx3 = (IntHolder) this.widthData;
                LinearLayout linearLayout = (LinearLayout) obj;
                int i = TimelineEditorActivity.sharedState;
                LinearLayout linearLayout2 = new LinearLayout(context);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                LinearLayout renderSection = HashUtils.createRow(context, 1);
                LinearLayout linearLayout3 = new LinearLayout(context);
                linearLayout3.setOrientation(LinearLayout.VERTICAL);
                // The second section starts out hidden. EditorTaskCallable
                // receives both sections so it can act on them.
                linearLayout3.setVisibility(View.GONE);
                ObjectRef objectRef = new ObjectRef();
                // The callable is given objectRef while it is still empty; the next line stores
                // the callable in it, and the callable is later run through that same ref.
                EditorTaskCallable editorTaskCallable = new EditorTaskCallable(linearLayout2, context, lengthIdx3, renderSection, linearLayout3, objectRef);
                objectRef.element = editorTaskCallable;
                TextView formatHeader = context.sectionHeader("Format");
                int hintColor = context.hintTextColor;
                linearLayout.addView(formatHeader);
                linearLayout.addView(linearLayout2);
                Object renderFormat = objectRef.element;
                // The ref was assigned just above, so this guard cannot fire here; it raises an
                // uninitialized-property error only if that assignment is removed.
                if (renderFormat == null) {
                    Intrinsics.throwUninitialized("renderFormat");
                    throw null;
                }
                ((Action2) renderFormat).invoke();
                ObjectRef objectRef2 = new ObjectRef();
                // Each preset pairs a chip label with a Triple of resolution, frame rate and
                // quality position, which is compared against formatIdx, resIdx and fpsIdx below.
                List presetChips = ListUtils.listOf(new Pair2[] {new Pair2("TikTok · Reels", new Triple(1080, 30, 2)), new Pair2("YouTube", new Triple(2160, 30, 2)), new Pair2("WhatsApp", new Triple(720, 30, 0)), new Pair2("Status", new Triple(720, 30, 1))});
                HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
                horizontalScrollView.setHorizontalScrollBarEnabled(false);
                ArrayList presetLabels = new ArrayList(ListUtils.sizeHint(presetChips, 10));
                for (Pair2 preset : (Iterable<Pair2>) presetChips) {
                    presetLabels.add((String) preset.first);
                }
                // Index of the preset matching the current settings, or -1
                int presetIdx = 0;
                // The loop counts presets until all three values match. Example: with 720, 30 and
                // 1, TikTok and YouTube fail on resolution and WhatsApp fails on quality, so
                // Status matches at index 3. If nothing matches, the result is -1.
                Iterator presetIt = presetChips.iterator();
                while (true) {
                    if (!presetIt.hasNext()) {
                        presetIdx = -1;
                        break;
                    }
                    Triple spec = (Triple) ((Pair2) presetIt.next()).second;
                    if (((Number) spec.first).intValue() == formatIdx.value && ((Number) spec.second).intValue() == resIdx.value
                            && ((Number) spec.third).intValue() == fpsIdx.value) {
                        break;
                    }
                    presetIdx++;
                }
                // The preset chips get a SwitchingConsumer built with selector 21, the preset list
                // and formatTabs, so a tap is handled with access to both lists.
                horizontalScrollView.addView(context.chipRow(presetIdx, new SwitchingConsumer(presetChips, context, formatTabs, 21), presetLabels));
                renderSection.addView(context.labeledRow("Preset", horizontalScrollView));
                // formatIdx holds a resolution value, not a position. The selected chip is found
                // with indexOf, e.g. 1080 in the tabs gives the chip labeled "1080p", and a value
                // not in the list gives -1.
                ArrayList resolutionLabels = new ArrayList(ListUtils.sizeHint(formatTabs, 10));
                int tabCount = formatTabs.size();
                for (int i3 = 0; i3 < tabCount; i3++) {
                    resolutionLabels.add(((Number) formatTabs.get(i3)).intValue() + "p");
                }
                renderSection.addView(context.labeledRow("Resolution", context.chipRow(formatTabs.indexOf(Integer.valueOf(formatIdx.value)), new EditorLambda(formatIdx, formatTabs, context, objectRef2, resIdx, frameRates, fpsIdx, 1), resolutionLabels)));
                // The list called resolutions supplies the frame-rate chips, each value followed
                // by " fps". resIdx holds the chosen rate value and is looked up with indexOf,
                // just like formatIdx above.
                ArrayList frameRateLabels = new ArrayList(ListUtils.sizeHint(resolutions, 10));
                Iterator itRes = resolutions.iterator();
                while (itRes.hasNext()) {
                    frameRateLabels.add(((Number) itRes.next()).intValue() + " fps");
                }
                renderSection.addView(context.labeledRow("Frame rate", context.chipRow(resolutions.indexOf(Integer.valueOf(resIdx.value)), new EditorLambda(resIdx, resolutions, context, objectRef2, formatIdx, frameRates, fpsIdx, 2), frameRateLabels)));
                ArrayList qualityLabels = new ArrayList(ListUtils.sizeHint(frameRates, 10));
                for (Pair2 quality : (Iterable<Pair2>) frameRates) {
                    qualityLabels.add((String) quality.first);
                }
                // Unlike the two rows above, fpsIdx.value is passed directly as the selected
                // position. It is therefore an index into frameRates, whose Pair2 entries supply
                // the quality labels.
                renderSection.addView(context.labeledRow("Quality", context.chipRow(fpsIdx.value, new EditorLambda(fpsIdx, context, objectRef2, resIdx, formatIdx, frameRates), qualityLabels)));
                TextView textView = new TextView(context);
                textView.setTextColor(hintColor);
                textView.setTextSize(11.0F);
                textView.setPadding(0, context.dp(12), 0, context.dp(14));
                // The EditorLambda callbacks above were given objectRef2
                // while it was still empty. It must hold this TextView before updateRenderInfo or
                // any chip tap uses it.
                objectRef2.element = textView;
                renderSection.addView(textView);
                // Fills the render info text once for the starting selections, using the same
                // holders the chip callbacks were given.
                TimelineEditorActivity.updateRenderInfo(resIdx, context, objectRef2, formatIdx, fpsIdx, frameRates);
                // The Render button's task captures the same holders, so it reads whatever
                // selection is current when it is tapped.
                TimelineTask4 renderTask = new TimelineTask4(context, formatIdx, resIdx, frameRates, fpsIdx, 4);
                LinearLayout buildRow = HashUtils.createRow(context, 0);
                buildRow.addView(TimelineEditorActivity.actionButton(context, "Render", true, renderTask));
                // The row has not been added to a parent yet, so these are whatever params
                // createRow set. The top margin is applied only if they are LinearLayout params;
                // otherwise it is skipped instead of failing a cast.
                ViewGroup.LayoutParams layoutParams = buildRow.getLayoutParams();
                if (!(layoutParams instanceof LinearLayout.LayoutParams)) {
                    layoutParams = null;
                }
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                if (layoutParams2 != null) {
                    layoutParams2.topMargin = context.dp(8);
                }
                renderSection.addView(buildRow);
                linearLayout.addView(renderSection);
                // objectRef3 plays the same role for the export section that objectRef2 plays for
                // rendering. It is filled with the second hint TextView before updateExportInfo or
                // any export chip uses it.
                ObjectRef objectRef3 = new ObjectRef();
                // In the export section, qualityPresets supplies widths shown with " px", and
                // qualityIdx holds the chosen width value, found with indexOf.
                ArrayList fpsChipsList = new ArrayList(ListUtils.sizeHint(qualityPresets, 10));
                Iterator it = qualityPresets.iterator();
                while (it.hasNext()) {
                    fpsChipsList.add(((Number) it.next()).intValue() + " px");
                }
                linearLayout3.addView(context.labeledRow("Width", context.chipRow(qualityPresets.indexOf(Integer.valueOf(qualityIdx.value)), new EditorLambda(qualityIdx, qualityPresets, context, widthIdx, objectRef3, lengthIdx, 1), fpsChipsList)));
                // lengths supplies the export frame rates, and lengthIdx holds the chosen rate
                // value.
                ArrayList fpsChipsList2 = new ArrayList(ListUtils.sizeHint(lengths, 10));
                Iterator it2 = lengths.iterator();
                while (it2.hasNext()) {
                    fpsChipsList2.add(((Number) it2.next()).intValue() + " fps");
                }
                linearLayout3.addView(context.labeledRow("Frame rate", context.chipRow(lengths.indexOf(Integer.valueOf(lengthIdx.value)), new EditorLambda(lengthIdx, lengths, context, widthIdx, objectRef3, qualityIdx, 2), fpsChipsList2)));
                // fpsChips supplies the clip lengths in seconds, and widthIdx holds the chosen
                // length value.
                ArrayList fpsChipsList3 = new ArrayList(ListUtils.sizeHint(fpsChips, 10));
                Iterator it3 = fpsChips.iterator();
                while (it3.hasNext()) {
                    fpsChipsList3.add(((Number) it3.next()).intValue() + " s");
                }
                linearLayout3.addView(context.labeledRow("Length", context.chipRow(fpsChips.indexOf(Integer.valueOf(widthIdx.value)), new EditorLambda(widthIdx, fpsChips, context, objectRef3, qualityIdx, lengthIdx), fpsChipsList3)));
                TextView textView2 = new TextView(context);
                textView2.setTextColor(hintColor);
                textView2.setTextSize(11.0F);
                textView2.setPadding(0, context.dp(12), 0, context.dp(14));
                objectRef3.element = textView2;
                linearLayout3.addView(textView2);
                TimelineEditorActivity.updateExportInfo(context, widthIdx, objectRef3, qualityIdx, lengthIdx);
                // The save and share tasks capture the same three holders and differ only in the
                // selector, 1 for "Save to gallery" and 0 for "Share".
                TimelineExportTask saveTask = new TimelineExportTask(context, qualityIdx, lengthIdx, widthIdx, 1);
                TimelineExportTask shareTask = new TimelineExportTask(context, qualityIdx, lengthIdx, widthIdx, 0);
                LinearLayout linearLayout4 = HashUtils.createRow(context, 0);
                linearLayout4.addView(TimelineEditorActivity.actionButton(context, "Save to gallery", false, saveTask));
                linearLayout4.addView(TimelineEditorActivity.actionButton(context, "Share", true, shareTask));
                linearLayout4.setPadding(0, 0, 0, 0);
                linearLayout3.addView(linearLayout4);
                linearLayout.addView(linearLayout3);
                return kotlinUnit;
            default:
                BottomSheetDialog sheet = (BottomSheetDialog) this.owner;
                LinearLayout container = (LinearLayout) this.subject;
                TextView emptyState = (TextView) this.label;
                ObjectRef balanceRef = (ObjectRef) this.formatSpinnerData;
                ObjectRef rateRef = (ObjectRef) this.resolutionData;
                TextView balancePill = (TextView) this.frameRateData;
                Context activity = (Context) this.qualityData;
                LinkedHashMap cardMap = (LinkedHashMap) this.lengthData;
                ObjectRef catalogRef = (ObjectRef) this.widthData;
                BooleanRef soundEnabled = (BooleanRef) this.framesData;
                ObjectRef audioMgr = (ObjectRef) this.sizeData;
                TextView statusLabel = (TextView) this.durationData;
                TextView giftsBtn = (TextView) this.countData;
                String holderId = (String) this.titleText;
                GiftCatalog r = (GiftCatalog) obj;
                // If the sheet was closed before the result arrived, nothing is touched, so a slow
                // response cannot repopulate a dismissed sheet.
                if (sheet.isShowing()) {
                    // A null catalog means loading failed. The same emptyState view is reused for
                    // the error message after the container has been cleared.
                    if (r == null) {
                        container.removeAllViews();
                        emptyState.setText("Couldn't load gifts — check your connection, or claim your @handle first.");
                        container.addView(emptyState);
                    } else {
                        // The balance and rate go into shared refs that every gift tap handler
                        // also holds, so taps see the newly loaded values. A null balance shows "…
                        // credits".
                        balanceRef.element = r.balance;
                        rateRef.element = r.rate;
                        Integer num = (Integer) balanceRef.element;
                        balancePill.setText(num != null ? DisplayUtils.formatCredits(num.intValue()) : "… credits");
                        List list = r.gifts;
                        container.removeAllViews();
                        if (list.isEmpty()) {
                            emptyState.setText("No gifts right now.");
                            container.addView(emptyState);
                        } else {
                            // Gifts are grouped by tier clamped to 1..3, so tier 0 joins group 1
                            // and tier 5 joins group 3. The TreeMap then orders the groups by
                            // ascending tier, whatever order the server sent them in, while each
                            // group keeps the gifts in list order.
                            LinkedHashMap tiers = new LinkedHashMap();
                            Iterator it4 = list.iterator();
                            while (it4.hasNext()) {
                                Object next = it4.next();
                                Integer numC = MathUtils2.coerceIn(((LiveGift) next).tier, 1, 3);
                                Object obj2 = tiers.get(numC);
                                if (obj2 == null) {
                                    obj2 = new ArrayList();
                                    tiers.put(numC, obj2);
                                }
                                ((List) obj2).add(next);
                            }
                            TreeMap sorted = new TreeMap(tiers);
                            for (Map.Entry entry : (Iterable<Map.Entry>) sorted.entrySet()) {
                                int intValue = ((Number) entry.getKey()).intValue();
                                List selection = (List) entry.getValue();
                                TextView textViewA = new TextView(activity);
                                // Tier 1 is labeled "Quick gifts", tier 2 "Special gifts", and the
                                // remaining clamped tier, 3, "Top gifts". The label is uppercased
                                // with Locale.ROOT, so the result does not depend on the device
                                // language.
                                String strValueOf = intValue != 1 ? intValue != 2 ? "Top gifts" : "Special gifts" : "Quick gifts";
                                String strUpperCase = strValueOf.toUpperCase(Locale.ROOT);
                                textViewA.setText(strUpperCase);
                                textViewA.setTextColor(0x8CFFFFFF);
                                textViewA.setTextSize(10.5f);
                                textViewA.setTypeface(FontDefaults.bold);
                                textViewA.setLetterSpacing(0.06f);
                                textViewA.setPadding(LiveChatViewsKt.dpToPx(activity, 4), LiveChatViewsKt.dpToPx(activity, 12), 0, LiveChatViewsKt.dpToPx(activity, 4));
                                container.addView(textViewA);
                                // Each tier is split into rows of at most four cards; for example,
                                // 6 gifts give one row of 4 and one row of 2.
                                List listS = ListUtils.chunked(selection, 4);
                                Iterator it5 = listS.iterator();
                                while (it5.hasNext()) {
                                    List giftRow = (List) it5.next();
                                    LinearLayout linearLayout5 = new LinearLayout(activity);
                                    linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
                                    Iterator it6 = giftRow.iterator();
                                    while (it6.hasNext()) {
                                        LiveGift liveGift = (LiveGift) it6.next();
                                        // Each card gets its own tap handler, built around the
                                        // gift and the shared holders from the constructor.
                                        FontListRenderer giftTapHandler = new FontListRenderer(liveGift, soundEnabled, catalogRef, audioMgr, cardMap, activity, statusLabel, balanceRef, giftsBtn, holderId);
                                        LinearLayout linearLayout6 = new LinearLayout(activity);
                                        linearLayout6.setOrientation(LinearLayout.VERTICAL);
                                        linearLayout6.setGravity(Gravity.CENTER);
                                        linearLayout6.setPadding(LiveChatViewsKt.dpToPx(activity, 2), LiveChatViewsKt.dpToPx(activity, 10), LiveChatViewsKt.dpToPx(activity, 2), LiveChatViewsKt.dpToPx(activity, 9));
                                        // The card itself is the tap target. The tap handler shares
                                        // the balance, catalog, audio and card-map holders.
                                        linearLayout6.setOnClickListener(new ActionClickListener(10, giftTapHandler));
                                        TextView textView3 = new TextView(activity);
                                        textView3.setText(liveGift.emoji);
                                        int i2 = liveGift.tier;
                                        // Emoji size depends on the gift's own tier, not the
                                        // clamped one: 2 gives 32, 3 gives 36, and any other value
                                        // gives 29, in density-independent units (unit 1).
                                        textView3.setTextSize(1, i2 != 2 ? i2 != 3 ? 29.0f : 36.0f : 32.0f);
                                        textView3.setGravity(Gravity.CENTER);
                                        textView3.setIncludeFontPadding(false);
                                        linearLayout6.addView(textView3);
                                        TextView textView4 = new TextView(activity);
                                        // Sets the gift name, which is kept to one line and
                                        // truncated with an ellipsis so that long names do not
                                        // make cards taller.
                                        StringHelpers.applyText(textView4, liveGift.name, -1, 11.5f);
                                        textView4.setTypeface(FontDefaults.medium);
                                        textView4.setGravity(Gravity.CENTER);
                                        textView4.setSingleLine(true);
                                        textView4.setEllipsize(TextUtils.TruncateAt.END);
                                        textView4.setPadding(0, LiveChatViewsKt.dpToPx(activity, 5), 0, 0);
                                        linearLayout6.addView(textView4);
                                        TextView textView5 = new TextView(activity);
                                        textView5.setText(DisplayUtils.formatCredits(liveGift.coins));
                                        textView5.setTextColor(0xB3FFFFFF);
                                        textView5.setTextSize(10.5f);
                                        textView5.setTypeface(FontDefaults.regular);
                                        textView5.setGravity(Gravity.CENTER);
                                        textView5.setSingleLine(true);
                                        linearLayout6.addView(textView5);
                                        // Cards are registered by gift id. If two gifts share an
                                        // id, the later card replaces the earlier one's entry.
                                        cardMap.put(liveGift.id, linearLayout6);
                                        // This runs after the card is registered in cardMap, so
                                        // updateGiftSelection can find it by id.
                                        GiftUi.updateGiftSelection(cardMap, catalogRef, activity, liveGift);
                                        // Zero width with weight 1 gives every cell in a row an
                                        // equal share of the width, and the height wraps its
                                        // content.
                                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, -2, 1.0f);
                                        layoutParams3.setMargins(LiveChatViewsKt.dpToPx(activity, 4), LiveChatViewsKt.dpToPx(activity, 4), LiveChatViewsKt.dpToPx(activity, 4), LiveChatViewsKt.dpToPx(activity, 4));
                                        linearLayout6.setLayoutParams(layoutParams3);
                                        linearLayout5.addView(linearLayout6);
                                    }
                                    // Short rows are padded with empty weighted views. For
                                    // example, a row of 2 cards gets 2 spacers, so its cards keep
                                    // the same quarter width as cards in a full row.
                                    int iSize = 4 - giftRow.size();
                                    for (int i3 = 0; i3 < iSize; i3++) {
                                        linearLayout5.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1.0f));
                                    }
                                    container.addView(linearLayout5);
                                }
                            }
                        }
                    }
                }
                return kotlinUnit;
        }
    }
}
