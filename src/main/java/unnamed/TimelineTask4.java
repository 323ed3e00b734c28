/*
 * Bundles several unrelated deferred editor and app actions into one Action2, chosen by an integer
 * variant, with five untyped slots holding the objects each action needs. invoke casts the slots
 * back to concrete types for the selected branch. Variant 0 starts a live stream over HTTP and
 * delivers a Result. Variant 1 refreshes a listing filter; variants 2, 3, 5 and 7 rebuild editor
 * panels; variant 4 starts a video export; variant 6 re-applies a clip audio style; any other
 * variant lines clips up on beat timestamps and splits videos. Every branch returns
 * KotlinUnit.INSTANCE, and any Throwable is rethrown unchecked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TimelineTask4 implements Action2 {
    /**
     * Selects the invoke branch. Values 0 to 7 have their own case, and any other value runs the
     * default beat-sync branch.
     */
    public final int variant;
    /**
     * The slots first to fifth have no fixed meaning: each variant's case decides which type it
     * casts each one to, so a caller must fill them in exactly that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fixes variant 3, the effects panel: the effect grid layout, the strength panel layout, the
     * activity, the clip being edited, and the ObjectRef handed to each FxImageListener.
     */
    public TimelineTask4(LinearLayout layout, LinearLayout layout1, TimelineEditorActivity activity, Clip clip, ObjectRef objectRef) {
        this.variant = 3;
        List list = VisualEffects.EFFECTS;
        this.first = layout;
        this.second = layout1;
        this.third = activity;
        this.fourth = clip;
        this.fifth = objectRef;
    }

    /**
     * Fixes variant 6. The style label goes into first and the clip into second, matching the
     * casts of obj5 and obj4 in that case.
     */
    public TimelineTask4(Clip clip, ResultCallback9 resultCallback9, Action2 action2, String str, TimelineEditorActivity activity) {
        this.variant = 6;
        this.second = clip;
        this.third = resultCallback9;
        this.fourth = action2;
        this.first = str;
        this.fifth = activity;
    }

    /**
     * Fixes variant 5, the filter-look grid: target layout, activity, clip, preview bitmap, and
     * the ObjectRef passed to each look item.
     */
    public TimelineTask4(LinearLayout layout, TimelineEditorActivity activity, Clip clip, Bitmap bitmap, ObjectRef objectRef) {
        this.variant = 5;
        List list = PhotoAdjuster.adjustments;
        this.first = layout;
        this.second = activity;
        this.third = clip;
        this.fourth = bitmap;
        this.fifth = objectRef;
    }

    /**
     * General form for any variant. A wrong slot order only shows up later, as a
     * ClassCastException when invoke runs.
     */
    public TimelineTask4(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Dispatches on variant. Any exception, including checked JSON exceptions from the org.json
     * calls, leaves through rethrow unchanged rather than being wrapped.
     */
    @Override
    public final Object invoke() {
        try {
            KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
            // The local names run backwards: obj holds fifth and obj5 holds first. Keep this in
            // mind when reading the casts in each case.
            Object obj = this.fifth;
            Object obj2 = this.fourth;
            Object obj3 = this.third;
            Object obj4 = this.second;
            Object obj5 = this.first;
            switch (this.variant) {
                case 0: {
                    String str = (String) obj5;
                    String str3 = (String) obj4;
                    String str2 = (String) obj3;
                    LiveSettings liveSettings = (LiveSettings) obj2;
                    LiveEventHandler liveEventHandler = (LiveEventHandler) obj;
                    ExecutorService executorService = LiveCallApi.executor;
                    // Builds the request body. A null topic is stored as JSONObject.NULL so the
                    // key is still sent with an explicit null instead of being dropped.
                    JSONObject put = new JSONObject().put("title", str)
                            .put("topic", str3 == null ? JSONObject.NULL : str3).put("mode", str2);
                    Object description = liveSettings.description;
                    // Posts to the live endpoint. The response may be null, so both the "live" and
                    // "ingest" objects are read defensively below.
                    JSONObject request = LiveCallApi.request("/meetup/live", "POST", put.put("description", description == null ? JSONObject.NULL : description).put("visibility", liveSettings.visibility).put("allowComments", liveSettings.allowComments).put("allowGifts", liveSettings.allowGifts));
                    JSONObject optJSONObject2;
                    if (request != null) {
                        optJSONObject2 = request.optJSONObject("live");
                    } else {
                        optJSONObject2 = null;
                    }
                    JSONObject optJSONObject3;
                    if (request != null) {
                        optJSONObject3 = request.optJSONObject("ingest");
                    } else {
                        optJSONObject3 = null;
                    }
                    // Success needs both objects. If either is missing, the server's "error" text
                    // is used unless it is blank or the literal text "null"; otherwise a fixed
                    // message is used, and a Failure is delivered instead of a session.
                    if (optJSONObject2 == null || optJSONObject3 == null) {
                        String str4 = null;
                        if (request != null) {
                            str4 = request.optString("error");
                            if (str4 != null && (Strings.isBlank(str4) || str4.equals("null"))) {
                                str4 = null;
                            }
                        }
                        if (str4 == null) {
                            str4 = "Couldn't start your Live \u2014 try again.";
                        }
                        Exception exception = new Exception(str4);
                        LiveCallApi.deliver(liveEventHandler, new Result(new Failure(exception)));
                        return kotlinUnit;
                    }
                    // From here on, both objects are known to be non-null.
                    LiveMetadata parse = LiveMetadataParser.parse(optJSONObject2);
                    // The starting quality name defaults to "360p" when ingest has no "start"
                    // field.
                    String start = optJSONObject3.optString("start", "360p");
                    JSONArray optJSONArray = optJSONObject3.optJSONArray("ladder");
                    if (optJSONArray == null) {
                        optJSONArray = new JSONArray();
                    }
                    // Default to the middle rung of the ladder, then prefer the one named as the start quality
                    JSONObject rung = optJSONArray.optJSONObject(optJSONArray.length() / 2);
                    if (rung == null) {
                        rung = new JSONObject();
                    }
                    // Scans every rung and keeps the last one whose name equals start. With no
                    // match, the middle rung stays: for a 5-rung ladder that is index 2. An empty
                    // or missing ladder leaves an empty rung, so every optInt below falls back to
                    // its default.
                    int length = optJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject candidate = optJSONArray.optJSONObject(i);
                        if (candidate != null && Intrinsics.areEqual(candidate.optString("name"), start)) {
                            rung = candidate;
                        }
                    }
                    // A missing rtmp block becomes an empty object, so url reads as an empty
                    // string rather than failing.
                    JSONObject optJSONObject = optJSONObject3.optJSONObject("rtmp");
                    if (optJSONObject == null) {
                        optJSONObject = new JSONObject();
                    }
                    String url = optJSONObject.optString("url");
                    // The stream address comes from the helper, given the base url, the key
                    // "streamName" and the rtmp object.
                    String streamUrl = DrawableFactory.checkedOptString(url, "streamName", optJSONObject);
                    JSONObject optJSONObject4 = optJSONObject3.optJSONObject("srt");
                    String optString;
                    // SRT is optional. Its url falls back to an empty string when the block or the
                    // field is absent.
                    if (optJSONObject4 == null || (optString = optJSONObject4.optString("url")) == null) {
                        optString = "";
                    }
                    // Rung fields override the per-quality defaults of 360x640, 20 fps, 450 video
                    // kbps and 48 audio kbps. The last three values come from the ingest block
                    // itself, defaulting to 48 kbps audio-only, a keyframe every 2 seconds and a
                    // 45-second reconnect window.
                    IngestConfig ingestConfig = new IngestConfig(url, streamUrl, optString, rung.optInt("width", 360), rung.optInt("height", 640), rung.optInt("fps", 20), rung.optInt("videoKbps", 450), rung.optInt("audioKbps", 48), optJSONObject3.optInt("audioOnlyKbps", 48), optJSONObject3.optInt("keyframeSec", 2), optJSONObject3.optInt("reconnectWindowSec", 45));
                    // On success, the handler receives the parsed live metadata together with the
                    // resolved ingest settings.
                    LiveCallApi.deliver(liveEventHandler, new Result(new LiveSession(parse, ingestConfig)));
                    return kotlinUnit;
                }
                case 1: {
                    Action2 action2 = (Action2) obj5;
                    SellaBrowseFragment sellaBrowseFragment = (SellaBrowseFragment) obj4;
                    ObjectRef objectRef = (ObjectRef) obj3;
                    ObjectRef objectRef2 = (ObjectRef) obj2;
                    ObjectRef objectRef3 = (ObjectRef) obj;
                    // The action runs before the filter is rebuilt and the listings are reloaded.
                    action2.invoke();
                    // The three ObjectRef values are passed in slot order fourth, third, fifth,
                    // not the order they are cast in. Reordering them would swap the filter fields
                    // they fill.
                    sellaBrowseFragment.filter = ListingFilter.copy(sellaBrowseFragment.filter, null, null, null, (String) objectRef2.element, (String) objectRef.element, (String) objectRef3.element, 7);
                    sellaBrowseFragment.loadListings();
                    return kotlinUnit;
                }
                case 2: {
                    LinearLayout linearLayout = (LinearLayout) obj5;
                    TimelineEditorActivity timelineEditorActivity = (TimelineEditorActivity) obj4;
                    TextPayload textPayload = (TextPayload) obj3;
                    ObjectRef objectRef5 = (ObjectRef) obj2;
                    ObjectRef objectRef6 = (ObjectRef) obj;
                    int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // The bubble panel is rebuilt from scratch each time, so the old rows are
                    // cleared first.
                    linearLayout.removeAllViews();
                    Iterable iterable = (Iterable) BubbleStyles.BUBBLE_STYLES;
                    ArrayList arrayList = new ArrayList(ListUtils.sizeHint(iterable, 10));
                    for (BubbleStyleEntry bubbleStyleEntry : (Iterable<BubbleStyleEntry>) iterable) {
                        LinearLayout createRow = HashUtils.createRow(timelineEditorActivity, 1, 17);
                        String str4 = bubbleStyleEntry.id;
                        boolean areEqual = Intrinsics.areEqual(textPayload.bubble, str4);
                        int dpToPx = timelineEditorActivity.dpToPx(104);
                        int i3 = timelineEditorActivity.accentColor;
                        int dpToPx2 = timelineEditorActivity.dpToPx(60);
                        HashMap hashMap = timelineEditorActivity.clipsByKey;
                        // Previews are cached on the activity under a key made of the style id and
                        // the current bubble hex. For style id s and hex h the key is
                        // "bubble:s:h", so changing the colour renders a fresh preview while
                        // revisiting the panel reuses the cached one.
                        String str3 = "bubble:" + str4 + ":" + textPayload.bubbleHex;
                        Bitmap bitmap = (Bitmap) hashMap.get(str3);
                        if (bitmap == null) {
                            // On a cache miss, a 104 by 60 dp bitmap is drawn with sample text
                            // "Hi!" in the given bubble style and colour, using a centred text
                            // layer. The text colour string depends on whether the style id is
                            // "none".
                            bitmap = Bitmap.createBitmap(dpToPx, dpToPx2, Bitmap.Config.ARGB_8888);
                            TextPayload textPayload2 = new TextPayload("Hi!", str4.equals("none") ? "FFFFFF" : "111111", null, null, null, null, 0.0f, 0.2f, null, null, str4, textPayload.bubbleHex, 0.0f, 0.0f, null, 62332);
                            SubtitleBubbleRenderer.draw(new Canvas(bitmap), timelineEditorActivity, new EditorLayer(null, OverlayType.TEXT, new LayerTransform(0.5f, 0.5f, 0.8f, 0.0f), 0.0f, 0, textPayload2, null, null, 217), new RectF(0.0f, 0.0f, dpToPx, dpToPx2));
                            hashMap.put(str3, bitmap);
                        }
                        // A single listener is shared by the preview image and its whole row, so
                        // tapping either one selects the style.
                        BubbleClickListener bubbleClickListener = new BubbleClickListener(textPayload, bubbleStyleEntry, objectRef5, objectRef6, timelineEditorActivity, 1);
                        ImageView imageView = new ImageView(timelineEditorActivity);
                        imageView.setImageBitmap(bitmap);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(timelineEditorActivity.dpToPx(10));
                        // The selected style gets a different fill and a 2 dp stroke in the accent
                        // colour; the others get a 1 dp stroke in a fixed colour.
                        gradientDrawable.setColor(areEqual ? 872361361 : 452984831);
                        gradientDrawable.setStroke(timelineEditorActivity.dpToPx(areEqual ? 2 : 1), areEqual ? i3 : 872415231);
                        imageView.setBackground(gradientDrawable);
                        imageView.setOnClickListener(bubbleClickListener);
                        // dpToPx2 still holds the 60 dp preview height here. It is reused for the
                        // label colour only afterwards, so moving that reassignment above this
                        // line would break the bitmap size and the row height.
                        createRow.addView(imageView, new LinearLayout.LayoutParams(-1, dpToPx2));
                        TextView textView = new TextView(timelineEditorActivity);
                        textView.setText(bubbleStyleEntry.label);
                        textView.setTextSize(10.0f);
                        textView.setGravity(Gravity.CENTER);
                        if (areEqual) {
                            dpToPx2 = i3;
                        } else {
                            dpToPx2 = timelineEditorActivity.secondaryTextColor;
                        }
                        textView.setTextColor(dpToPx2);
                        textView.setPadding(0, timelineEditorActivity.dpToPx(3), 0, 0);
                        textView.setMaxLines(1);
                        createRow.addView(textView);
                        createRow.setOnClickListener(bubbleClickListener);
                        arrayList.add(createRow);
                    }
                    // Lays the rows out in a 3-column grid with 8 dp spacing.
                    linearLayout.addView(timelineEditorActivity.createGridLayout(3, timelineEditorActivity.dpToPx(8), arrayList));
                    return kotlinUnit;
                }
                case 3: {
                    LinearLayout linearLayout2 = (LinearLayout) obj5;
                    LinearLayout linearLayout3 = (LinearLayout) obj4;
                    TimelineEditorActivity timelineEditorActivity2 = (TimelineEditorActivity) obj3;
                    List list = VisualEffects.EFFECTS;
                    Clip clip = (Clip) obj2;
                    List list2 = clip.effects;
                    ObjectRef objectRef9 = (ObjectRef) obj;
                    int i4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // Both the effect grid and the strength panel are cleared, so the strength
                    // panel is empty again whenever no draft effect is found below.
                    linearLayout2.removeAllViews();
                    linearLayout3.removeAllViews();
                    Iterable iterable2 = (Iterable) VisualEffects.EFFECTS;
                    ArrayList arrayList2 = new ArrayList(ListUtils.sizeHint(iterable2, 10));
                    for (EditorDefinition e2 : (Iterable<EditorDefinition>) iterable2) {
                        // Effect types on a clip carry an "fx." prefix, so a definition id d is
                        // matched as "fx.d".
                        String str3 = "fx.".concat(e2.definitionId);
                        boolean z = false;
                        Iterable iterable3 = list2;
                        // An empty effects collection skips the scan, so every option starts
                        // inactive.
                        if (!(iterable3 instanceof Collection) || !((Collection) iterable3).isEmpty()) {
                            Iterator it = iterable3.iterator();
                            while (it.hasNext()) {
                                if (Intrinsics.areEqual(((Effect) it.next()).type, str3)) {
                                    z = true;
                                    break;
                                }
                            }
                        }
                        String str5 = e2.definitionId;
                        // Each option row gets the prefixed type and its current active flag. The
                        // listener therefore knows whether the tap should add or remove the
                        // effect.
                        arrayList2.add(timelineEditorActivity2.createOptionRow(TimelineEditorActivity.fxIconRes(str5), e2.definitionName, z,
                                new FxImageListener(clip, str3, z, timelineEditorActivity2, e2, objectRef9)));
                    }
                    linearLayout2.addView(timelineEditorActivity2.createGridLayout(3, timelineEditorActivity2.dpToPx(6), arrayList2));
                    // Finds the first clip effect whose type equals the activity's draftName and
                    // is also an fx key. With no match, obj7 ends as null and no strength controls
                    // are shown.
                    Iterator it2 = list2.iterator();
                    Object obj7;
                    do {
                        if (!it2.hasNext()) {
                            obj7 = null;
                            break;
                        }
                        obj7 = it2.next();
                    } while (!Intrinsics.areEqual(((Effect) obj7).type, timelineEditorActivity2.draftName) || !VisualEffects.isFxKey(((Effect) obj7).type));
                    Effect effect = (Effect) obj7;
                    if (effect != null) {
                        Map map = effect.params;
                        String str6 = effect.type;
                        String label = VisualEffects.effectLabel(str6);
                        Float amount = (Float) map.get("amount");
                        // The label uses the effect's display name, or the raw type when there is
                        // none, followed by the "amount" param as a percentage with the fraction
                        // dropped. A missing amount shows as 50%, and 0.75 shows as 75%.
                        TextView createLabel = timelineEditorActivity2.createLabel((label != null ? label : str6) + " strength  \u00b7  "
                                + (int) ((amount != null ? amount.floatValue() : 0.5f) * 100.0f) + "%");
                        linearLayout3.addView(createLabel);
                        ValueHolder objectRef8 = new ValueHolder();
                        // Looks up the first effect of the same type again to capture copies of
                        // its numeric and string params. The snapshot is taken before the slider
                        // exists, so the touch handler receives the values as they were when the
                        // panel was built.
                        Iterator it3 = list2.iterator();
                        Object obj8;
                        do {
                            if (!it3.hasNext()) {
                                obj8 = null;
                                break;
                            }
                            obj8 = it3.next();
                        } while (!Intrinsics.areEqual(((Effect) obj8).type, str6));
                        Effect effect2 = (Effect) obj8;
                        Pair2 pair2 = effect2 != null ? new Pair2(new HashMap(effect2.params), new HashMap(effect2.stringParams)) : null;
                        objectRef8.value = pair2;
                        ContextThemeWrapper themeWrapper = timelineEditorActivity2.getThemeWrapper();
                        ValueSlider slider = new ValueSlider(themeWrapper);
                        SliderStyles.applyDefaultStyle(slider);
                        slider.setValueFrom(0.0f);
                        slider.setValueTo(1.0f);
                        slider.setStepSize(0.05f);
                        Float amount2 = (Float) map.get("amount");
                        // The slider runs from 0 to 1 in steps of 0.05. The stored amount is
                        // clamped into that range before snapping, so 1.3 becomes 1.0 and a
                        // missing amount becomes 0.5.
                        slider.setValue(SliderStyles.snapToStep(MathUtils2.clamp(amount2 != null ? amount2.floatValue() : 0.5f, 0.0f, 1.0f), 0.0f, 1.0f, 0.05f));
                        // Two listeners are attached: the change listener keeps the percentage
                        // label in step with the slider, and the touch listener gets the clip, the
                        // effect and the snapshot holder.
                        slider.addChangeListener(new StrengthLabelUpdater(effect, createLabel, timelineEditorActivity2, 0));
                        slider.addTouchListener(new TimelineStrengthAction(clip, effect, timelineEditorActivity2, objectRef8, 1));
                        linearLayout3.addView(slider);
                    }
                    return kotlinUnit;
                }
                case 4: {
                    TimelineEditorActivity timelineEditorActivity4 = (TimelineEditorActivity) obj5;
                    IntHolder intHolder = (IntHolder) obj4;
                    IntHolder intHolder2 = (IntHolder) obj3;
                    List list3 = (List) obj2;
                    IntHolder intHolder3 = (IntHolder) obj;
                    int i5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    int i1 = intHolder.value;
                    Integer integer = intHolder2.value;
                    // The Pair's second value is read at the index held in the fifth slot. That
                    // index must be within the list, or the IndexOutOfBoundsException propagates
                    // out of invoke.
                    int intValue = ((Number) ((Pair2) list3.get(intHolder3.value)).second).intValue();
                    ExportSettings exportRequest = new ExportSettings(i1, intValue, integer);
                    BottomPanelDialog exportDialog = timelineEditorActivity4.exportDialog;
                    // The export dialog is disposed and its reference cleared, playback is paused,
                    // the progress UI is shown and any effects-panel refresh is cancelled, all
                    // before the export starts.
                    if (exportDialog != null) {
                        exportDialog.dispose();
                    }
                    timelineEditorActivity4.exportDialog = null;
                    timelineEditorActivity4.pausePlayback();
                    timelineEditorActivity4.showProgress("Rendering your video", true);
                    TimelineRefresher effectsPanel = timelineEditorActivity4.effectsPanel;
                    if (effectsPanel != null) {
                        effectsPanel.cancel();
                    }
                    Project project = timelineEditorActivity4.project;
                    // throwUninitializedPropertyAccessException throws, so the rest of this branch
                    // can assume project is set.
                    if (project == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                    }
                    ProjectCanvas canvas = project.canvas;
                    // The media provider gets the larger of the canvas width and height, but never
                    // below 1080. A 720x1280 canvas gives 1280, while 640x480 gives 1080.
                    MediaProvider fileStore2 = new MediaProvider(timelineEditorActivity4, Math.max(canvas.width, Math.max(canvas.height, 1080)), 6);
                    Project trimmedProject = timelineEditorActivity4.trimmedProject();
                    ReverseClipCache reverseAudio = timelineEditorActivity4.reverseAudio;
                    if (reverseAudio == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reverseAudio");
                    }
                    // The trimmed copy of the project is exported, and the value returned by the
                    // exporter is kept in the activity's clipAdapter field.
                    timelineEditorActivity4.clipAdapter = StatusVideoExporter.export(timelineEditorActivity4, trimmedProject, fileStore2, new JsEvaluator(1, timelineEditorActivity4, fileStore2), exportRequest, reverseAudio);
                    return kotlinUnit;
                }
                case 5: {
                    LinearLayout linearLayout4 = (LinearLayout) obj5;
                    TimelineEditorActivity timelineEditorActivity5 = (TimelineEditorActivity) obj4;
                    Clip clip3 = (Clip) obj3;
                    Bitmap bitmap2 = (Bitmap) obj2;
                    List list4 = PhotoAdjuster.adjustments;
                    ObjectRef objectRef10 = (ObjectRef) obj;
                    int i6 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    linearLayout4.removeAllViews();
                    // The "None" look always comes first and uses the id "none", ahead of the
                    // registered filters.
                    Collection buildFilterLookItem = (Collection) ListUtils.singletonList(TimelineEditorActivity.buildFilterLookItem(timelineEditorActivity5, clip3, bitmap2, objectRef10, "none", "None"));
                    // The filter list is read through getValue on FilterRegistry.filters rather
                    // than held directly.
                    Iterable iterable4 = (Iterable) (List) FilterRegistry.filters.getValue();
                    ArrayList arrayList3 = new ArrayList(ListUtils.sizeHint(iterable4, 10));
                    for (FilterPreset filterEntry : (Iterable<FilterPreset>) iterable4) {
                        arrayList3.add(TimelineEditorActivity.buildFilterLookItem(timelineEditorActivity5, clip3, bitmap2, objectRef10, filterEntry.id, filterEntry.label));
                    }
                    ArrayList plus = ListUtils.plus(buildFilterLookItem, arrayList3);
                    // Looks are shown in a 4-column grid, one column more than the bubble and
                    // effect grids.
                    linearLayout4.addView(timelineEditorActivity5.createGridLayout(4, timelineEditorActivity5.dpToPx(8), plus));
                    return kotlinUnit;
                }
                case 6: {
                    Clip clip4 = (Clip) obj4;
                    ResultCallback9 resultCallback9 = (ResultCallback9) obj3;
                    Action2 action22 = (Action2) obj2;
                    String str7 = (String) obj5;
                    TimelineEditorActivity timelineEditorActivity6 = (TimelineEditorActivity) obj;
                    int i7 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // Audio settings are copied before the callback runs, so applyClipStyle
                    // receives them as they stood before this action.
                    AudioSettings from = AudioSettings.copyOf(clip4.audio);
                    // The action must return a non-null Boolean. Its negation is passed on, and a
                    // null would fail when unboxed.
                    resultCallback9.invoke(!(Boolean) action22.invoke());
                    TimelineEditorActivity.applyClipStyle(clip4, timelineEditorActivity6, str7, from);
                    // The audio panel is reopened last, after the style has been applied to the
                    // clip.
                    timelineEditorActivity6.showAudioPanel(clip4);
                    return kotlinUnit;
                }
                case 7: {
                    LinearLayout linearLayout5 = (LinearLayout) obj5;
                    List list5 = (List) obj4;
                    TimelineEditorActivity timelineEditorActivity7 = (TimelineEditorActivity) obj3;
                    ObjectRef objectRef13 = (ObjectRef) obj2;
                    ObjectRef objectRef14 = (ObjectRef) obj;
                    int i8 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    linearLayout5.removeAllViews();
                    Iterable iterable5 = list5;
                    for (String str8 : (Iterable<String>) iterable5) {
                        // Each preset colour becomes a swatch, and it is marked selected when it
                        // equals the current value in objectRef13.
                        linearLayout5.addView(timelineEditorActivity7.createColorSwatch(str8, Intrinsics.areEqual(str8, objectRef13.element), new LambdaTask(objectRef13, str8, timelineEditorActivity7, objectRef14, 10)));
                    }
                    // The custom swatch is selected when none of the preset colors matches
                    boolean noneSelected = true;
                    // An empty preset list skips the scan, so the custom swatch is selected by
                    // default. It is also selected when the current value is null.
                    if (!(iterable5 instanceof Collection) || !((Collection) iterable5).isEmpty()) {
                        Iterator it4 = iterable5.iterator();
                        while (it4.hasNext()) {
                            if (Intrinsics.areEqual((String) it4.next(), objectRef13.element)) {
                                noneSelected = false;
                                break;
                            }
                        }
                    }
                    // The custom swatch is added last and passes a null colour.
                    linearLayout5.addView(timelineEditorActivity7.createColorSwatch(null, noneSelected, new TaskSwitch(timelineEditorActivity7, objectRef13, objectRef14, 24)));
                    return kotlinUnit;
                }
                default: {
                    TimelineEditorActivity timelineEditorActivity8 = (TimelineEditorActivity) obj5;
                    List list6 = (List) obj4;
                    List clips = ((Track) obj3).clips;
                    IntHolder intHolder5 = (IntHolder) obj2;
                    IntHolder intHolder6 = (IntHolder) obj;
                    Project project = timelineEditorActivity8.project;
                    if (project == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                    }
                    // Markers matching the ActionMapper predicate are removed first, so running
                    // this action again does not pile up duplicate markers from earlier runs.
                    CollectionAdder.removeIf(project.markers, new ActionMapper(9));
                    for (Number number : (List<Number>) list6) {
                        long longValue = number.longValue();
                        Project project1 = timelineEditorActivity8.project;
                        if (project1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("project");
                        }
                        List markers = project1.markers;
                        // Adds one "beat" marker per timestamp, each with a fresh id carrying the
                        // "m_" prefix.
                        markers.add(new BeatMarker(HashUtils.randomId(8, "m_"), longValue, "beat", "FF2D91", true));
                    }
                    Long previousEnd = null;
                    for (Clip clip5 : (List<Clip>) ListUtils.sortedWith((Iterable) clips, new EffectComparator(10))) {
                        // Clips are walked in the comparator's order, and each clip after the
                        // first is moved to start exactly at the previous clip's end. A gap from
                        // 5,000,000 to 5,400,000 gives a shift of -400,000, so a clip at 5,400,000
                        // to 7,000,000 moves to 5,000,000 to 6,600,000; an overlap gives a
                        // positive shift instead.
                        if (previousEnd != null && clip5.startUs != previousEnd.longValue()) {
                            long startUs = clip5.startUs;
                            long shift = previousEnd.longValue() - startUs;
                            clip5.startUs = startUs + shift;
                            clip5.endUs += shift;
                            Project project1 = timelineEditorActivity8.project;
                            if (project1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("project");
                            }
                            // A linked counterpart clip, when one is found, is moved by the same
                            // shift so it stays aligned with its clip.
                            Clip findCounterpart = SettingsKey.findCounterpart(project1, clip5);
                            if (findCounterpart != null) {
                                findCounterpart.startUs += shift;
                                findCounterpart.endUs += shift;
                            }
                        }
                        // A photo's end is set to the first beat, in list order, that is at least
                        // 400,000 startUs units after its start. For a start of 5,000,000 and
                        // beats at 5,200,000 and 5,600,000, the end becomes 5,600,000. With no
                        // such beat, the end is unchanged and the counter is not incremented.
                        if (clip5.kind == ElementType.PHOTO) {
                            Iterator it5 = ((Iterable) list6).iterator();
                            Object beat;
                            do {
                                if (!it5.hasNext()) {
                                    beat = null;
                                    break;
                                }
                                beat = it5.next();
                            } while (((Number) beat).longValue() < clip5.startUs + 400000L);
                            Number number = (Long) beat;
                            if (number != null) {
                                clip5.endUs = number.longValue();
                                intHolder6.value++;
                            }
                        }
                        // This is recorded after any beat snap, so the next clip lines up with the
                        // photo's new end.
                        previousEnd = clip5.endUs;
                    }
                    Iterable iterable7 = (Iterable) clips;
                    // Video clips are collected only after repositioning, so the split bounds
                    // below use the moved start and end times.
                    ArrayList videoClips = new ArrayList();
                    for (Object e22 : iterable7) {
                        if (((Clip) e22).kind == ElementType.VIDEO) {
                            videoClips.add(e22);
                        }
                    }
                    int size = videoClips.size();
                    for (int i = 0; i < size; i++) {
                        Clip clip6 = (Clip) videoClips.get(i);
                        for (Number number2 : (List<Number>) ListUtils.toList((Iterable) list6)) {
                            long longValue3 = number2.longValue();
                            // Splits only at beats more than 300,000 units inside both ends. For a
                            // clip from 1,000,000 to 3,000,000, a beat at 1,200,000 is skipped and
                            // one at 2,000,000 causes a split.
                            if (longValue3 > clip6.startUs + 300000L && longValue3 < clip6.endUs - 300000L) {
                                Project project1 = timelineEditorActivity8.project;
                                if (project1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("project");
                                }
                                Clip findCounterpart2 = SettingsKey.findCounterpart(project1, clip6);
                                String id2 = clip6.id;
                                // When the video has a counterpart, both are split at the same
                                // timestamp. The counterpart piece found by the result id then
                                // gets its audio linkedId set to the video piece's result id, but
                                // only when both splits report an id and the piece can be located.
                                if (findCounterpart2 != null) {
                                    String counterpartId = findCounterpart2.id;
                                    ClipTrimmer obj9 = new ClipTrimmer(longValue3, id2);
                                    ClipTrimmer obj10 = new ClipTrimmer(longValue3, counterpartId);
                                    Project project2 = timelineEditorActivity8.project;
                                    if (project2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("project");
                                    }
                                    obj9.apply(project2);
                                    obj10.apply(project2);
                                    String result = obj9.resultId;
                                    String str3 = obj10.resultId;
                                    if (result != null && str3 != null) {
                                        LocatedClip location = SettingsKey.findLocation(project2, str3);
                                        if (location != null) {
                                            Clip locatedClip = location.clip;
                                            if (locatedClip != null) {
                                                AudioSettings audioSettings = locatedClip.audio;
                                                audioSettings.linkedId = result;
                                            }
                                        }
                                    }
                                } else {
                                    // A video without a counterpart is split on its own.
                                    ClipTrimmer obj11 = new ClipTrimmer(longValue3, id2);
                                    Project project2 = timelineEditorActivity8.project;
                                    if (project2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("project");
                                    }
                                    obj11.apply(project2);
                                }
                                // The counter increases once per qualifying beat, whether or not
                                // the split reported a result id.
                                intHolder5.value++;
                            }
                        }
                    }
                    Project project3 = timelineEditorActivity8.project;
                    if (project3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                    }
                    // The project is saved once, after all marker, position and split changes are
                    // done.
                    EditorUtils.saveProject(timelineEditorActivity8, project3);
                    return kotlinUnit;
                }
            }
        } catch (Throwable e) {
            // Declared as a throw so the compiler sees that the branch ends here. rethrow itself
            // never returns.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
