/*
 * Bundles a numbered action with three captured values and runs it when invoked, as an Action2
 * callback. Each constructor stores a kind code and three untyped slots, and invoke switches on
 * that code and casts each slot back to the type its branch expects. The values given to a
 * constructor must therefore match the branch for that kind, or invoke fails on a cast. The
 * branches cover chat save and reaction requests, timeline editing (caption lists, track
 * duplication, muting a range, arranging clips from a template) and building a camera object. Any
 * throwable raised inside invoke, checked or not, leaves unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.editor.NleCameraActivity;
import com.dranotix.dranotix.editor.PhotoEditorActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fixed after construction: kind picks the branch in invoke, and first, second and third hold that
 * branch's inputs in the order it casts them.
 */
public final class TaskSwitch implements Action2 {
    /**
     * Branch selector. Codes 0 to 25 each have their own case, and any other value falls to the
     * default camera branch.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning comes only from the casts in the chosen branch. For example,
     * kind 14 expects a Clip, an AudioEffectPreset and a TimelineEditorActivity.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Typed constructor for the audio-preset branch. The parameter types match the casts in case
     * 14, so a caller can't mix up the slots.
     */
    public TaskSwitch(Clip clip, AudioEffectPreset preset, TimelineEditorActivity activity) {
        kind = 14;
        first = clip;
        second = preset;
        third = activity;
    }

