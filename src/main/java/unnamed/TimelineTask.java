/*
 * Packs several small callbacks into one Timer subclass that also implements ResultCallback9. Each
 * constructor records kind plus source, target and index, whose meanings change with kind. invoke
 * casts those values by kind, acts on its argument and returns KotlinUnit.INSTANCE from every
 * branch. run, the Timer entry point, does something only for kind 6. Kind 5 has no case of its
 * own and is handled by invoke's default branch, which places a crop centre at a named corner.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * One callback class serving five unrelated jobs, plus (kind 6) a screen tracker's engagement
 * timer; kind picks the branch in apply() and fixes how
 * source and target are cast, so a kind paired with the wrong objects fails with
 * ClassCastException.
 */
public final class TimelineTask extends Timer implements ResultCallback9 {
    public final int kind;
    public final Object source, target;
    /**
     * Holds a gift count for kind 0, a request id for kind 1, a value forwarded to SwitchTask for
     * kind 2, and a list position for the other kinds.
     */
    public final int index;

    /**
     * Takes its arguments in a different order from the other constructors: source first, kind
     * last.
     */
    public TimelineTask(Object source, int index, Object target, int kind) {
        this.kind = kind;
        this.index = index;
        this.source = source;
        this.target = target;
    }

    /**
     * Kind 5; invoke has no case 5, so its default branch serves this constructor.
     */
    public TimelineTask(Pair2 dimensions, TimelineEditorActivity activity, int index) {
        this.kind = 5;
        this.source = dimensions;
        this.target = activity;
        this.index = index;
    }

    /** Kind 0: a live gift sent count times; action (may be null) gets the gift's chat message. */
    public TimelineTask(ResultCallback9 action, LiveGift gift, int count, int kind) {
        this.kind = kind;
        this.source = action;
        this.target = gift;
        this.index = count;
    }

    /**
     * The caller chooses kind, and the callback becomes source.
     */
    public TimelineTask(SelectionCallback callback, Object target, int index, int kind) {
        this.kind = kind;
        this.source = callback;
        this.target = target;
        this.index = index;
    }

    /**
     * Kind 4: index selects the scale that invoke applies.
     */
    public TimelineTask(Pair2 dimensions, List scales, int index) {
        this.kind = 4;
        this.source = dimensions;
        this.target = scales;
        this.index = index;
    }

    /**
     * Kind 6: the engagement timer of a screen tracker; when it fires, the engagement time so far
     * is sent.
     */
    public TimelineTask(TimelineRenderer renderer, AnalyticsSettings settings, int index) {
        this.kind = 6;
        this.source = renderer;
        this.target = settings;
        this.index = index;
    }

    /** Kind 6: the timer fired. */
    @Override
    public final void run() {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes; for any
        // kind but 6 the timer does nothing.
        if (kind == 6) {
            ((TimelineRenderer) source).sendEngagement(android.os.SystemClock.elapsedRealtime(), false, false);
        }
    }

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        int index = this.index;
        Object target = this.target;
        Object source = this.source;

