/*
 * A one-argument callback that runs one of seven chat or editor actions, chosen by caseId, using
 * up to five objects captured at construction plus the argument passed to invoke. The general
 * constructor takes the case number last, and the three others fix cases 4, 5 and 6 and put their
 * arguments in the slots those branches read. invoke casts each slot to the type its branch
 * expects and returns the shared unit value whenever it completes, so a mismatch between
 * constructor and case fails with ClassCastException.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EditorActionCallback implements ResultCallback9 {
    /**
     * Values 0 to 5 select a branch, and 6 or any other value runs the default, which builds the
     * info rows.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public EditorActionCallback(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, int caseId) {
        this.caseId = caseId;
        this.first = arg0;
        this.second = arg1;
        this.third = arg2;
        this.fourth = arg3;
        this.fifth = arg4;
    }

    /**
     * Slots are filled in the order case 4 reads them: labels, clip, mask, activity, state ref.
     */
    public EditorActionCallback(ArrayList labels, Clip clip, MaskLayer mask, TimelineEditorActivity timelineEditorActivity, ObjectRef ref) {
        this.caseId = 4;
        List effects = VisualEffects.EFFECTS;
        this.first = labels;
        this.second = clip;
        this.third = mask;
        this.fourth = timelineEditorActivity;
        this.fifth = ref;
    }

    /**
     * The two render refs go in the first and second slots, the clip in the third, the activity in
     * the fourth and the state ref in the fifth, as case 5 expects.
     */
    public EditorActionCallback(Clip clip, ObjectRef ref, ObjectRef ref2, TimelineEditorActivity timelineEditorActivity, ObjectRef ref3) {
        this.caseId = 5;
        this.first = ref;
        this.second = ref2;
        this.third = clip;
        this.fourth = timelineEditorActivity;
        this.fifth = ref3;
    }

    /**
     * hook is stored in the third slot and tagList in the fourth, swapped from the parameter
     * order, which is where the default branch reads them.
     */
    public EditorActionCallback(String title, String description, List tagList, String hook, TimelineEditorActivity timelineEditorActivity) {
        this.caseId = 6;
        this.first = title;
        this.second = description;
        this.fourth = tagList;
        this.third = hook;
        this.fifth = timelineEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (this.caseId) {
            case 0: {
                IntHolder firstCounter = (IntHolder) first;
                IntHolder secondCounter = (IntHolder) second;
                IntHolder thirdCounter = (IntHolder) third;
                List items = (List) fourth;
                ChatThreadActivity target = (ChatThreadActivity) fifth;
                ChatStartResult result = (ChatStartResult) obj;
                // Only the result's success flag is forwarded, with the three counters, the list
                // and the activity.
                ChatThreadActivity.onSendStep(firstCounter, secondCounter, thirdCounter, items, target, result.success);
                return unit;
            }
            case 1: {
                IntHolder remaining = (IntHolder) first;
                IntHolder loaded = (IntHolder) second;
                ArrayList failed = (ArrayList) third;
                String handle = (String) fourth;
                RoomThreadActivity activity = (RoomThreadActivity) fifth;
                ChatStartResult res = (ChatStartResult) obj;
                SimpleDateFormat dateFormat = RoomThreadActivity.dateFormat;
                // Each result counts remaining down, and the summary is shown only when it reaches
                // exactly zero, so remaining has to start at the number of invites sent.
                remaining.value--;
                if (res.success) {
                    loaded.value++;
                } else {
                    // Failed handles are kept with an @ prefix for the message.
                    failed.add("@" + handle);
                }
                if (remaining.value == 0) {
                    boolean empty = failed.isEmpty();
                    int count = loaded.value;
                    // With three invites where two succeed and @x fails, the toast reads "Invited
                    // 2 — couldn't invite @x"; if all three fail it lists all of them after
                    // "Couldn't invite"; one success with no failures reads "Invited 1 person".
                    BiometricLoginHelper.showToast(activity,
                            empty ? "Invited " + count + " " + (count == 1 ? "person" : "people")
                            : count == 0 ? "Couldn't invite ".concat(ListUtils.joinToString(failed, ", ", null, null, null, 62))
                            : "Invited " + count + " \u2014 couldn't invite " + ListUtils.joinToString(failed, ", ", null, null, null, 62));
                    // The activity is refreshed once, after the last result arrives.
                    activity.refresh();
                }
                return unit;
            }
            case 2: {
                TrimTimelineView trimView = (TrimTimelineView) first;
                TextView tvInfo = (TextView) second;
                Clip clip = (Clip) third;
                ArrayList rampPresetNames = (ArrayList) fourth;
                ObjectRef ref = (ObjectRef) fifth;
                Pair2 range = (Pair2) obj;
                TimelineEditorActivity.updateSelectionLabel(trimView, tvInfo, clip, rampPresetNames, ref);
                return unit;
            }
            case 3: {
                TimelineEditorActivity activity = (TimelineEditorActivity) first;
                ArrayList rampNames = (ArrayList) second;
                CurveEditView rampGraph = (CurveEditView) third;
                Clip clip = (Clip) fourth;
                TextView tvInfo = (TextView) fifth;
                int selected = (Integer) obj;
                List points;
                // Index 0 is the "off" entry, so presets are looked up at selected - 1 while names
                // use selected directly; choosing 2 applies PRESETS[1] and labels it with
                // rampNames[2].
                if (selected == 0) {
                    points = EmptyList.INSTANCE;
                } else {
                    int modeFlag = TimelineEditorActivity.modeFlag;
                    points = Curves.PRESETS.get(selected - 1).points;
                }
                EditHistory history = activity.history;
                if (history == null) {
                    NullChecks.throwUninitialized("history");
                    throw null;
                }
                String label = selected == 0 ? "Ramp off" : "Ramp " + rampNames.get(selected);
                Project project = activity.project;
                if (project == null) {
                    NullChecks.throwUninitialized("project");
                    throw null;
                }
                SpeedRampEdit edit = new SpeedRampEdit(activity, clip, points);
                // The before-state JSON has to be taken before apply runs, so the history entry
                // holds the project as it was before and after the ramp change.
                String before = ProjectJson.projectToJson(project).toString();
                edit.apply();
                history.push(new HistoryEntry(label, before, ProjectSnapshots.capture(project)));
                // Playback and inspector may be absent and are skipped; history, project, audio
                // preview, preview and timeline must exist or this throws.
                PlaybackController playback = activity.playback;
                if (playback != null) {
                    playback.refresh();
                }
                AudioPreview audioPreview = activity.audioPreview;
                if (audioPreview == null) {
                    NullChecks.throwUninitialized("audioPreview");
                    throw null;
                }
                audioPreview.refresh();
                TimelinePreviewView preview = activity.preview;
                if (preview == null) {
                    NullChecks.throwUninitialized("preview");
                    throw null;
                }
                preview.invalidatePreview();
                View timeline = activity.timeline;
                if (timeline == null) {
                    NullChecks.throwUninitialized("timeline");
                    throw null;
                }
                timeline.invalidate();
                TimelineRefresher inspector = activity.inspector;
                if (inspector != null) {
                    inspector.refresh();
                }
                activity.updateControls();
                TimelineEditorActivity.showClipInfo(clip, tvInfo, activity);
                // The graph and the speed slider are read back from the clip after the edit so
                // they show its new ramp and speed.
                rampGraph.setPoints(clip.ramp);
                com.google.android.material.slider.Slider speedSlider = activity.speedSlider;
                if (speedSlider != null) {
                    speedSlider.setValue(NumberUtils.snap(clip.speed, 0.1F, 8.0F, 0.05F));
                }
                return unit;
            }
            case 4: {
                ArrayList presetNames = (ArrayList) first;
                Clip clip = (Clip) second;
                List effects = VisualEffects.EFFECTS;
                MaskLayer mask = (MaskLayer) third;
                TimelineEditorActivity activity = (TimelineEditorActivity) fourth;
                ObjectRef state = (ObjectRef) fifth;
                int selected = (Integer) obj;
                int modeFlag = TimelineEditorActivity.modeFlag;
                // The history label is "Mask off" for index 0 and otherwise the preset name plus "
                // mask"; the mask change itself is done by the DeferredAction2 built from clip,
                // index and mask.
                TimelineEditorActivity.commitHistoryEdit(activity, state,
                        selected == 0 ? "Mask off" : presetNames.get(selected) + " mask",
                        new DeferredAction2(clip, selected, mask));
                return unit;
            }
            case 5: {
                        ObjectRef renderToggleRef = (ObjectRef) first;
                ObjectRef renderSwatchesRef = (ObjectRef) second;
                Clip clip = (Clip) third;
                TimelineEditorActivity activity = (TimelineEditorActivity) fourth;
                ObjectRef state = (ObjectRef) fifth;
                String colorText = (String) obj;
                int modeFlag = TimelineEditorActivity.modeFlag;
                Map params = TimelineEditorActivity.keyEffectOf(clip).params;
                float[] hsv = new float[3];
                Object parsed;
                try {
                    // The colour text is parsed with a single leading #, and any parse error is
                    // caught as a Failure instead of propagating.
                    parsed = Color.parseColor("#".concat(Strings.removePrefix(colorText, "#")));
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                // Falls back to green when the text is not a colour
                Integer fallback = -16711936;
                // Only the hue is stored: "#ff0000" gives hue 0 and "#00ff00" gives 120, and
                // saturation and value are dropped.
                Color.colorToHSV(((Number) (parsed instanceof Failure ? fallback : parsed)).intValue(), hsv);
                params.put("hue", hsv[0]);
                // Applies the change and records it as "Key colour", then re-renders the toggle
                // and swatches; both refs must already be filled or this throws.
                TimelineEditorActivity.applyKeyChange(activity);
                TimelineEditorActivity.commitKeyEdit(clip, activity, state, "Key colour");
                Object renderToggle = renderToggleRef.element;
                if (renderToggle == null) {
                    NullChecks.throwUninitialized("renderToggle");
                    throw null;
                }
                ((Action2) renderToggle).invoke();
                Object renderSwatches = renderSwatchesRef.element;
                if (renderSwatches == null) {
                    NullChecks.throwUninitialized("renderSwatches");
                    throw null;
                }
                ((Action2) renderSwatches).invoke();
                return unit;
            }
            default: {
                Pair2[] titleActions = new Pair2[2];
                String headline = (String) first;
                String description = (String) second;
                List tagList = (List) fourth;
                String hook = (String) third;
                TimelineEditorActivity activity = (TimelineEditorActivity) fifth;
                LinearLayout row = (LinearLayout) obj;
                int modeFlag = TimelineEditorActivity.modeFlag;
                // Builds four rows in this order: Title, Caption, Hashtags and Voiceover script,
                // each with its own action buttons.
                InfoRowAction addAsText = new InfoRowAction(activity, headline, 0);
                titleActions[0] = new Pair2("Add as text", addAsText);
                InfoRowAction copyTitle = new InfoRowAction(headline, activity, 1);
                titleActions[1] = new Pair2("Copy", copyTitle);
                TimelineEditorActivity.addInfoRow(row, activity, "Title", headline, ListUtils.listOf(titleActions));
                InfoRowAction copyCaption = new InfoRowAction(description, activity, 2);
                TimelineEditorActivity.addInfoRow(row, activity, "Caption", description,
                        ListUtils.singletonList(new Pair2("Copy", copyCaption)));
                // Tags are joined with single spaces, so ["#a", "#b"] becomes "#a #b", and that
                // text is both shown and copied.
                String tagText = ListUtils.joinToString((Iterable) tagList, " ", null, null, null, 62);
                InfoRowAction copyTags = new InfoRowAction(tagText, activity, 1);
                Pair2 copyTagsAction = new Pair2("Copy", copyTags);
                // "Copy all" receives the description and the raw tag list, not the joined text.
                TaskSwitch copyAll = new TaskSwitch(description, tagList, activity, 17);
                TimelineEditorActivity.addInfoRow(row, activity, "Hashtags", tagText,
                        ListUtils.listOf(new Pair2[]{copyTagsAction, new Pair2("Copy all", copyAll)}));
                InfoRowAction speak = new InfoRowAction(activity, hook, 3);
                Pair2 speakAction = new Pair2("Speak it", speak);
                InfoRowAction copyScript = new InfoRowAction(hook, activity, 4);
                TimelineEditorActivity.addInfoRow(row, activity, "Voiceover script", hook,
                        ListUtils.listOf(new Pair2[]{speakAction, new Pair2("Copy", copyScript)}));
                return unit;
            }
        }
    }
}
