/*
 * Two editor actions share this class, chosen by which constructor built it: mode 0 inserts a
 * caption clip at the playhead and mode 1 opens a dialog for pasting caption lines. Mode 0 reads
 * the editor's project, timeline and history fields, records the new clip through the history,
 * selects it and then runs the render action. The render action sits in a shared ObjectRef that is
 * dereferenced only when invoke runs, so it may be filled in after construction.
 */
package unnamed;

import android.view.Gravity;
import android.widget.EditText;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CaptionActions implements Action2 {
    /**
     * 0 for the add-caption action, 1 for the paste dialog; fixed by which constructor ran, since
     * both take the same three values in a different order.
     */
    public final int mode;
    public final TimelineEditorActivity activity;
    public final CaptionStyle idGenerator;
    /**
     * Holds the render action; its element is read only inside invoke, so it can be assigned after
     * this object is built but must be set by the time the action runs.
     */
    public final ObjectRef renderer;

    public CaptionActions(TimelineEditorActivity activity, CaptionStyle idGenerator, ObjectRef renderer) {
        this.mode = 0;
        CaptionFactory captionFactory = CaptionFactory.INSTANCE;
        this.activity = activity;
        this.idGenerator = idGenerator;
        this.renderer = renderer;
    }

    public CaptionActions(TimelineEditorActivity activity, ObjectRef renderer, CaptionStyle idGenerator) {
        this.mode = 1;
        CaptionFactory captionFactory = CaptionFactory.INSTANCE;
        this.activity = activity;
        this.renderer = renderer;
        this.idGenerator = idGenerator;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        ObjectRef objectRef = this.renderer;
        TimelineEditorActivity editor = this.activity;
        switch (i) {
            case 0: {
                final CaptionStyle idGenerator = this.idGenerator;
                final CaptionFactory captionFactory = CaptionFactory.INSTANCE;
                Project project = editor.project;
                // The editor's lazily set fields (project, timeline, history) throw if read before
                // they are assigned.
                if (project == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                Track timelineRow = CaptionFactory.trackFor(project);
                TimelineView timelineView = editor.timeline;
                if (timelineView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeline");
                    throw null;
                }
                long playheadUs = timelineView.getPlayheadUs();
                Project project2 = editor.project;
                if (project2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                long durationUs = project2.getDurationUs();
                // Finds the earliest start strictly after the playhead among clips on the caption
                // track, or null when there is none or the track has no clip list.
                List clips2 = timelineRow.clips;
                Long l;
                if (clips2 != null) {
                    ArrayList arrayList = new ArrayList<>();
                    for (Object obj : clips2) {
                        if (((Clip) obj).startUs > playheadUs) {
                            arrayList.add(obj);
                        }
                    }
                    Iterator it = arrayList.iterator();
                    if (it.hasNext()) {
                        l = ((Clip) it.next()).startUs;
                        while (it.hasNext()) {
                            Long startUs = ((Clip) it.next()).startUs;
                            if (((Comparable) l).compareTo(startUs) > 0) {
                                l = startUs;
                            }
                        }
                    } else {
                        l = null;
                    }
                } else {
                    l = null;
                }
                // The new caption ends at the earliest of: 2.5 s after the playhead, the next caption's start, the project end.
                Iterator it2 = ArrayUtils.filterNotNull(new Long[]{2500000L + playheadUs, l, durationUs <= playheadUs ? null : Long.valueOf(durationUs)}).iterator();
                if (it2.hasNext()) {
                    Comparable obj2 = (Comparable) it2.next();
                    while (it2.hasNext()) {
                        Comparable next = (Comparable) it2.next();
                        if (obj2.compareTo(next) > 0) {
                            obj2 = next;
                        }
                    }
                    // The end is then raised to at least 0.5 s past the playhead. Example:
                    // playhead 1,000,000 µs, next caption at 1,300,000, project end 10,000,000:
                    // the minimum is 1,300,000, raised to 1,500,000.
                    Clip clipCreate = CaptionFactory.create("New caption", playheadUs, Math.max(((Number) obj2).longValue(), 500000L + playheadUs), idGenerator);
                    EditHistory editHistory = editor.history;
                    if (editHistory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("history");
                        throw null;
                    }
                    // The insert goes through the history rather than the track directly;
                    // selection and render run after it so they see the added clip.
                    editHistory.perform(new HistoryEntry("Add caption", timelineRow.id, clipCreate));
                    TimelineView timelineView2 = editor.timeline;
                    if (timelineView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("timeline");
                        throw null;
                    }
                    timelineView2.setSelectedClipId(clipCreate.id);
                    Object render = objectRef.element;
                    if (render == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("render");
                        throw null;
                    }
                    ((Action2) render).invoke();
                } else {
                    ExceptionHelper.throwNoSuchElement();
                    kotlinUnit = null;
                }
                return kotlinUnit;
            }
            // Any mode other than 0 shows the paste dialog; Cancel has no listener, while Add
            // captions passes the text field, the render holder and the id generator to
            // PasteCaptionsListener.
            default: {
                CaptionFactory captionFactory2 = CaptionFactory.INSTANCE;
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                EditText editText = new EditText(editor.getThemeWrapper());
                editText.setHint("One caption per line");
                editText.setMinLines(4);
                // Text starts at the top of the four-line box rather than in
                // the middle.
                editText.setGravity(Gravity.TOP);
                // 16 dp horizontal and 12 dp vertical padding, converted to pixels for the current
                // screen density.
                editText.setPadding(editor.dpToPx(16), editor.dpToPx(12), editor.dpToPx(16), editor.dpToPx(12));
                ConfirmDialog setView = new ConfirmDialog(editor.getThemeWrapper()).setTitle("Paste caption lines").setView(editText);
                setView.setNegativeButton("Cancel", null);
                setView.setPositiveButton("Add captions", new PasteCaptionsListener(editor, editText, objectRef, idGenerator));
                setView.show();
                return kotlinUnit;
            }
        }
    }
}