        switch (this.kind) {
            case 0:
                ResultCallback9 action = (ResultCallback9) source;
                LiveGift gift = (LiveGift) target;
                ((Integer) obj).getClass();
                if (action != null) {
                    action.invoke(GiftUi.createGiftMessage(gift, index));
                }
                return KotlinUnit.INSTANCE;
            case 1:
                SearchSuggestionsController controller = (SearchSuggestionsController) source;
                List<MentionCandidate> local = (List) target;
                List<ChatSearchHit> remoteResults = (List) obj;
                remoteResults.getClass();
                // A response whose id no longer matches controller.requestId is dropped, so an
                // older search can't replace newer suggestions.
                if (index == controller.requestId) {
                    // Keys are handles lowercased with Locale.ROOT. Local candidates go in first,
                    // and putIfAbsent keeps them over remote hits, in insertion order. For
                    // example, local [Ann] with remote [ann, Bob] gives Ann (the local entry),
                    // then Bob.
                    LinkedHashMap<String, MentionCandidate> merged = new LinkedHashMap<>();
                    for (MentionCandidate candidate : local) {
                        String key = candidate.handle.toLowerCase(Locale.ROOT);
                        key.getClass();
                        merged.put(key, candidate);
                    }
                    for (ChatSearchHit remoteHit : remoteResults) {
                        String key2 = remoteHit.handle.toLowerCase(Locale.ROOT);
                        key2.getClass();
                        merged.putIfAbsent(key2, new MentionCandidate(remoteHit.handle, remoteHit.photo, remoteHit.photoPos));
                    }
                    Collection<MentionCandidate> values = merged.values();
                    values.getClass();
                    // Only the first five merged entries are shown, and an empty merge hides the
                    // list.
                    List<MentionCandidate> finalResults = ListUtils.take((Iterable) values, 5);
                    if (finalResults.isEmpty()) {
                        controller.hide();
                    } else {
                        controller.showResults(finalResults);
                    }
                }
                return KotlinUnit.INSTANCE;
            case 2:
                List targetHandles = (List) source;
                ProfileActivity parentProfileActivity = (ProfileActivity) target;
                // The selected position comes from the argument, while index is passed to
                // SwitchTask unchanged.
                int selectedIndex = (Integer) obj;
                String ignored = ProfileActivity.TAG;
                String apiName = (String) ((Pair2) targetHandles.get(selectedIndex)).second;
                ProfileEventHandler historyListener = new ProfileEventHandler(parentProfileActivity, 7);
                apiName.getClass();
                ProfileApi.EXECUTOR.execute(new SwitchTask((Object) apiName, index, historyListener, 10));
                return KotlinUnit.INSTANCE;
            case 3:
                BiCallback onSelect = (BiCallback) source;
                ArrayList<AnimationPreset> presetsList = (ArrayList) target;
                ClipAnimation anim = (ClipAnimation) obj;
                int ignored2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                anim.getClass();
                String animId = presetsList.get(index).id;
                // The preset id "none" is passed as null; any other id is passed as-is.
                onSelect.invoke(anim, !Intrinsics.areEqual(animId, "none") ? animId : null);
                return KotlinUnit.INSTANCE;
            case 4:
                Pair2<Integer, Integer> canvasDims = (Pair2) source;
                List<Float> scales = (List) target;
                OffsetSettings baseSettings = (OffsetSettings) obj;
                int ignored3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                baseSettings.getClass();
                // Only the scale is changed; every other setting on the object stays as it was.
                baseSettings.scale = scales.get(index);
                return KotlinUnit.INSTANCE;
            default:
                Pair2<Integer, Integer> outputDims = (Pair2) source;
                TimelineEditorActivity editorInstance = (TimelineEditorActivity) target;
                OffsetSettings gridSettings = (OffsetSettings) obj;
                int ignored4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                gridSettings.getClass();
                int outW = outputDims.first, outH = outputDims.second;
                Project project = editorInstance.project;
                if (project == null) {
                    Checks.throwUninitialized("project");
                    throw null;
                }
                ProjectCanvas activeCanvas = project.canvas;

                // fitCrop returns the crop's width and height as fractions of the canvas.
                Pair2<Float, Float> layoutRatio = LayoutMath.fitCrop(gridSettings, outW, outH, activeCanvas.width, activeCanvas.height);
                float layoutWidthFraction = layoutRatio.first, layoutHeightFraction = layoutRatio.second;

                float boundMargin = 0.03f;
                float centeringOffset = layoutWidthFraction / 2f;
                // These bounds keep the whole crop 3% inside each edge; a width fraction of 0.4
                // gives minX 0.23 and maxX 0.77. Above 0.94, the minimum passes the maximum.
                float lbMinX = boundMargin + centeringOffset;
                float lbMaxX = 1f - boundMargin - centeringOffset;
                float lbMinY = boundMargin + layoutHeightFraction / 2f;
                float lbMaxY = 1f - boundMargin - layoutHeightFraction / 2f;

                // Any key other than the four corners leaves the centre at 0.5, 0.5.
                float autoCenterX = 0.5f, autoCenterY = 0.5f;
                String directionKey = (String) CropUtils.positions.get(index);
                // A null entry at index throws NullPointerException here.
                directionKey.getClass();
                switch (directionKey) {
                    case "bl":
                        autoCenterX = lbMinX;
                        autoCenterY = lbMaxY;
                        break;
                    case "br":
                        autoCenterX = lbMaxX;
                        autoCenterY = lbMaxY;
                        break;
                    case "tl":
                        autoCenterX = lbMinX;
                        autoCenterY = lbMinY;
                        break;
                    case "tr":
                        autoCenterX = lbMaxX;
                        autoCenterY = lbMinY;
                        break;
                }
                gridSettings.cx = autoCenterX;
                gridSettings.cy = autoCenterY;
                return KotlinUnit.INSTANCE;
        }
    }
}
