/*
 * Packs seven unrelated two-argument callbacks into one Function2: kind picks the case, and the
 * three constructor objects serve as that case's captured values. Kinds 0 and 3 post progress text
 * to an activity's UI thread. Kinds 1 and 4 build views inside the FrameLayout passed as value:
 * update notes with three buttons, and a recommendations list fed from cache and from a background
 * task. Kind 2 posts a rating and comment, kind 5 records an audio trim in the editor's history
 * and refreshes playback, and any other kind inserts an audio clip at the playhead. Every case
 * returns KotlinUnit.INSTANCE, and a mismatch between kind and arguments fails at that case's
 * first cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.chat.ShareReceiverActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.sella.SellaDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class UiActionHandler implements Function2 {
    /**
     * Values 0 to 5 each have a case; any other value falls through to the default audio-insert
     * case.
     */
    public final int kind;
    /**
     * first, second and third are untyped; each case casts them to its own types, so callers must
     * pass them in the order that case reads them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public UiActionHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object value, Object extra) {
    switch (kind) {
        case 0: {
            Activity activity = (Activity) first;
            ProgressBar bar = (ProgressBar) second;
            TextView statusText = (TextView) third;
            // value carries the progress as a Float and extra carries the status text; a null
            // value throws while unboxing.
            float progress = (Float) value;
            String status = (String) extra;
            // Null check on status before it is handed to the UI-thread task.
            status.getClass();
            // Bar, progress and text go to a Runnable that the activity runs on its UI thread, not
            // on the calling thread.
            activity.runOnUiThread(new ProgressTextUpdater(bar, progress, statusText, status));
            return KotlinUnit.INSTANCE;
        }
        case 1: {
            Activity activity = (MainActivity) first;
            UpdateInfo info = (UpdateInfo) second;
            SharedPreferences preferences = (SharedPreferences) third;
            ViewGroup container = (FrameLayout) value;
            Action2 action = (Action2) extra;
            boolean checked = MainActivity.installChecked;
            container.getClass();
            action.getClass();
            // Inflated with attachToRoot false and then added by hand, so sheet is the inflated
            // root, not the container.
            View sheet = activity.getLayoutInflater().inflate(R.layout.sheet_update_available, container, false);
            container.addView(sheet);
            ((TextView) sheet.findViewById(R.id.updVersion)).setText("MeetUp ".concat(info.version));
            ViewGroup notes = (LinearLayout) sheet.findViewById(R.id.updNotes);
            // Each notes line is trimmed, then passed through stripChars with the bullet, dash,
            // asterisk and space characters.
            Iterable lines = (Iterable) StringUtils.lines(info.notes);
            ArrayList bullets = new ArrayList(ListUtils.sizeHint(lines, 10));
            for (String line : (Iterable<String>) lines) {
                bullets.add(StringUtils.stripChars(StringUtils.trim(line).toString(), '\u2022', '-', '*', ' '));
            }
            ArrayList kept = new ArrayList();
            List keptView = kept;
            int count = bullets.size();
            int index = 0;
            // Entries left blank after stripping are dropped.
            while (index < count) {
                Object item = bullets.get(index);
                index++;
                if (!Strings.isBlank((String) item)) {
                    kept.add(item);
                }
            }
            // When no entry survives, one default line is shown instead, so the notes area always
            // has at least one row; keptView is the same list as kept.
            for (Iterator iterator = ((List) (kept.isEmpty() ? ListUtils.listOf("Fixes and performance improvements") : keptView)).iterator(); iterator.hasNext();) {
                String entry = (String) iterator.next();
                // Each entry becomes a row made of a 6 dp gradient dot, set 6 dp from the top and
                // 10 dp before the text, and a label of width 0 and weight 1, so the label fills
                // the remaining width.
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.TOP);
                layout.setPadding(0, Dimens.dpToPxFor(layout, 5), 0, Dimens.dpToPxFor(layout, 5));
                View dot = new View(activity);
                dot.setBackgroundResource(R.drawable.bg_gradient_circle);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Dimens.dpToPx(activity, 6), Dimens.dpToPx(activity, 6));
                params.topMargin = Dimens.dpToPx(activity, 6);
                params.setMarginEnd(Dimens.dpToPx(activity, 10));
                layout.addView(dot, params);
                TextView label = new TextView(activity);
                label.setText(entry);
                label.setTextSize(12.5f);
                label.setTextColor(label.getContext().getColor(R.color.ds_text_primary));
                label.setLineSpacing(0.0f, 1.15f);
                layout.addView(label, new LinearLayout.LayoutParams(0, -2, 1.0f));
                notes.addView(layout);
            }
            // All three buttons receive action; the update and don't-show listeners also receive
            // info, and only the don't-show listener gets preferences.
            sheet.findViewById(R.id.updUpdateBtn).setOnClickListener(new ClickActionListener(action, activity, info, 3));
            sheet.findViewById(R.id.updLaterBtn).setOnClickListener(new ActivityClickListener(10, action));
            sheet.findViewById(R.id.updDontShowBtn).setOnClickListener(new ClickActionListener(preferences, info, action));
            return KotlinUnit.INSTANCE;
        }
        case 2: {
            String path = (String) first;
            Pair2[] pairs = new Pair2[2];
            IntHolder holder = (IntHolder) second;
            SellaDetailActivity activity = (SellaDetailActivity) third;
            List fields = (List) value;
            Action2 action = (Action2) extra;
            int code = SellaDetailActivity.initMarker;
            fields.getClass();
            action.getClass();
            // action runs before the comment is read and the request is sent, so it never waits on
            // the post's result.
            action.invoke();
            ApiClient2 client = ApiClient2.INSTANCE;
            int rating = holder.value;
            // Only index 1 is read, so fields must hold at least two entries with an EditText at
            // index 1.
            Object commentField = fields.get(1);
            commentField.getClass();
            String comment = HashUtils.textOf((EditText) commentField);
            ActivityResponseHandler callback = new ActivityResponseHandler(activity, 4);
            path.getClass();
            comment.getClass();
            // The rating is sent as text: a holder value of 4 becomes the pair rating → "4", next
            // to comment, in the map posted to path.
            String ratingText = String.valueOf(rating);
            pairs[0] = new Pair2("rating", ratingText);
            pairs[1] = new Pair2("comment", comment);
            ApiClient2.postJsonAsync(path, MapFactory.mapOf(pairs), callback);
            return KotlinUnit.INSTANCE;
        }
        case 3: {
            ShareReceiverActivity activity = (ShareReceiverActivity) first;
            String fileName = (String) second;
            String target = (String) third;
            long sent = (Long) value;
            long total = (Long) extra;
            int marker = ShareReceiverActivity.initMarker;
            // Guard against a zero or negative total before dividing
            int percent = (int) (100L * sent / (total < 1L ? 1L : total));
            String status = StringHelpers.appendIntAndString(StringHelpers.buildFiveStrings("Uploading ", fileName, " \u2192 ", target, "  \u00b7  "), percent, "%");
            // The fraction uses the same clamp, so the example gives 0.25, and a total of 0
            // divides by 1 instead.
            long divisor = total < 1L ? 1L : total;
            activity.runOnUiThread(new StatusProgressTask(activity, status, (float) sent / divisor, 2));
            return KotlinUnit.INSTANCE;
        }
        case 4: {
            ProfileEventHandler handler = (ProfileEventHandler) first;
            String category = (String) second;
            BaseActivity activity = (BaseActivity) third;
            FrameLayout layout = (FrameLayout) value;
            Action2 action = (Action2) extra;
            layout.getClass();
            action.getClass();
            Context context = layout.getContext();
            // Every size is a dp value times the display density; at density 2.0 the handle is 72
            // × 8 px and the list is 920 px tall.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            int bottomPad = (int) (12.0f * density);
            column.setPadding(0, (int) (10.0f * density), 0, bottomPad);
            View handle = new View(context);
            handle.setBackgroundResource(R.drawable.bg_ds_drag_handle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (36.0f * density), (int) (4.0f * density));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.bottomMargin = (int) (14.0f * density);
            column.addView(handle, params);
            TextView title = new TextView(context);
            title.setText("Recommended for You");
            title.setTextColor(context.getColor(R.color.white));
            title.setTextSize(17.0f);
            title.setTypeface(FontDefaults.bold);
            int sidePad = (int) (18.0f * density);
            title.setPadding(sidePad, 0, sidePad, bottomPad);
            column.addView(title);
            RecyclerView recycler = new RecyclerView(context);
            recycler.setLayoutManager(new LinearLayoutManager(context));
            recycler.setVerticalScrollBarEnabled(false);
            MultiTypeListAdapter2 adapter = new MultiTypeListAdapter2(handler);
            recycler.setAdapter(adapter);
            column.addView(recycler, new LinearLayout.LayoutParams(-1, (int) (460.0f * density)));
            layout.addView(column);
            ActionDispatcher4 dispatcher = new ActionDispatcher4(13, activity, adapter);
            category.getClass();
            // Lowercasing with Locale.ROOT keeps the key independent of the device locale: "Music"
            // gives "suggested:music".
            String lower = category.toLowerCase(Locale.ROOT);
            lower.getClass();
            String key = "suggested:".concat(lower);
            ResultMapper mapper = new ResultMapper(24);
            // Two loads feed the same adapter: cached entries under the key via
            // ChatCache.fetchMessagesAsync, and a task on ApiClient.EXECUTOR that carries the
            // category.
            ChatCache.fetchMessagesAsync(context, key, new SwitchCallback(27, dispatcher, mapper));
            DispatchingContinuation continuation = new DispatchingContinuation(activity, context, category, adapter);
            ApiClient.EXECUTOR.execute(new ApiTask2(11, continuation, category));
            return KotlinUnit.INSTANCE;
        }
        case 5: {
            TimelineEditorActivity activity = (TimelineEditorActivity) first;
            Clip clip = (Clip) second;
            ObjectRef ref = (ObjectRef) third;
            ((Long) value).getClass();
            ((Long) extra).getClass();
            // The two Long arguments are only null-checked; what gets recorded comes from clip and
            // ref, and an unset project throws instead of continuing, as do history, audioPreview
            // and timeline below.
            Project project = activity.project;
            if (project == null) {
                Intrinsics.throwUninitializedPropertyAccessException("project");
                throw null;
            }
            // If the clip id is not found in the project, track stays null and no history entry is
            // recorded.
            LocatedClip located = SettingsKey.findLocation(project, clip.id);
            Track track;
            if (located != null) {
                track = located.track;
            } else {
                track = null;
            }
            // The edit records ref.element as the first ClipRange, and the clip's current track
            // id, start, end and source in and out as the second.
            ClipRange range = (ClipRange) ref.element;
            if (range != null && track != null) {
                EditHistory history = activity.history;
                if (history == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("history");
                    throw null;
                }
                history.record(new UndoableEdit("Trim audio", clip.id, range, new ClipRange(track.id, clip.startUs, clip.endUs, clip.sourceInUs, clip.sourceOutUs)));
            }
            // ref is cleared whether or not an edit was recorded, so a later call without a fresh
            // range records nothing.
            ref.element = null;
            // Playback and the effects panel are optional and are skipped when null, whereas a
            // missing audioPreview throws.
            NlePlaybackController playback = activity.playbackController;
            if (playback != null) {
                playback.rebuildMediaItems();
            }
            AudioPreview preview = activity.audioPreview;
            if (preview == null) {
                Intrinsics.throwUninitializedPropertyAccessException("audioPreview");
                throw null;
            }
            preview.reset();
            TimelineRefresher panel = activity.effectsPanel;
            if (panel != null) {
                panel.refresh();
            }
            return KotlinUnit.INSTANCE;
        }
        default: {
            TimelineEditorActivity activity = (TimelineEditorActivity) first;
            String fallback = (String) second;
            String name = (String) third;
            Uri uri = (Uri) value;
            CompoundSettings settings = (CompoundSettings) extra;
            int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
            uri.getClass();
            settings.getClass();
            // A non-positive declared duration falls back to 10000000 µs: 0 or -1 gives 10000000,
            // while 4000000 stays 4000000.
            long declaredUs = settings.durationUs;
            Long boxed = declaredUs;
            if (declaredUs <= 0L) {
                boxed = null;
            }
            long durationUs = boxed != null ? boxed.longValue() : 10000000L;
            TimelineView timeline = activity.timeline;
            if (timeline == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeline");
                throw null;
            }
            long playheadUs = timeline.getPlayheadUs();
            String clipId = HashUtils.randomId(8, "c_");
            String uriText = uri.toString();
            uriText.getClass();
            // A null or blank name falls back to fallback; "  " uses fallback, while "Intro" is
            // kept.
            if (name != null) {
                if (Strings.isBlank(name)) {
                    name = null;
                }
                if (name == null) {
                    name = fallback;
                }
            } else {
                name = fallback;
            }
            SourceRef sourceRef = new SourceRef(uriText, MediaKind2.AUDIO, 0, 0, durationUs, name, 32);
            // Passes 0 and durationUs, then playheadUs and playheadUs + durationUs. A playhead of
            // 2000000 with the default duration gives an end of 12000000.
            Clip newClip = new Clip(clipId, ElementType.AUDIO, sourceRef, 0L, durationUs, playheadUs, playheadUs + durationUs, 0.0f, false, null, 0.0f, null, null, 67108736);
            Track track = activity.getOrCreateAudioTrack(newClip);
            EditHistory history = activity.history;
            if (history == null) {
                Intrinsics.throwUninitializedPropertyAccessException("history");
                throw null;
            }
            // The insertion goes through history.perform as one "Add audio" entry holding the
            // track id and the clip.
            history.perform(new HistoryEntry("Add audio", track.id, newClip));
            TimelineView currentTimeline = activity.timeline;
            if (currentTimeline == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeline");
                throw null;
            }
            // The new clip is selected only after the history entry has been performed.
            currentTimeline.setSelectedClipId(clipId);
            return KotlinUnit.INSTANCE;
        }
    }
}

}
