/*
 * Bundles up to six captured objects and a kind code into one Action2, whose invoke runs one of
 * seven editor or listing actions. The four constructors store their arguments in six Object
 * slots. The typed constructors fix kind to 4, 5 or 6 and place each argument in the slot that
 * invoke's matching case casts back. Case 0 posts a listing promotion request, case 1 delegates to
 * GroupBuilder.build, case 2 commits a trim selection, cases 3 to 5 rebuild option panels, and the
 * default rebuilds a row of selectable labels. Every case returns KotlinUnit.INSTANCE except case
 * 1, which returns the builder's result.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.sella.SellaMyAdsActivity;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EditorTaskCallable implements Action2 {
    /**
     * Selects the branch in invoke. Values 0 to 5 have their own case, and every other value,
     * including 6, runs the default label branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object third;
    /**
     * The slot names do not follow argument order. Each constructor decides which slot holds what,
     * and invoke reads the same slots back, so moving an argument means changing both the
     * constructor and its case.
     */
    public final Object second;
    public final Object fifth;
    public final Object fourth;

    /**
     * Kind 5 (effect grid): clip goes to third, firstRef to second, secondRef to fifth and
     * statusView to fourth.
     */
    public EditorTaskCallable(LinearLayout container, TimelineEditorActivity activity, Clip clip, ObjectRef firstRef, ObjectRef secondRef, TextView statusView) {
        this.kind = 5;
        this.primary = container;
        this.secondary = activity;
        this.third = clip;
        this.second = firstRef;
        this.fifth = secondRef;
        this.fourth = statusView;
    }

    /**
     * Kind 6 has no case of its own, so invoke handles it in the default branch.
     */
    public EditorTaskCallable(FlowLayout flowLayout, List labels, TimelineEditorActivity activity, IntHolder selectedIndex, ResultCallback9 callback, ObjectRef ref) {
        this.kind = 6;
        this.primary = flowLayout;
        this.secondary = labels;
        this.third = activity;
        this.fourth = selectedIndex;
        this.second = callback;
        this.fifth = ref;
    }

    /**
     * Kind 4 (two segment rows): firstPanel goes to third and secondPanel to second.
     */
    public EditorTaskCallable(LinearLayout container, TimelineEditorActivity activity, IntHolder selectedIndex, LinearLayout firstPanel, LinearLayout secondPanel, ObjectRef ref) {
        this.kind = 4;
        this.primary = container;
        this.secondary = activity;
        this.fourth = selectedIndex;
        this.third = firstPanel;
        this.second = secondPanel;
        this.fifth = ref;
    }

    /**
     * Stores the arguments slot for slot with the caller's kind. Here fourth is typed
     * Serializable, so the value passed there must be Serializable.
     */
    public EditorTaskCallable(Object primary, Object secondary, Object third, Object second, Object fifth, Serializable fourth, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.third = third;
        this.second = second;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // Wraps every branch so that checked exceptions leave through sneakyThrow unchanged rather
        // than wrapped; URLEncoder.encode, for example, declares UnsupportedEncodingException.
        try {
            int pickMediaRequest;
            KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
            Object fifth = this.fifth;
            Object second = this.second;
            Object fourth = this.fourth;
            Object third = this.third;
            Object secondary = this.secondary;
            Object primary = this.primary;
            switch (this.kind) {
                case 0: {
                    // Keeps only digit characters, so "0712 345-678" becomes "0712345678", which
                    // has 10 digits.
                    String input = ((EditText) primary).getText().toString();
                    StringBuilder sb = new StringBuilder();
                    for (int index = 0; index < input.length(); index++) {
                        char ch = input.charAt(index);
                        if (Character.isDigit(ch)) {
                            sb.append(ch);
                        }
                    }
                    String digits = sb.toString();
                    int size = digits.length();
                    // Fewer than 9 digits after filtering counts as no number. A toast asks for
                    // one, and nothing else in the branch runs.
                    if (size < 9) {
                        BaseFormActivity.showToast((SellaMyAdsActivity) secondary, "Enter the M-Pesa number to charge.");
                        return kotlinUnit;
                    }
                    ((Action2) third).invoke();
                    // Picks the chosen plan by using the IntHolder value as an index into
                    // promoOptions; an index outside the list throws.
                    String productId = ((PlanOption) ((MyAdsState) fifth).promoOptions.get(((IntHolder) fourth).value)).id;
                    SellaMyAdsActivity activity = (SellaMyAdsActivity) secondary;
                    // promoteInFlight stops a second request while one is pending; it is set just
                    // before posting.
                    if (activity.promoteInFlight) {
                        return kotlinUnit;
                    }
                    activity.promoteInFlight = true;
                    // The slug is URL-encoded as UTF-8 into /api/sella/listing/<slug>/promote. The
                    // JSON body carries the digits as phone and the option id as product, and
                    // MyAdsRequestCallback with code 1 receives the response.
                    ApiClient2.postJsonAsync(HashUtils.concat("/api/sella/listing/", URLEncoder.encode(((MyListing) second).data.slug, "UTF-8"), "/promote"), MapFactory.mapOf(new Pair2("phone", digits), new Pair2("product", productId)), new MyAdsRequestCallback(activity, 1));
                    return kotlinUnit;
                }
                case 1: {
                    GroupBuilder builder = (GroupBuilder) primary;
                    // The remaining five slots are cast in the order build takes them, and its
                    // return value becomes invoke's result.
                    return builder.build((GroupSpec) secondary, (ArrayList) third, (LinkedHashMap) second, (List) fifth, (ArrayList) fourth);
                }
                case 2: {
                    TrimTimelineView trimTimelineView = (TrimTimelineView) primary;
                    TimelineEditorActivity activity = (TimelineEditorActivity) secondary;
                    pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    Pair2 selection = trimTimelineView.getSelection();
                    // A null selection means no range has been dragged on the view, so the branch
                    // only shows a toast.
                    if (selection == null) {
                        Toast.makeText(activity, "Drag on the wave to select a range first", Toast.LENGTH_SHORT).show();
                        return kotlinUnit;
                    }
                    Object to = selection.second;
                    Object from = selection.first;
                    Function2 onTrimLive = trimTimelineView.getOnTrimLive();
                    // The order is fixed: onTrimLive gets the range, the view's in and out points
                    // are set from the selection as longs, the selection is cleared, and then
                    // onTrimCommit fires. Either callback may be absent.
                    if (onTrimLive != null) {
                        onTrimLive.invoke(from, to);
                    }
                    trimTimelineView.setInUs(((Number) from).longValue());
                    trimTimelineView.setOutUs(((Number) to).longValue());
                    trimTimelineView.setSelection(null);
                    Function2 onTrimCommit = trimTimelineView.getOnTrimCommit();
                    if (onTrimCommit != null) {
                        onTrimCommit.invoke(from, to);
                    }
                    // Runs after both callbacks, so the label is computed from the in and out
                    // points just committed.
                    TimelineEditorActivity.updateSelectionLabel(trimTimelineView, (TextView) third, (Clip) second, (ArrayList) fifth, (ObjectRef) fourth);
                    return kotlinUnit;
                }
                case 3: {
                    LinearLayout container = (LinearLayout) primary;
                    ArrayList baseViews = (ArrayList) secondary;
                    TimelineEditorActivity activity = (TimelineEditorActivity) third;
                    Clip clip = (Clip) second;
                    ObjectRef firstRef = (ObjectRef) fifth;
                    ObjectRef secondRef = (ObjectRef) fourth;
                    pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // Clears the container first, so calling this again replaces the chips instead
                    // of adding a second set.
                    container.removeAllViews();
                    Pair2 quality = new Pair2("Quality", "enhance");
                    Pair2 portrait = new Pair2("Portrait HD", "portrait");
                    Pair2 superRes = new Pair2("Super-res", "superres");
                    Pair2[] entries = new Pair2[3];
                    // Each entry pairs an icon text, empty here, with a label and the params key
                    // that option reads.
                    entries[0] = new Pair2("", quality);
                    entries[1] = new Pair2("", portrait);
                    entries[2] = new Pair2("", superRes);
                    List<Pair2> pairs = ListUtils.listOf(entries);

                    // Copies baseViews so the caller's list is left unchanged; the new chips are
                    // appended after those views.
                    ArrayList views = new ArrayList(baseViews);
                    for (Pair2 entry : pairs) {
                        String label = (String) entry.first;
                        Pair2 option = (Pair2) entry.second;
                        String labelText = (String) option.first;
                        String key = (String) option.second;
                        // Searches clip.effects and stops at the first effect whose type passes
                        // the check against "adjust.color". The same search runs again for each of
                        // the three entries.
                        Iterator it = clip.effects.iterator();
                        Object match = null;
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (Intrinsics.a(((Effect) next).type, "adjust.color")) {
                                match = next;
                                break;
                            }
                        }
                        Effect effect = (Effect) match;
                        // A missing effect, params map or key all leave the value at 0, and only a
                        // non-zero value marks the option as applied. For example, a stored 0.5
                        // under "portrait" makes the Portrait HD chip applied.
                        float value = 0.0f;
                        if (effect != null) {
                            Map params = effect.params;
                            if (params != null) {
                                Float f = (Float) params.get(key);
                                if (f != null) value = f.floatValue();
                            }
                        }
                        boolean applied = (value != 0.0f);
                        String labelTextFinal = applied ? StringHelpers.concatPair(labelText, "") : labelText;
                        // The tap action captures applied and key as they are now, so a chip's
                        // state reflects the clip only as of the last rebuild.
                        AdjustToggleAction onTap = new AdjustToggleAction(applied, key, labelText, firstRef, activity, clip, secondRef);
                        TimelineEditorActivity tae = activity;
                        LinearLayout chip = new LinearLayout(tae);
                        chip.setOrientation(LinearLayout.VERTICAL);
                        chip.setGravity(Gravity.CENTER);
                        // Each chip is 76 by 66 dp with an 8 dp right margin, and every size goes
                        // through dpToPx.
                        LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(tae.dpToPx(76), tae.dpToPx(66));
                        chipParams.rightMargin = tae.dpToPx(8);
                        chip.setLayoutParams(chipParams);
                        ColorStateList ripple = ColorStateList.valueOf(872361361);
                        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x24ffffff, 0x12ffffff});
                        bg.setCornerRadius(tae.getCornerRadius());
                        bg.setStroke(tae.dpToPx(1), 536870911);
                        GradientDrawable mask = new GradientDrawable();
                        mask.setColor(0xFFFFFFFF);
                        mask.setCornerRadius(tae.getCornerRadius());
                        // The ripple is drawn over the gradient, and the opaque rounded mask
                        // limits the ripple to the chip's rounded shape.
                        chip.setBackground(new RippleDrawable(ripple, bg, mask));
                        TextView iconView = new TextView(tae);
                        iconView.setText(label);
                        iconView.setTextColor(Color.WHITE);
                        iconView.setTextSize(18.0f);
                        iconView.setGravity(Gravity.CENTER);
                        iconView.setIncludeFontPadding(false);
                        chip.addView(iconView);
                        TextView labelView = new TextView(tae);
                        labelView.setText(labelTextFinal);
                        labelView.setTextColor(tae.secondaryTextColor);
                        labelView.setTextSize(10.0f);
                        labelView.setGravity(Gravity.CENTER);
                        labelView.setPadding(tae.dpToPx(4), tae.dpToPx(5), tae.dpToPx(4), 0);
                        labelView.setMaxLines(1);
                        chip.addView(labelView);
                        chip.setClickable(true);
                        chip.setFocusable(true);
                        chip.setOnClickListener(new ActionClickListener(9, onTap));
                        // Applied chips replace that ripple background with a solid fill and an
                        // accent-colored stroke, so they have no ripple.
                        if (applied) {
                            GradientDrawable selectedBg = DrawableFactory.solid(872361361);
                            selectedBg.setCornerRadius(tae.getCornerRadius());
                            selectedBg.setStroke(tae.dpToPx(1), tae.accentColor);
                            chip.setBackground(selectedBg);
                        }
                        views.add(chip);
                    }
                    // The base views and the chips all go into a single row from createButtonRow;
                    // copyOf passes a fresh array as the varargs argument.
                    View[] viewArray = (View[]) views.toArray(new View[0]);
                    container.addView(activity.createButtonRow(Arrays.copyOf(viewArray, viewArray.length)));
                    return kotlinUnit;
                }
                case 4: {
                    LinearLayout container = (LinearLayout) primary;
                    TimelineEditorActivity activity = (TimelineEditorActivity) secondary;
                    IntHolder selectedIndex = (IntHolder) fourth;
                    LinearLayout firstPanel = (LinearLayout) third;
                    LinearLayout secondPanel = (LinearLayout) second;
                    ObjectRef ref = (ObjectRef) fifth;
                    pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    container.removeAllViews();
                    // Builds two segment rows, "Video" with index 0 and "GIF" with index 1, which
                    // share selectedIndex, both panels and ref.
                    container.addView(activity.createButtonRow(TimelineEditorActivity.createSegmentRow(activity, selectedIndex, firstPanel, secondPanel, ref, R.drawable.ic_ed_clips, "Video", 0), TimelineEditorActivity.createSegmentRow(activity, selectedIndex, firstPanel, secondPanel, ref, R.drawable.ic_ed_gif, "GIF", 1)));
                    return kotlinUnit;
                }
                case 5: {
                    LinearLayout container = (LinearLayout) primary;
                    List<EditorDefinition> allEffects = VisualEffects.EFFECTS;
                    TimelineEditorActivity activity = (TimelineEditorActivity) secondary;
                    Clip clip = (Clip) third;
                    ObjectRef firstRef = (ObjectRef) second;
                    ObjectRef secondRef = (ObjectRef) fifth;
                    TextView statusView = (TextView) fourth;
                    pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    container.removeAllViews();
                    List<EditorDefinition> list = VisualEffects.EFFECTS;
                    Iterable<EditorDefinition> iterable = list;
                    ArrayList rows = new ArrayList(ListUtils.sizeHint(iterable, 10));
                    for (EditorDefinition definition : iterable) {
                        // The effect type to look for is the definition id itself, because
                        // concatenating onto an empty string leaves it unchanged.
                        String name = "".concat(definition.definitionId);
                        List<Effect> effects = clip.effects;
                        boolean active = false;
                        // An empty effects list skips the search and leaves active false.
                        if (!(effects instanceof Collection) || !effects.isEmpty()) {
                            Iterator<Effect> it = effects.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                if (Intrinsics.a(it.next().type, name)) {
                                    active = true;
                                    break;
                                }
                            }
                        }
                        // Each row gets an icon from fxIconRes, the definition name, the active
                        // flag and an ApplyEffectAction that captures the same state.
                        rows.add(activity.createOptionRow(TimelineEditorActivity.fxIconRes(definition.definitionId), definition.definitionName, active, new ApplyEffectAction(clip, name, active, activity, definition, firstRef, secondRef, statusView)));
                    }
                    container.addView(activity.createGridLayout(3, activity.dpToPx(6), rows));
                    return kotlinUnit;
                }
                default: {
                    // Reached for kind 6 and for any kind not matched above.
                    FlowLayout flowLayout = (FlowLayout) primary;
                    List labels = (List) secondary;
                    TimelineEditorActivity activity = (TimelineEditorActivity) third;
                    IntHolder selectedIndex = (IntHolder) fourth;
                    ResultCallback9 callback = (ResultCallback9) second;
                    ObjectRef ref = (ObjectRef) fifth;
                    pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    flowLayout.removeAllViews();
                    int index = 0;
                    for (Object item : labels) {
                        int nextIndex = index + 1;
                        // index can only become negative through integer overflow, and that case
                        // is reported through throwIndexOverflow, with throw null ending the
                        // branch.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        String label = (String) item;
                        TextView view = new TextView(activity);
                        view.setText(label);
                        view.setTextSize(12.0f);
                        view.setTypeface(FontDefaults.medium);
                        view.setPadding(activity.dpToPx(14), activity.dpToPx(8), activity.dpToPx(14), activity.dpToPx(8));
                        // The label whose index equals selectedIndex.value gets the accent text
                        // color, a different fill and an accent stroke; every other label gets the
                        // plain styling.
                        view.setTextColor(index == selectedIndex.value ? activity.accentColor : -1);
                        GradientDrawable background = new GradientDrawable();
                        background.setColor(index == selectedIndex.value ? 872361361 : 536870911);
                        background.setCornerRadius(activity.getCornerRadius());
                        if (index == selectedIndex.value) {
                            background.setStroke(activity.dpToPx(1), activity.accentColor);
                        }
                        view.setBackground(background);
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and
                        // the 8 dp right margin spaces the labels apart.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                        params.setMargins(0, 0, activity.dpToPx(8), 0);
                        view.setLayoutParams(params);
                        // Each listener gets that label's own index, captured in this iteration,
                        // along with the shared selectedIndex, callback and ref.
                        view.setOnClickListener(new ItemClickListener(selectedIndex, index, callback, ref, 1));
                        flowLayout.addView(view);
                        index = nextIndex;
                    }
                    return kotlinUnit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable leaves
        // unchanged; the return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
