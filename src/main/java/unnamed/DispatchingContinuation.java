/*
 * Packs up to four captured objects and an int label into one callback whose invoke runs one of
 * eleven UI or storage actions, chosen by the label. Each constructor fixes the label and which
 * captured value goes into which slot. invoke casts the slots back to the types its branch
 * expects, so a slot holding the wrong type fails with ClassCastException. Branches 1 to 10 read
 * the argument as a result, throwable, list or int index and return KotlinUnit.INSTANCE; branch 0
 * edits a MutablePreferences and returns null. Any exception, checked or not, is rethrown
 * unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.sella.SellaSettingsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class DispatchingContinuation implements ResultCallback9 {
    /**
     * The four slots are untyped, and what each holds depends on label; for label 5, target holds
     * the Context and payload holds the query string.
     */
    public final Object host;
    public final Object payload;
    public final Object target;
    public final Object callback;
    /**
     * Selects the branch in invoke. Values 0 to 9 have their own cases, and every other value,
     * including the 10 set by the crop constructor, runs the default branch.
     */
    public final int label;

    /**
     * Captures the arguments for the clip-update branch, label 9, in parameter order.
     */
    public DispatchingContinuation(Function2 block, ArrayList items, Clip clip, TimelineEditorActivity activity) {
        this.label = 9;
        this.host = block;
        this.payload = items;
        this.target = clip;
        this.callback = activity;
    }

    @Override
    public final Object invoke(Object var1) {
        try {
            switch (this.label) {
                case 0: {
                    // Records entryId under the group named by groupKey and keeps COUNT_KEY and
                    // LAST_ENTRY_KEY in step with that change.
                    RecentEntriesStore store = (RecentEntriesStore) this.host;
                    String entryId = (String) this.payload;
                    String groupName = (String) this.target;
                    PreferenceKey groupKey = (PreferenceKey) this.callback;
                    MutablePreferences mutablePreferences = (MutablePreferences) var1;
                    Long zero = 0L;
                    String lastEntryId = (String) PreferenceUtils.getOrDefault(mutablePreferences, RecentEntriesStore.LAST_ENTRY_KEY, "");
                    // When entryId is already the last recorded id, only its group can change, and
                    // the count and last id are left as they are.
                    if (lastEntryId.equals(entryId)) {
                        PreferenceKey currentGroupKey = store.findGroupKey(mutablePreferences, entryId);
                        // Nothing is written when the entry belongs to no group, or to a group
                        // whose key value equals groupName.
                        if (currentGroupKey != null && !currentGroupKey.value.equals(groupName)) {
                            synchronized (store) {
                                store.removeEntry(mutablePreferences, entryId);
                                // The stored set is copied into a new HashSet before the add, so
                                // the collection read from the preferences is never changed in
                                // place.
                                Collection groupEntries = (Collection) PreferenceUtils.getOrDefault(mutablePreferences, groupKey, new HashSet<>());
                                HashSet entries = new HashSet<>(groupEntries);
                                entries.add(entryId);
                                mutablePreferences.setUnchecked(groupKey, entries);
                            }
                        }
                    } else {
                        PreferenceKey existingGroupKey = store.findGroupKey(mutablePreferences, entryId);
                        boolean isNewEntry = existingGroupKey == null;
                        PreferenceKey countKey = RecentEntriesStore.COUNT_KEY;
                        long entryCount = (Long) PreferenceUtils.getOrDefault(mutablePreferences, countKey, zero);
                        // Eviction runs only when a new entry would bring the count to exactly 30.
                        // For example, with count 29 and a new id, one entry is dropped,
                        // entryCount becomes 28, and the final write stores 29, so the count stays
                        // at 29.
                        if (isNewEntry && entryCount + 1L == 30L) {
                            // Limit reached: drop the lowest-sorted entry across all groups
                            synchronized (store) {
                                // The count is read again inside the lock before it is
                                // decremented.
                                long size = (Long) PreferenceUtils.getOrDefault(mutablePreferences, countKey, zero);
                                String oldestGroupName = "";
                                Set oldestEntries = new HashSet<>();
                                String oldestEntry = null;
                                // Scans every Set-valued preference. A candidate replaces the
                                // current pick only when it sorts strictly lower, so among equal
                                // strings the first one seen wins, and the pick's group name and
                                // set are remembered for the removal.
                                for (Map.Entry entry : (Set<Map.Entry>) mutablePreferences.asMap().entrySet()) {
                                    if (entry.getValue() instanceof Set) {
                                        Set entryValue = (Set) entry.getValue();
                                        for (String candidate : (Set<String>) entryValue) {
                                            if (oldestEntry != null && oldestEntry.compareTo(candidate) <= 0) {
                                                continue;
                                            }
                                            oldestGroupName = ((PreferenceKey) entry.getKey()).value;
                                            oldestEntry = candidate;
                                            oldestEntries = entryValue;
                                        }
                                    }
                                }
                                // Writes back a copy of that group's set without the chosen entry,
                                // under a key rebuilt from the remembered group name.
                                HashSet remainingEntries = new HashSet<>(oldestEntries);
                                remainingEntries.remove(oldestEntry);
                                mutablePreferences.setUnchecked(new PreferenceKey(oldestGroupName), remainingEntries);
                                entryCount = size - 1L;
                                mutablePreferences.set(RecentEntriesStore.COUNT_KEY, entryCount);
                            }
                        }
                        // Count rises by one only when entryId was not already stored in a group.
                        if (!isNewEntry) {
                            synchronized (store) {
                                store.removeEntry(mutablePreferences, entryId);
                            }
                        }
                        // Adds to a copy of the current group set and writes it back; because
                        // HashSet ignores a duplicate id, re-adding to the same group leaves one
                        // copy.
                        Collection groupEntries = (Collection) PreferenceUtils.getOrDefault(mutablePreferences, groupKey, new HashSet<>());
                        HashSet entries = new HashSet<>(groupEntries);
                        entries.add(entryId);
                        mutablePreferences.setUnchecked(groupKey, entries);
                        // For an entry that was already stored, the count is written back
                        // unchanged.
                        mutablePreferences.set(RecentEntriesStore.COUNT_KEY, isNewEntry ? entryCount + 1L : entryCount);
                        // LAST_ENTRY_KEY is written last, so a following call with the same id
                        // takes the short path above.
                        mutablePreferences.set(RecentEntriesStore.LAST_ENTRY_KEY, entryId);
                    }
                    return null;
                }
                // Picker callback: restores the view to enabled and fully opaque, passes the
                // chosen item wrapped with 1 to the optional result callback, then closes the
                // sheet.
                case 1: {
                    TextView view = (TextView) this.host;
                    ResultCallback9 resultCallback = (ResultCallback9) this.payload;
                    PickerItem item = (PickerItem) this.target;
                    Dialog dialog = (BottomSheetDialog) this.callback;
                    view.setEnabled(true);
                    view.setAlpha(1.0F);
                    if (resultCallback != null) {
                        resultCallback.invoke(PickerResult.create(item, 1));
                    }
                    dialog.dismiss();
                    return KotlinUnit.INSTANCE;
                }
                case 2: {
                    Dialog dialog = (BottomSheetDialog) this.host;
                    TextView view = (TextView) this.payload;
                    ViewGroup container = (LinearLayout) this.target;
                    Activity activity = (Activity) this.callback;
                    List supporters = (List) var1;
                    // Results that arrive after the sheet is dismissed are dropped. A null list
                    // shows a load-failure text and an empty list a no-gifts text; in both cases
                    // only the status text changes and any existing rows stay.
                    if (dialog.isShowing()) {
                        if (supporters == null) {
                            view.setText("Couldn't load supporters.");
                        } else if (supporters.isEmpty()) {
                            view.setText("No gifts yet in this LIVE.");
                        } else {
                            // Old rows are cleared first so a repeated result does not duplicate
                            // them.
                            container.removeAllViews();
                            for (LeaderboardEntry supporter : (List<LeaderboardEntry>) supporters) {
                                container.addView(SupporterViews.createRow(activity, supporter, new ActionListener(25, dialog)));
                            }
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 3: {
                    SellaSettingsActivity activity = (SellaSettingsActivity) this.host;
                    OptionGroup group = (OptionGroup) this.payload;
                    LinearLayout container = (LinearLayout) this.target;
                    OptionViewState viewState = (OptionViewState) this.callback;
                    // var1 is the position picked in group.options. The chosen option's id is
                    // stored on the activity before bindOptions is called with that activity, so
                    // the call receives the new id.
                    int intValue = (Integer) var1;
                    int stability = SellaSettingsActivity.DEFAULT_FLAG;
                    activity.selectedOptionId = group.options.get(intValue).id;
                    SellaSettingsActivity.bindOptions(container, viewState, group, activity);
                    return KotlinUnit.INSTANCE;
                }
                case 4: {
                    RequestProcessor processor = (RequestProcessor) this.host;
                    ResultSource source = (ResultSource) this.payload;
                    PendingRequest request = (PendingRequest) this.target;
                    RequestTarget requestTarget = (RequestTarget) this.callback;
                    Throwable e = (Throwable) var1;
                    // A StatusException with code 3 relaunches the request through
                    // RetryRequestCoroutine on the processor's scope and leaves the deferred
                    // pending. Any other outcome settles it: no throwable completes it with the
                    // source's result, a CancellationException cancels it, and anything else fails
                    // it.
                    if (e instanceof StatusException && ((StatusException) e).code == 3) {
                        AsyncRunner2.launch(processor.context.scope, null, null, new RetryRequestCoroutine(processor, requestTarget, request, null), 3);
                    } else {
                        CompletionSource deferred = request.deferred;
                        if (e != null) {
                            if (e instanceof CancellationException) {
                                deferred.cancel((CancellationException) e);
                            } else {
                                deferred.completeExceptionally(e);
                            }
                        } else {
                            deferred.complete(source.getResult());
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 5: {
                    Activity activity = (BaseActivity) this.host;
                    Context context = (Context) this.target;
                    String query = (String) this.payload;
                    MultiTypeListAdapter2 adapter = (MultiTypeListAdapter2) this.callback;
                    List profiles = (List) var1;
                    // Nothing is done once the activity is finishing or destroyed, so neither the
                    // cache write nor the adapter update follows a closed screen.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        ExecutorService executor = ChatCache.executor;
                        // The cache key uses the query lowercased with Locale.ROOT, so it does not
                        // depend on the device language; for example, the query "Anna" gives
                        // "suggested:anna".
                        String normalizedQuery = query.toLowerCase(Locale.ROOT);
                        String cacheKey = "suggested:".concat(normalizedQuery);
                        Iterable iterable = (Iterable) profiles;
                        int capacity = ListUtils.sizeHint(iterable, 10);
                        ArrayList cached = new ArrayList<>(capacity);
                        for (SuggestedPerson profile : (Iterable<SuggestedPerson>) iterable) {
                            // Each profile is reduced to four fields. JSONObject.put can throw the
                            // checked JSONException, which the outer catch passes on through
                            // rethrow.
                            cached.add(new JSONObject().put("handle", profile.handle).put("photoThumbUrl", profile.photoThumbUrl)
                                    .put("photoPos", profile.photoPos).put("followerCount", profile.followerCount));
                        }
                        ChatCache.saveBatchAsync(context, cacheKey, cached, 60, new CacheCallback(25));
                        ArrayList items = (ArrayList) adapter.items;
                        // The adapter's list is replaced and redrawn only when its contents differ
                        // from the new profiles, which avoids a full refresh for an identical
                        // result.
                        if (!profiles.equals(items)) {
                            items.clear();
                            items.addAll((Collection) profiles);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 6: {
                    Clip clip = (Clip) this.host;
                    ObjectRef snapshotRef = (ObjectRef) this.payload;
                    TimelineEditorActivity activity = (TimelineEditorActivity) this.target;
                    Object binding = this.callback;
                    // var1 is the index of the volume point to delete, counted in the sorted order
                    // of the track's keys.
                    int intValue = (Integer) var1;
                    int stability = TimelineEditorActivity.STABILITY_FLAGS;
                    List tracks = clip.keyframes;
                    Iterator iterator = ((Iterable) tracks).iterator();
                    Object candidate;
                    // Finds the first keyframe track whose property is "audio.volume". candidate
                    // is null when none matches, and the branch then does nothing.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Intrinsics.areEqual(((KeyframeTrack) candidate).property, "audio.volume"));
                    KeyframeTrack volumeTrack = (KeyframeTrack) candidate;
                    if (volumeTrack != null) {
                        ArrayList points = volumeTrack.keys;
                        if (points.size() > 1) {
                            // Keys are sorted with KeyframeComparator before the index is applied,
                            // so the index counts in that order; lists of zero or one key skip the
                            // sort.
                            ListUtils.sortWith(points, new KeyframeComparator(22));
                        }
                        // Indexes out of range, including negative ones, are ignored and history
                        // is not touched.
                        if (intValue >= 0 && intValue < points.size()) {
                            // The undo snapshot is the one held in snapshotRef if present,
                            // otherwise a copy taken now. Either way it is taken before the
                            // removal, so it still contains the point.
                            List before = (List) snapshotRef.element;
                            if (before == null) {
                                ClipAnimator animator = ClipAnimator.INSTANCE;
                                before = ClipAnimator.copyTracks(clip);
                            }
                            points.remove(intValue);
                            // A track left with no keys is removed from the clip entirely.
                            if (points.isEmpty()) {
                                tracks.remove(volumeTrack);
                            }
                            EditHistory history = activity.history;
                            // throwUninitialized throws; the throw null after it only ends the
                            // branch for the compiler. The same pattern follows for timeline and
                            // dlg.
                            if (history == null) {
                                Intrinsics.throwUninitialized("history");
                                throw null;
                            }
                            String clipId = clip.id;
                            ClipAnimator animator = ClipAnimator.INSTANCE;
                            // The after snapshot is copied after the removal. snapshotRef is then
                            // cleared, so a later edit starts a fresh snapshot.
                            ArrayList after = ClipAnimator.copyTracks(clip);
                            history.push(new UndoableEdit(clipId, before, after, "Remove volume point"));
                            snapshotRef.element = null;
                            TimelineEditorActivity.bindClip(binding, clip);
                            activity.refreshTimeline();
                            View timeline = activity.timeline;
                            if (timeline == null) {
                                Intrinsics.throwUninitialized("timeline");
                                throw null;
                            }
                            timeline.invalidate();
                            Toast.makeText(activity, "Volume point removed", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 7: {
                    List presets = StylePresets.ALL;
                    TextPayload styleState = (TextPayload) this.host;
                    Clip clip = (Clip) this.payload;
                    ObjectRef dialogRef = (ObjectRef) this.target;
                    TimelineEditorActivity activity = (TimelineEditorActivity) this.callback;
                    int intValue = (Integer) var1;
                    int stability = TimelineEditorActivity.STABILITY_FLAGS;
                    // Picks the preset at position var1 of StylePresets.ALL.
                    StylePreset preset = (StylePreset) StylePresets.ALL.get(intValue);
                    // Applying the preset must not change the state's name
                    String name = styleState.presetName;
                    preset.applier.invoke(styleState);
                    styleState.presetName = name;
                    ClipStyle style = clip.style;
                    // styleId holds the preset's id after the assignment. If that id is non-null
                    // and the clip's durationMs is 0 or negative, the duration is set to 600000.
                    String styleId = style.styleId = preset.styleId;
                    style.styleParams = preset.styleParams;
                    if (styleId != null && style.durationMs <= 0L) {
                        style.durationMs = 600000L;
                    }
                    TimelineEditorActivity.applyClipStyle(activity);
                    // dialogRef must hold the dialog before this runs; an empty ref throws before
                    // onStyleApplied is reached.
                    Object dialog = dialogRef.element;
                    if (dialog == null) {
                        Intrinsics.throwUninitialized("dlg");
                        throw null;
                    }
                    ((Dialog) dialog).dismiss();
                    activity.onStyleApplied();
                    return KotlinUnit.INSTANCE;
                }
                case 8: {
                    ObjectRef mediaType = (ObjectRef) this.host;
                    ObjectRef sourceLabel = (ObjectRef) this.payload;
                    ObjectRef loadedMedia = (ObjectRef) this.target;
                    ShareHelper library = ShareHelper.typeTwo;
                    TimelineEditorActivity activity = (TimelineEditorActivity) this.callback;
                    int intValue = (Integer) var1;
                    int stability = TimelineEditorActivity.STABILITY_FLAGS;
                    // var1 maps 0, 1 and 2 to "video", "photo" and "audio". For example, 1 sets
                    // mediaType to "photo" and sourceLabel to "From posts", while 0 or 2 give
                    // "All".
                    mediaType.element = ListUtils.listOf(new String[]{"video", "photo", "audio"}).get(intValue);
                    sourceLabel.element = intValue == 1 ? "From posts" : "All";
                    // The media index is reloaded for the activity on every choice, and the
                    // picker, if set, is then invoked.
                    loadedMedia.element = library.loadIndex(activity);
                    FontSet mediaPicker = activity.mediaPicker;
                    if (mediaPicker != null) {
                        mediaPicker.invoke();
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 9: {
                    Function2 block = (Function2) this.host;
                    ArrayList items = (ArrayList) this.payload;
                    Clip clip = (Clip) this.target;
                    TimelineEditorActivity activity = (TimelineEditorActivity) this.callback;
                    int intValue = (Integer) var1;
                    // Updates the clip with a ClipTransform built from the captured block and
                    // items, the chosen index and 3.
                    TimelineEditorActivity.updateClip(clip, activity, new ClipTransform(block, items, intValue, 3));
                    return KotlinUnit.INSTANCE;
                }
                default: {
                    // Reached for label 10 and for any label outside 0 to 9. Applies a "Crop" edit
                    // to the clip using the captured option, the options list and the picked
                    // index.
                    TimelineEditorActivity activity = (TimelineEditorActivity) this.host;
                    Clip clip = (Clip) this.payload;
                    List cropOptions = CropOptions.ALL;
                    CropOption cropOption = (CropOption) this.target;
                    List options = (List) this.callback;
                    int intValue = (Integer) var1;
                    int stability = TimelineEditorActivity.STABILITY_FLAGS;
                    activity.applyClipEdit(clip, "Crop", new ClipTransform(cropOption, options, intValue));
                    return KotlinUnit.INSTANCE;
                }
            }
        } catch (Throwable e) {
            // rethrow never returns. Writing throw before the call lets the compiler treat the
            // catch as ending the method.
            throw rethrow(e);
        }
    }

    /**
     * Label 5. The Context goes into target and the query into payload, which are the slots case 5
     * reads them from.
     */
    public DispatchingContinuation(BaseActivity activity, Context context, String query, MultiTypeListAdapter2 adapter) {
        this.label = 5;
        this.host = activity;
        this.target = context;
        this.payload = query;
        this.callback = adapter;
    }

    /**
     * Label 7, for the style-preset branch.
     */
    public DispatchingContinuation(TextPayload styleState, Clip clip, ObjectRef dialogRef, TimelineEditorActivity activity) {
        this.label = 7;
        List presets = StylePresets.ALL;
        this.host = styleState;
        this.payload = clip;
        this.target = dialogRef;
        this.callback = activity;
    }

    /**
     * Label 10 has no case of its own, so this instance runs the default crop branch.
     */
    public DispatchingContinuation(TimelineEditorActivity activity, Clip clip, CropOption cropOption, List options) {
        this.label = 10;
        List cropOptions = CropOptions.ALL;
        this.host = activity;
        this.payload = clip;
        this.target = cropOption;
        this.callback = options;
    }

    /**
     * Generic form for any label. The caller must put into each slot an object of the type the
     * chosen branch casts it to.
     */
    public DispatchingContinuation(Object host, Object payload, Object target, Object callback, int tag) {
        this.label = tag;
        this.host = host;
        this.payload = payload;
        this.target = target;
        this.callback = callback;
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is, with no wrapper.
        throw (T) thrown;
    }
}