    // Copies the source clip's visual look and audio settings onto every target clip
    // and stores how many clips were changed.
    private Object applyStyleToClips() {
        // Used by kind 23. first receives the result count, second is the preset whose stored clip
        // supplies the style, and third is the list of clips to restyle.
        IntHolder changedCount = (IntHolder) first;
        ClipLookPreset preset = (ClipLookPreset) second;
        List targets = (List) third;
        // The source is parsed into a fresh Clip on each call. Its effects and masks are then
        // rebuilt again for every target below, so no two targets end up holding the same effect
        // or mask object.
        Clip source = ProjectJson.parseClip(preset.clip);
        // These two flags decide which half of the style is copied. If the source has neither, no
        // target is touched and the count written is 0.
        boolean copyVisual = ClipsKt.hasVisualStyle(source);
        boolean copyAudio = ClipsKt.hasAudioStyle(source.audio);
        int changed = 0;
        for (Clip target : (List<Clip>) targets) {
            boolean updated = false;
            // Audio clips skip the visual half. For the others, existing effects and masks are
            // cleared and replaced, not merged, so a target loses any effect the source lacks.
            if (copyVisual && target.kind != ElementType.AUDIO) {
                List effects = target.effects;
                effects.clear();
                for (Effect effect : source.effects) {
                    // Each copy gets a new random id with the e_ prefix and its own param and
                    // string-param maps. Editing one target's effect later leaves the other
                    // targets unaffected.
                    effects.add(new Effect(HashUtils.randomId(8, "e_"), effect.type, new HashMap(effect.params),
                            new HashMap(effect.stringParams), effect.enabled, effect.renderOrder, effect.startUs,
                            effect.endUs, 256));
                }
                List masks = target.masks;
                masks.clear();
                for (MaskLayer mask : source.masks) {
                    // Masks are copied the same way, with new m_ ids and their own param maps.
                    masks.add(new MaskLayer(HashUtils.randomId(8, "m_"), mask.type, new HashMap<>(mask.params)));
                }
                target.opacity = source.opacity;
                target.blend = source.blend;
                updated = true;
            }
            if (copyAudio) {
                ElementType type = target.kind;
                // Only audio and video targets take the audio settings. A photo target can still
                // count as changed through the visual branch.
                if (type == ElementType.AUDIO || type == ElementType.VIDEO) {
                    AudioSettings audio = target.audio;
                    AudioSettings sourceAudio = source.audio;
                    audio.fadeInUs = sourceAudio.fadeInUs;
                    audio.fadeOutUs = sourceAudio.fadeOutUs;
                    audio.eqLow = sourceAudio.eqLow; audio.eqMid = sourceAudio.eqMid; audio.eqHigh = sourceAudio.eqHigh;
                    audio.noiseReduction = sourceAudio.noiseReduction;
                    audio.compression = sourceAudio.compression;
                    audio.limiter = sourceAudio.limiter;
                    audio.effectChain = sourceAudio.effectChain;
                    updated = true;
                }
            }
            // A target changed by both branches counts once. For example, with only copyVisual
            // true, three targets of which one is audio give changed = 2.
            if (updated) {
                changed++;
            }
        }
        // Written only after the whole loop. If a cast or the parse throws partway, the holder
        // keeps whatever value it had before.
        changedCount.value = changed;
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        try {
            KotlinUnit unit = KotlinUnit.INSTANCE;
            switch (kind) {
                case 0: {
                    EditText input = (EditText) first;
                    View results = (RecyclerView) second;
                    ChatInboxFragment chatInboxFragment = (ChatInboxFragment) third;
                    // A null text leaves the username empty, which skips the lookup entirely.
                    Editable text = input.getText();
                    String username = "";
                    if (text != null) {
                        // The input is trimmed and then a leading @ is dropped, so " @alice "
                        // becomes "alice".
                        String stripped = Strings.removePrefix(StringUtils.trim(text.toString()).toString(), "@");
                        if (stripped != null) {
                            username = stripped;
                        }
                    }
                    if (username.length() > 0) {
                        // The old results are hidden while the lookup runs.
                        results.setVisibility(View.GONE);
                        // The outcome goes to the fragment through a RequestCallback built with
                        // code 11. Nothing in this branch makes the results view visible again.
                        ChatApi.fetchAndNotify(username, new RequestCallback(chatInboxFragment, 11));
                    }
                    return unit;
                }
                case 1: {
                    ChatThreadActivity activity = (ChatThreadActivity) first;
                    // Records which source the save flow should write, then opens that flow with
                    // third as the suggested file name. Kind 2 does the same steps but picks the
                    // name itself.
                    activity.pendingSaveSource = (String) second;
                    activity.saveLauncher.launch((String) third);
                    return unit;
                }
                case 2: {
                    ChatThreadActivity activity = (ChatThreadActivity) first;
                    String saveSource = (String) second;
                    ChatMessage message = (ChatMessage) third;
                    String messageKind = message.mediaType;
                    String name = message.mediaName;
                    // A blank name counts as no name. For example, "  " on a voice message gives
                    // voice-note.m4a.
                    if (name != null && Strings.isBlank(name)) {
                        name = null;
                    }
                    // Suggested file name: the message's own name, else a default per attachment kind.
                    String fileName;
                    // Any media type other than document, voice or video, null included, takes the
                    // photo default.
                    if ("document".equals(messageKind)) {
                        fileName = name != null ? name : "document";
                    } else if ("voice".equals(messageKind)) {
                        fileName = name != null ? name : "voice-note.m4a";
                    } else if ("video".equals(messageKind)) {
                        fileName = name != null ? name : "video.mp4";
                    } else {
                        fileName = name != null ? name : "photo.jpg";
                    }
                    // The source is recorded before the launch, in the same order as kind 1.
                    activity.pendingSaveSource = saveSource;
                    activity.saveLauncher.launch(fileName);
                    return unit;
                }
                case 3: {
                    Context context = (Context) first;
                    FeedPost feedPost = (FeedPost) second;
                    ResultCallback9 callback = (ResultCallback9) third;
                    String body = feedPost.body;
                    // Passes the post id, the callback, the context and the body to
                    // TextFormatter.format. Whatever it produces is handed to that callback, not
                    // returned here.
                    TextFormatter.format(feedPost.id, callback, context, body);
                    return unit;
                }
                case 4: {
                    IntHolder counter = (IntHolder) first;
                    TextView label = (TextView) second;
                    Activity activity = (Activity) third;
                    // Decrements with a floor of 0: 3 becomes 2, and 0 stays 0. The count then
                    // never goes negative however often this runs.
                    int next = counter.value - 1;
                    counter.value = next < 0 ? 0 : next;
                    GiftUi.animateCount(label, counter, activity, false);
                    return unit;
                }
                case 5: {
                    ItemAdapter itemAdapter = (ItemAdapter) first;
                    ObjectRef result = (ObjectRef) second;
                    SheetViews views = (SheetViews) third;
                    // result.element must already hold a List here. It replaces the adapter's
                    // items in place, so the adapter keeps the same list object.
                    List list = (List) result.element;
                    ArrayList items = (ArrayList) itemAdapter.items;
                    items.clear();
                    items.addAll((Collection) list);
                    // A full refresh is needed because the whole content was swapped, not a single
                    // position.
                    itemAdapter.notifyDataSetChanged();
                    ((TextView) views.titleView).setText("Frequently messaged");
                    ((TextView) views.emptyView).setVisibility(((List) result.element).isEmpty() ? View.VISIBLE : View.GONE);
                    return unit;
                }
                case 6: {
                    NleCameraActivity nleCameraActivity = (NleCameraActivity) first;
                    LookPreset selection = (LookPreset) second;
                    ObjectRef renderLooks = (ObjectRef) third;
                    // The chosen look's id is stored before updateLookFilter runs, so the filter
                    // update reads the new selection.
                    nleCameraActivity.lookName = selection.id;
                    nleCameraActivity.updateLookFilter();
                    Object render = renderLooks.element;
                    // renderLooks is a late-set reference. If it was never assigned,
                    // Checks.throwUninitialized is called and the branch ends with a throw either
                    // way, so a null render is never invoked.
                    if (render == null) {
                        Checks.throwUninitialized("renderLooks");
                        throw null;
                    }
                    ((Action2) render).invoke();
                    return unit;
                }
                case 7: {
                    PhotoEditorActivity activity = (PhotoEditorActivity) first;
                    String layerId = (String) second;
                    HighlightStyle highlight = (HighlightStyle) third;
                    // A missing layer, or a layer without a text payload, is skipped. The overlays
                    // are still redrawn in either case.
                    EditorLayer layer = activity.findLayerById(layerId);
                    if (layer != null) {
                        TextPayload text = layer.text;
                        if (text != null) {
                            text.background = highlight;
                        }
                    }
                    // overlays must have been set up by the activity first. Otherwise the
                    // uninitialized check ends the branch before anything is invalidated.
                    View overlays = activity.overlays;
                    if (overlays == null) {
                        Checks.throwUninitialized("overlays");
                        throw null;
                    }
                    overlays.invalidate();
                    return unit;
                }
                case 8: {
                    RoomThreadActivity activity = (RoomThreadActivity) first;
                    // The room counterpart of kind 1: record the source, then launch the save flow
                    // with third as the suggested name.
                    activity.pendingSaveSource = (String) second;
                    activity.saveLauncher.launch((String) third);
                    return unit;
                }
                case 9: {
                    RoomThreadActivity activity = (RoomThreadActivity) first;
                    MessageItem message = (MessageItem) second;
                    String reaction = (String) third;
                    // The room and message ids are read now, when the action runs. The queued task
                    // therefore carries these values rather than reading the activity later.
                    long roomId = activity.roomId;
                    long messageId = message.id;
                    RoomThreadCallback callback = new RoomThreadCallback(activity, 13);
                    // The reaction request is handed to RoomApi.NETWORK_EXECUTOR instead of being
                    // run inline here. RoomThreadCallback with code 13 receives its outcome.
                    RoomApi.NETWORK_EXECUTOR.execute(new ReactTask(reaction, roomId, messageId, callback));
                    return unit;
                }
                case 10: {
                    ((Function2) first).invoke((List) second, (Action2) third);
                    return unit;
                }
                case 11: {
                    StatusItem status = (StatusItem) first;
                    String reaction = (String) second;
                    StatusViewerActivity activity = (StatusViewerActivity) third;
                    int statusId = status.id;
                    // Locale.ROOT keeps the case mapping independent of the device locale. For
                    // example, "LIKE" always becomes "like", even under a locale with special
                    // rules for I.
                    String normalized = reaction.toLowerCase(Locale.ROOT);
                    StatusViewerCallback callback = new StatusViewerCallback(activity, 4);
                    // The status request runs through StatusApi.executor as a SwitchTask built
                    // with code 18. StatusViewerCallback with code 4 receives the result.
                    StatusApi.executor.execute(new SwitchTask(normalized, statusId, callback, 18));
                    return unit;
                }
                case 12: {
                    PlaybackController playback = (PlaybackController) first;
                    TimelineEditorActivity activity2 = (TimelineEditorActivity) second;
                    Clip clip = (Clip) third;
                    // Order matters here: the controller is closed, playback paused, the playhead
                    // moved to the clip's start, and only then is playback restarted from there.
                    playback.close();
                    activity2.pausePlayback();
                    TimelineView timelineView = activity2.timeline;
                    // The timeline view must exist by now. Otherwise the uninitialized check ends
                    // the branch after playback has already been paused.
                    if (timelineView == null) {
                        Checks.throwUninitialized("timeline");
                        throw null;
                    }
                    timelineView.setPlayheadUs(clip.startUs);
                    activity2.startPlayback();
                    return unit;
                }
                case 13: {
                    TimelineEditorActivity activity = (TimelineEditorActivity) first;
                    Object edit = second;
                    PlaybackController playback = (PlaybackController) third;
                    // Drops the edit from the pending set before closing the controller, so the
                    // edit is no longer pending even if close throws.
                    activity.pendingEdits.remove(edit);
                    playback.close();
                    return unit;
                }
                case 14: {
                    Clip clip2 = (Clip) first;
                    AudioEffectPreset preset = (AudioEffectPreset) second;
                    TimelineEditorActivity activity = (TimelineEditorActivity) third;
                    // A snapshot of the clip's audio is taken before the preset changes anything.
                    // applyClipStyle then receives the prior settings along with the preset name.
                    AudioSettings audioSettings = AudioSettings.copyOf(clip2.audio);
                    AudioSettings audioSettings2 = clip2.audio;
                    String presetName = preset.id;
                    // effectChain is always replaced with the preset id.
                    audioSettings2.effectChain = presetName;
                    Number amount = preset.compress;
                    // A null preset field leaves the clip's current value untouched. For example,
                    // a preset with only compress set changes only compression and the chain.
                    if (amount != null) {
                        clip2.audio.compression = amount.floatValue();
                    }
                    Boolean normalize = preset.limiter;
                    if (normalize != null) {
                        clip2.audio.limiter = normalize;
                    }
                    Boolean noiseReduction = preset.noise;
                    if (noiseReduction != null) {
                        clip2.audio.noiseReduction = noiseReduction;
                    }
                    TimelineEditorActivity.applyClipStyle(clip2, activity, preset.name, audioSettings);
                    // The audio panel is reopened for the clip after the style is applied, so it
                    // shows the updated values.
                    activity.showAudioPanel(clip2);
                    return unit;
                }
                case 15: {
                    ViewGroup container = (LinearLayout) first;
                    TimelineEditorActivity activity3 = (TimelineEditorActivity) second;
                    ObjectRef objectRef = (ObjectRef) third;
                    // The list is rebuilt from scratch on each call, so repeated calls never stack
                    // duplicate rows.
                    container.removeAllViews();
                    Project project = activity3.project;
                    if (project == null) {
                        Checks.throwUninitialized("project");
                        throw null;
                    }
                    // If there is no caption track, or its clips list is null, the list is empty
                    // and only the hint label is added.
                    Track timelineRow = CaptionFactory.findCaptionTrack(project);
                    List clips;
                    List captions;
                    if (timelineRow != null && (clips = timelineRow.clips) != null) {
                        // The captions are ordered by EffectComparator with code 22 before any
                        // rows are built.
                        captions = ListUtils.sortedWith((Iterable) clips, new EffectComparator(22));
                    } else {
                        captions = EmptyList.INSTANCE;
                    }
                    if (captions.isEmpty()) {
                        container.addView(activity3.createLabel("No captions yet. Add one at the playhead, paste lines, import a subtitle file, or let automatic captions listen."));
                    }
                    for (Clip clip22 : (List<Clip>) captions) {
                        // Each caption gets one row holding a time-range label, an editable text
                        // field and a block of action chips.
                        LinearLayout row = HashUtils.createLinearLayout(activity3, 1);
                        GradientDrawable background = StringHelpers.paddedBackground(row, activity3.dpToPx(10),
                                activity3.dpToPx(8), activity3.dpToPx(10), activity3.dpToPx(8));
                        // The row background gets a fixed fill colour and a 10dp corner radius on
                        // top of the 10dp by 8dp padding.
                        background.setColor(268435455);
                        background.setCornerRadius(activity3.dpToPx(10));
                        row.setBackground(background);
                        TextView rangeLabel = new TextView(activity3);
                        // The label shows the start and end times joined by an en dash. The Start
                        // and End chips are given this label, together with the clip.
                        rangeLabel.setText(CaptionFactory.formatTime(clip22.startUs) + " \u2013 " + CaptionFactory.formatTime(clip22.endUs));
                        rangeLabel.setTextColor(activity3.secondaryTextColor);
                        rangeLabel.setTextSize(10.0f);
                        row.addView(rangeLabel);
                        EditText editText = new EditText(activity3.getThemeWrapper());
                        TextPayload text = clip22.text;
                        String content;
                        // A caption with no text payload, or a null text, shows as an empty field
                        // with the hint.
                        if (text == null || (content = text.text) == null) {
                            content = "";
                        }
                        editText.setText(content);
                        editText.setTextColor(-1);
                        editText.setTextSize(13.0f);
                        editText.setSingleLine();
                        editText.setBackground(null);
                        editText.setPadding(0, activity3.dpToPx(4), 0, activity3.dpToPx(4));
                        editText.setHint("Caption text");
                        editText.setHintTextColor(1728053247);
                        // Each field gets its own ClipTextWatcher bound to this row's clip and the
                        // activity.
                        editText.addTextChangedListener(new ClipTextWatcher(1, clip22, activity3));
                        row.addView(editText);
                        ArrayList actions = new ArrayList<>();
                        View simpleFlow = new FlowLayout(activity3, activity3.dpToPx(6));
                        simpleFlow.setPadding(0, activity3.dpToPx(4), 0, 0);
                        // The flow view is sized to the screen width minus 80dp, with wrap-content
                        // height (-2).
                        simpleFlow.setLayoutParams(new ViewGroup.MarginLayoutParams(simpleFlow.getResources()
                                .getDisplayMetrics().widthPixels - activity3.dpToPx(80), -2));
                        // Each chip's action captures this row's clip. The delete action also
                        // receives objectRef from third.
                        actions.add(TimelineEditorActivity.createChip(activity3, "Go to caption", false,
                                new ClipAction(activity3, clip22, 25, false)));
                        actions.add(TimelineEditorActivity.createChip(activity3, "Start at playhead", false,
                                new CaptionTimeAction(activity3, clip22, rangeLabel, 0)));
                        actions.add(TimelineEditorActivity.createChip(activity3, "End at playhead", false,
                                new CaptionTimeAction(activity3, clip22, rangeLabel, 1)));
                        actions.add(TimelineEditorActivity.createChip(activity3, "Delete caption", true,
                                new EditorAction(activity3, clip22, objectRef)));
                        // The four chips are placed by createGridLayout with 2 and a 6dp spacing,
                        // below the text field.
                        row.addView(activity3.createGridLayout(2, activity3.dpToPx(6), actions));
                        // Full width (-1) and wrap-content height (-2), with 6dp above each row to
                        // space it from the one before.
                        LinearLayout.LayoutParams row3 = new LinearLayout.LayoutParams(-1, -2);
                        row3.topMargin = activity3.dpToPx(6);
                        container.addView(row, row3);
                    }
                    return unit;
                }
                case 16: {
                    TimelineEditorActivity activity4 = (TimelineEditorActivity) first;
                    TextPayload text2 = (TextPayload) second;
                    ObjectRef ref = (ObjectRef) third;
                    // The picker opens on the bubble's current colour. A TimelineFieldUpdater with
                    // code 0 receives the chosen value for this text payload and ref.
                    activity4.showColorPicker(text2.bubbleHex, new TimelineFieldUpdater(text2, ref, activity4, 0));
                    return unit;
                }
                case 17: {
                    String header = (String) first;
                    List lines = (List) second;
                    TimelineEditorActivity activity = (TimelineEditorActivity) third;
                    TimelineEditorActivity.copyToClipboard(activity,
                            header + "\n\n" + ListUtils.joinToString((Iterable) lines, " ", null, null, null, 62));
                    return unit;
                }
                case 18: {
                    Track timelineRow2 = (Track) first;
                    TimelineEditorActivity timelineEditorActivity = (TimelineEditorActivity) second;
                    ObjectRef ref2 = (ObjectRef) third;
                    // The track is duplicated by a round trip through JSON, so the copy gets its
                    // own parsed clip objects rather than references to the original's.
                    JSONObject jsonObject = ProjectJson.trackToJson(timelineRow2);
                    String uuid = UUID.randomUUID().toString();
                    // The copy gets the t_ prefix plus the first eight characters of a fresh UUID,
                    // so its id differs from the original's.
                    jsonObject.put("id", "t_".concat(Strings.take(8, uuid)));
                    JSONArray array = jsonObject.optJSONArray("clips");
                    // A track serialized without a clips array gives an empty loop, so only the
                    // track itself is copied.
                    if (array == null) {
                        array = new JSONArray();
                    }
                    int length = array.length();
                    for (int i3 = 0; i3 < length; i3++) {
                        JSONObject clipJson = array.getJSONObject(i3);
                        String uuid2 = UUID.randomUUID().toString();
                        // Every copied clip gets a new c_ id the same way, so no clip id is shared
                        // with the original track.
                        clipJson.put("id", "c_".concat(Strings.take(8, uuid2)));
                        JSONObject optJSONObject = clipJson.optJSONObject("audio");
                        if (optJSONObject != null) {
                            // The copies drop the audio detachedFrom key and the meta xfadeUs key
                            // before parsing. The remaining fields carry over as serialized.
                            optJSONObject.remove("detachedFrom");
                        }
                        JSONObject optJSONObject2 = clipJson.optJSONObject("meta");
                        if (optJSONObject2 != null) {
                            optJSONObject2.remove("xfadeUs");
                        }
                    }
                    Track copy = ProjectJson.parseTrack(jsonObject);
                    // The copy keeps the original name, is never locked, and takes the order
                    // directly above the original.
                    copy.name = timelineRow2.name;
                    copy.locked = false;
                    copy.order = timelineRow2.order + 1;
                    Project project2 = timelineEditorActivity.project;
                    if (project2 == null) {
                        Checks.throwUninitialized("project");
                        throw null;
                    }
                    // Shift the tracks of the same group that sit above the duplicated one.
                    Iterable iterable = (Iterable) project2.tracks;
                    ArrayList arrayList = new ArrayList<>();
                    // Selects tracks on the same side of the visual/non-visual split that sit
                    // above the original. For example, with visual orders 0, 1, 2 and track 1
                    // duplicated, track 2 moves to 3 and the copy takes 2.
                    for (Object e : iterable) {
                        Track other = (Track) e;
                        Set visual = TrackType.VISUAL_TYPES;
                        boolean otherVisual = visual.contains(other.type);
                        if (otherVisual == visual.contains(timelineRow2.type) && other.order > timelineRow2.order) {
                            arrayList.add(e);
                        }
                    }
                    // All matches are gathered before any order changes, so incrementing one track
                    // can't change which tracks qualify.
                    int size = arrayList.size();
                    int i = 0;
                    while (i < size) {
                        Object item = arrayList.get(i);
                        i++;
                        ((Track) item).order++;
                    }
                    Project project3 = timelineEditorActivity.project;
                    if (project3 == null) {
                        Checks.throwUninitialized("project");
                        throw null;
                    }
                    // The copy is appended to the end of the list; placement comes from order, not
                    // list position. ref2 receives the copy so the caller can reach the new track.
                    project3.tracks.add(copy);
                    ref2.element = copy;
                    return unit;
                }
                case 19: {
                    TimelineEditorActivity activity5 = (TimelineEditorActivity) first;
                    Clip clip3 = (Clip) second;
                    Pair2 pair = (Pair2) third;
                    Project project4 = activity5.project;
                    if (project4 == null) {
                        Checks.throwUninitialized("project");
                        throw null;
                    }
                    // Source times are mapped to the timeline as start + (source − sourceIn) /
                    // speed. For example, start 1,000,000, sourceIn 500,000, speed 2 and source
                    // 1,500,000 give 1,500,000.
                    long sourceStart = ((Number) pair.first).longValue();
                    long startUs = clip3.startUs + (long) ((sourceStart - clip3.sourceInUs) / clip3.speed);
                    long sourceEnd = ((Number) pair.second).longValue();
                    long l2 = clip3.startUs + (long) ((sourceEnd - clip3.sourceInUs) / clip3.speed);
                    // If the clip can't be found in the project, the branch ends with no change.
                    LocatedClip locatedClip = SettingsKey.findLocation(project4, clip3.id);
                    if (locatedClip != null) {
                        int c3 = locatedClip.index;
                        List list2 = locatedClip.track.clips;
                        // Both ends are clamped into the clip's own timeline range, so a selection
                        // that spills outside only affects the overlap.
                        long j = MathUtils2.clampLong(startUs, clip3.startUs, clip3.endUs);
                        long j3 = MathUtils2.clampLong(l2, clip3.startUs, clip3.endUs);
                        // Split the clip and mute the selected middle part.
                        if (j3 - j >= 20000L) {
                            ArrayList parts = new ArrayList<>();
                            long clipStart = clip3.startUs;
                            // A head part is kept only if it is at least 100,000 µs long. A
                            // shorter head is dropped rather than merged into the muted part.
                            if (j - clipStart >= 100000L) {
                                parts.add(SettingsKey.slice(clip3, clipStart, j));
                            }
                            Clip middle = SettingsKey.slice(clip3, Math.max(j, clip3.startUs), Math.min(j3, clip3.endUs));
                            AudioSettings audio = middle.audio;
                            // The middle part is both flagged muted and set to volume 0.
                            audio.muted = true;
                            audio.volume = 0.0F;
                            parts.add(middle);
                            long outUs3 = clip3.endUs;
                            // The tail follows the same 100,000 µs rule. For example, clip
                            // 0–1,000,000 muted over 50,000–600,000 drops the head and keeps the
                            // middle plus a 400,000 µs tail.
                            if (outUs3 - j3 >= 100000L) {
                                parts.add(SettingsKey.slice(clip3, j3, outUs3));
                            }
                            // The original is removed at its index and the parts are inserted at
                            // that same index, so the clips around it keep their positions in the
                            // list.
                            list2.remove(c3);
                            list2.addAll(c3, parts);
                        }
                    }
                    return unit;
                }
                case 20: {
                    TimelineEditorActivity activity = (TimelineEditorActivity) first;
                    Uri uri = (Uri) second;
                    String label = (String) third;
                    // The uri is imported as a photo under the given label. A TimelineActions with
                    // code 3 receives the result.
                    activity.importMedia(uri, label, "photo", new TimelineActions(activity, label, 3));
                    return unit;
                }
                case 21: {
                    TimelineEditorActivity activity6 = (TimelineEditorActivity) second;
                    TimelineTemplate template = (TimelineTemplate) third;
                    EditText editText2 = (EditText) first;
                    Project project5 = activity6.project;
                    if (project5 == null) {
                        Checks.throwUninitialized("project");
                        throw null;
                    }
                    // The title text is trimmed; a blank result later skips the title track.
                    String s5 = StringUtils.trim(editText2.getText().toString()).toString();
                    boolean cropToFill = template.cinematicBars;
                    String lookId = template.lookId;
                    boolean fadeInOut = template.fadeEnds;
                    List styles = template.anims;
                    long clipDurationUs = template.clipUs;
                    List tracks = project5.tracks;
                    Iterable orderedPieces = (Iterable) tracks;
                    ArrayList arrayList = new ArrayList<>();
                    // Candidates are visual tracks other than the caption track.
                    for (Object obj2 : orderedPieces) {
                        Track row2 = (Track) obj2;
                        if (TrackType.VISUAL_TYPES.contains(row2.type) && row2.type != TrackType.CAPTION) {
                            arrayList.add(obj2);
                        }
                    }
                    // The visual track with the lowest order holds the media to arrange.
                    Iterator iterator = arrayList.iterator();
                    Object lowest;
                    // Ties keep the first track found, since only a strictly lower order replaces
                    // the current pick. With no candidates, the result is null.
                    if (!iterator.hasNext()) {
                        lowest = null;
                    } else {
                        lowest = iterator.next();
                        int lowestOrder = ((Track) lowest).order;
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            int order = ((Track) candidate).order;
                            if (lowestOrder > order) {
                                lowest = candidate;
                                lowestOrder = order;
                            }
                        }
                    }
                    Track timelineRow3 = (Track) lowest;
                    // With no such track, the whole branch returns without editing the project.
                    if (timelineRow3 != null) {
                        ArrayList arrayList2 = new ArrayList<>();
                        for (Object item : (Iterable) timelineRow3.clips) {
                            ElementType type = ((Clip) item).kind;
                            // Only photo and video clips are arranged. Any other clip on that
                            // track is left where it is.
                            if (type == ElementType.PHOTO || type == ElementType.VIDEO) {
                                arrayList2.add(item);
                            }
                        }
                        // The clips are sorted by EffectComparator with code 5. If no clip
                        // qualifies, the branch returns before anything is changed.
                        List mediaClips = ListUtils.sortedWith(arrayList2, new EffectComparator(5));
                        if (mediaClips.isEmpty()) {
                            return unit;
                        }
                        // Clips from every track are collected so that linked audio on other
                        // tracks can be found below.
                        ArrayList allClips = new ArrayList<>();
                        for (Track track : (Iterable<Track>) orderedPieces) {
                            CollectionAdder.addAll(allClips, (Iterable) track.clips);
                        }
                        Easing easing = Easing.EASE_IN_OUT;
                        // cursor is where the next clip starts, so clips are laid end to end from
                        // 0 with no gaps.
                        long cursor = 0L;
                        int index = 0;
                        for (Object item : (Iterable) mediaClips) {
                            int i25 = index + 1;
                            Clip clip5 = (Clip) item;
                            ElementType type = clip5.kind;
                            List effects = clip5.effects;
                            long dur;
                            // A template duration of 0 or less keeps each clip's own length. A
                            // video is also capped at its source length when that length is
                            // positive, measured on the timeline (source length / speed).
                            if (clipDurationUs <= 0L) {
                                dur = clip5.durationUs();
                            } else if (type == ElementType.VIDEO) {
                                long sourceDur = clip5.sourceOutUs - clip5.sourceInUs;
                                // For example, a template length of 3,000,000 and a video with
                                // 4,000,000 µs of source at speed 2 gives min(3,000,000,
                                // 2,000,000) = 2,000,000.
                                dur = Math.min(clipDurationUs, sourceDur > 0L ? (long) (sourceDur / clip5.speed) : clipDurationUs);
                            } else {
                                dur = clipDurationUs;
                            }
                            // Any clip shorter than 200,000 µs is raised to that length.
                            if (dur < 200000L) {
                                dur = 200000L;
                            }
                            clip5.startUs = cursor;
                            clip5.endUs = cursor + dur;
                            if (type == ElementType.VIDEO) {
                                // The source out point is recomputed so the used source matches
                                // the new length. For example, dur 2,000,000 at speed 2 gives
                                // sourceIn + 4,000,000.
                                clip5.sourceOutUs = clip5.sourceInUs + (long) (dur * clip5.speed);
                            }

                            // Keep any matching audio child on the same source.
                            int clipCount = allClips.size();
                            Clip next_clip2 = null;
                            for (int i4 = 0; i4 < clipCount; i4++) {
                                Clip candidate = (Clip) allClips.get(i4);
                                // Only the first audio clip whose linkedId equals this clip's id
                                // is taken. Any later match keeps its old timing.
                                if (candidate.kind == ElementType.AUDIO && Intrinsics.areEqual(candidate.audio.linkedId, clip5.id)) {
                                    next_clip2 = candidate;
                                    break;
                                }
                            }
                            if (next_clip2 != null) {
                                // The linked audio takes the same timeline and source ranges so it
                                // stays in step with its clip.
                                next_clip2.startUs = clip5.startUs;
                                next_clip2.endUs = clip5.endUs;
                                next_clip2.sourceInUs = clip5.sourceInUs;
                                next_clip2.sourceOutUs = clip5.sourceOutUs;
                            }
                            Transition transition = null;
                            Transition templateTransition;
                            // Every clip except the last gets its own copy of the template
                            // transition. The last clip, or every clip when the template has none,
                            // gets null, which clears any earlier transition.
                            if (index < mediaClips.size() - 1 && (templateTransition = template.transition) != null) {
                                transition = Transition.copy(templateTransition);
                            }
                            clip5.transitionOut = transition;
                            // Keyframes are cleared before the preset and fades add new ones, so
                            // the old animation doesn't mix with the new.
                            clip5.keyframes.clear();

                            if (!styles.isEmpty()) {
                                // Animation presets cycle through the list. With two styles, clips
                                // 0, 1 and 2 get styles 0, 1 and 0.
                                ClipAnimator.INSTANCE.applyPreset(clip5, (String) styles.get(index % styles.size()));
                            }
                            if (fadeInOut && index == 0) {
                                ClipAnimator.addKeyframe(clip5, "opacity", 0L, 0.0f, easing);
                                // The fade-in lasts min(dur / 2, 700,000). For example, a
                                // 1,000,000 µs clip reaches full opacity at 500,000.
                                ClipAnimator.addKeyframe(clip5, "opacity", Math.min(dur / 2L, 700000L), 1.0f, easing);
                            }
                            if (fadeInOut && index == mediaClips.size() - 1) {
                                // The fade-out mirrors the fade-in. A 3,000,000 µs clip holds full
                                // opacity until 2,300,000. A single clip gets both fades.
                                long out = dur - Math.min(dur / 2L, 700000L);
                                ClipAnimator.addKeyframe(clip5, "opacity", out < 0L ? 0L : out, 1.0f, easing);
                                ClipAnimator.addKeyframe(clip5, "opacity", dur, 0.0f, easing);
                            }
                            // A null look leaves the effects as they are. "none" removes effects
                            // using ResponseMapper with code 20. Any other id sets or adds the
                            // look effect.
                            if (lookId != null) {
                                if (!lookId.equals("none")) {
                                    Effect look = null;
                                    for (Object effect : (Iterable) effects) {
                                        if (Intrinsics.areEqual(((Effect) effect).type, "filter.look")) {
                                            look = (Effect) effect;
                                            break;
                                        }
                                    }
                                    if (look == null) {
                                        look = new Effect(HashUtils.randomId(8, "e_"), "filter.look", null, null, false, 20,
                                                null, null, 476);
                                        effects.add(look);
                                        // A new look effect is added to the end, then the list is
                                        // re-sorted by EffectComparator with code 6 whenever it
                                        // has more than one entry.
                                        if (effects.size() > 1) {
                                            ListSorter.sortWith(effects, new EffectComparator(6));
                                        }
                                    }
                                    // Existing and new look effects alike get the template's id
                                    // and an intensity of 1.
                                    look.stringParams.put("lookId", lookId);
                                    look.params.put("intensity", 1.0f);
                                } else {
                                    CollectionAdder.removeIf(effects, new ResponseMapper(20));
                                }
                            }
                            if (cropToFill) {
                                TimelineOverlayView overlay = activity6.gestures;
                                if (overlay == null) {
                                    Checks.throwUninitialized("gestures");
                                    throw null;
                                }
                                // The source size comes from the gestures overlay when it has a
                                // provider and that provider returns a value. Otherwise the canvas
                                // size is used.
                                ResultCallback9 callback33 = overlay.getSourceSize();
                                Pair2 src;
                                if (callback33 != null) {
                                    src = (Pair2) callback33.invoke(clip5);
                                } else {
                                    src = null;
                                }
                                if (src == null) {
                                    src = new Pair2(project5.canvas.width, project5.canvas.height);
                                }
                                int sw = ((Number) src.first).intValue();
                                int sh = ((Number) src.second).intValue();
                                OffsetSettings transform = clip5.transform;
                                // A centered crop at ratio 1.7777778 is set first, because
                                // fillScale reads the transform, which now carries that crop.
                                transform.crop = CropMath.centerCrop(sw, sh, 1.7777778f);
                                OffsetSettings fitted = clip5.transform;
                                ProjectCanvas canvas = project5.canvas;
                                fitted.scale = CropMath.fillScale(fitted, sw, sh, canvas.width, canvas.height);
                                OffsetSettings centered = clip5.transform;
                                // Both centers are set to 0.5 after scaling, so the filled clip
                                // sits in the middle of the canvas.
                                centered.cx = 0.5F;
                                centered.cy = 0.5F;
                            } else if (Intrinsics.areEqual(template.id, "plain")) {
                                OffsetSettings offsetSettings = clip5.transform;
                                offsetSettings.crop = new CropRect();
                                offsetSettings.scale = 1.0f;
                                offsetSettings.cx = 0.5F;
                                offsetSettings.cy = 0.5F;
                                offsetSettings.rotation = 0.0F;
                            }
                            // The next clip starts where this one ends. After the loop, cursor is
                            // the total length of the arranged clips.
                            cursor = clip5.endUs;
                            index = i25;
                        }
                        float centerOffset = 0.5F;
                        for (Track row3 : (Iterable<Track>) orderedPieces) {
                            // These filters run only after the layout pass: ResponseMapper with
                            // code 21 on each track's clips, then code 22 on the track list.
                            CollectionAdder.removeIf(row3.clips, new ResponseMapper(21));
                        }
                        CollectionAdder.removeIf(tracks, new ResponseMapper(22));
                        // A title is added only if the template asks for one and the trimmed text
                        // isn't blank.
                        if (template.title && !Strings.isBlank(s5)) {
                            ArrayList arrayList3 = new ArrayList<>();
                            for (Object e2 : (Iterable) tracks) {
                                if (TrackType.VISUAL_TYPES.contains(((Track) e2).type)) {
                                    arrayList3.add(e2);
                                }
                            }
                            // The title goes above the highest visual track.
                            Iterator it_title = arrayList3.iterator();
                            Integer highestOrder;
                            if (it_title.hasNext()) {
                                highestOrder = ((Track) it_title.next()).order;
                                while (it_title.hasNext()) {
                                    Integer rowIndex = ((Track) it_title.next()).order;
                                    if (highestOrder.compareTo(rowIndex) < 0) {
                                        highestOrder = rowIndex;
                                    }
                                }
                            } else {
                                highestOrder = null;
                            }
                            // With no visual tracks left, the title track takes order 1.
                            int maxRowIndex = highestOrder != null ? highestOrder.intValue() : 0;
                            Track titleRow = new Track(HashUtils.randomId(8, "t_"), TrackType.TEXT, "Title",
                                    maxRowIndex + 1, false, false, false, false, false, 1008);
                            // The title spans the arranged length, capped at 2,500,000 and floored
                            // at 800,000. A cursor of 6,000,000 gives 2,500,000, and 500,000 gives
                            // 800,000.
                            long titleDur = Math.min(cursor, 2500000L);
                            if (titleDur < 800000L) {
                                titleDur = 800000L;
                            }
                            Clip titleClip = new Clip(HashUtils.randomId(8, "c_"), ElementType.TEXT, null, 0L, 0L, 0L,
                                    titleDur, 0.0f, false, null, 0.0f, null, null, 67108764);
                            TextPayload titlePayload = new TextPayload(s5, null, null, null, null, null, 0.0f, 0.11F, null,
                                    null, null, null, 0.0F, 0.0F, null, 65406);
                            titlePayload.effects.dropShadow.enabled = true;
                            titleClip.text = titlePayload;
                            // The title sits lower, at 0.78, when clips are not cropped to fill,
                            // and centered otherwise.
                            titleClip.transform.cy = !cropToFill ? 0.78F : centerOffset;
                            titleClip.meta.put("template", "title");
                            ClipAnimator.addKeyframe(titleClip, "opacity", 0L, 0.0F, easing);
                            ClipAnimator.addKeyframe(titleClip, "opacity", 400000L, 1.0F, easing);
                            long long_a = titleDur - 400000L;
                            // The hold ends at titleDur − 400,000 but never before 400,000. With
                            // titleDur 800,000, the fade-in ends and the fade-out starts at the
                            // same time.
                            ClipAnimator.addKeyframe(titleClip, "opacity", long_a < 400000L ? 400000L : long_a, 1.0F, easing);
                            ClipAnimator.addKeyframe(titleClip, "opacity", titleDur, 0.0F, easing);
                            titleRow.clips.add(titleClip);
                            tracks.add(titleRow);
                        }
                        // The project is normalized once, after every clip and track change above.
                        project5.normalize();
                        return unit;
                    }
                    // Reached only when no visual, non-caption track exists.
                    return unit;
                }
                case 22: {
                    ObjectRef ref2 = (ObjectRef) first;
                    String suffix = (String) second;
                    // Reads the key "hsl.<element>.<suffix>" from the clip's adjust-color effect.
                    // For example, element "red" with suffix "sat" reads "hsl.red.sat". A missing
                    // key returns 0.
                    Float f2 = TimelineEditorActivity.getOrCreateAdjustColor((Clip) third).params
                            .get("hsl." + ref2.element + "." + suffix);
                    return f2 != null ? f2.floatValue() : 0.0F;
                }
                case 23:
                    // Kind 23 is kept in its own method. It reads first, second and third the same
                    // way the inline branches do.
                    return applyStyleToClips();
                case 24: {
                    TimelineEditorActivity activity2 = (TimelineEditorActivity) first;
                    ObjectRef ref3 = (ObjectRef) second;
                    ObjectRef ref4 = (ObjectRef) third;
                    // The picker opens on the colour held in ref3. A SwitchingConsumer with code
                    // 28, holding both refs and the activity, receives the choice.
                    activity2.showColorPicker((String) ref3.element, new SwitchingConsumer(ref3, activity2, ref4, 28));
                    return unit;
                }
                case 25: {
                    // "React" in a TV comment's action sheet (ComposerHost.showCommentActions passes
                    // the activity, the fragment and the comment): the reaction sheet (UiCallback 2),
                    // whose chosen emoji toggles that reaction as a tapped reaction chip does (LoadAction 0).
                    LoadAction react = new LoadAction((ComposerHost) second, 0);
                    ChatSheets.showPicker((BaseActivity) first, emoji -> react.invoke(third, emoji));
                    return unit;
                }
                default: {
                    CameraStateHolder cameraStateHolder = (CameraStateHolder) first;
                    CameraFactory cameraFactory = (CameraFactory) second;
                    CameraGraphHolder cameraGraphHolder = (CameraGraphHolder) third;
                    Event2 config;
                    // The session config is read only while the camera state reports open.
                    // Otherwise config stays null and mode is 0.
                    if (((StateValue) cameraStateHolder.cameraState.getValue()).isOpen()) {
                        config = (Event2) cameraStateHolder.sessionConfig.getValue();
                    } else {
                        config = null;
                    }
                    int mode;
                    if (config != null) {
                        // Modes 0 and 1 pass through as they are.
                        mode = config.operatingMode;
                        if (mode == 1) {
                            mode = 1;
                        } else if (mode != 0) {
                            if (mode == 0 || mode == 1) {
                                Log.e("CXCP", "Custom operating mode " + mode + " conflicts with standard modes");
                                Checks.fail("kotlin.Unit");
                                return null;
                            }
                        } else {
                            mode = 0;
                        }
                    } else {
                        mode = 0;
                    }
                    // The parameter maps are read when this action runs, so the factory gets the
                    // holder's current values.
                    return cameraFactory.create(mode, config, false, cameraGraphHolder, null,
                            (Map) cameraStateHolder.parameters.getValue(), (Map) cameraStateHolder.extraParameters.getValue());
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves invoke as it came. Nothing is wrapped or
            // caught for recovery.
            throw rethrow(thrown);
        }
    }

    /**
     * Typed constructor for the caption-list branch (kind 15). Its slot order matches the casts in
     * that case.
     */
    public TaskSwitch(LinearLayout layout, TimelineEditorActivity activity, ObjectRef ref) {
        kind = 15;
        first = layout;
        second = activity;
        third = ref;
    }

    /**
     * Typed constructor for the template branch (kind 21). The title input goes into first even
     * though it is the last parameter, matching the casts in that case.
     */
    public TaskSwitch(TimelineEditorActivity activity, TimelineTemplate template, EditText titleInput) {
        kind = 21;
        second = activity;
        third = template;
        first = titleInput;
    }

    /**
     * General constructor. Nothing checks that i matches the types of the three objects, so a
     * mismatch shows up only as a cast failure when invoke runs.
     */
    public TaskSwitch(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is. The declared
        // return type lets invoke write throw rethrow(...) so the compiler accepts the branch as
        // ending.
        throw (T) thrown;
    }
}
