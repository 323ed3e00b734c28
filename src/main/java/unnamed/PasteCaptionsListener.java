/*
 * Turns the dialog's text into captions on a positive click. It trims each line and drops blank
 * ones; if nothing is left, it shows a toast and stops. Otherwise one history edit appends a
 * caption per line to the project's caption track, starting at the playhead. It then runs the
 * redraw action from the holder, if one is set, and reports how many captions were added.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;

/**
 * "Add captions" of the paste dialog: every non-blank line becomes a caption of 2.5 s, one after
 * the other from the playhead, in the given style; all of them are one undo step. The caption list
 * is drawn again afterwards through its holder.
 */
public final class PasteCaptionsListener implements DialogInterface.OnClickListener {
    /**
     * 2,500,000 microseconds, so each caption lasts 2.5 s.
     */
    public static final long LINE_US = 2_500_000L;

    public final TimelineEditorActivity activity;
    public final EditText input;
    public final ObjectRef renderHolder;
    public final CaptionStyle style;

    public PasteCaptionsListener(TimelineEditorActivity activity, EditText input, ObjectRef renderHolder, CaptionStyle style) {
        this.activity = activity;
        this.input = input;
        this.renderHolder = renderHolder;
        this.style = style;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TimelineEditorActivity a = this.activity;
        ArrayList<String> lines = new ArrayList<>();
        // Splits on "\n" only; a trailing "\r" left by Windows line endings is removed by trim.
        for (String line : this.input.getText().toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                lines.add(line.trim());
            }
        }
        if (lines.isEmpty()) {
            Toast.makeText(a, "Type or paste at least one line", Toast.LENGTH_SHORT).show();
            return;
        }
        // Captions start at time 0 when there is no timeline.
        long start = a.timeline != null ? a.timeline.getPlayheadUs() : 0L;
        TimelineEditorActivity.commitHistoryEdit(a, new ObjectRef(), "Paste captions",
                (java.util.function.Function<Object, Object>) s -> {
                    Track track = CaptionFactory.trackFor(a.project);
                    // Each caption begins where the previous one ended. For example, three lines
                    // from a playhead of 1,000,000 give spans of 1.0–3.5 s, 3.5–6.0 s and 6.0–8.5
                    // s.
                    long t = start;
                    for (String line : lines) {
                        track.clips.add(CaptionFactory.create(line, t, t + LINE_US, this.style));
                        t += LINE_US;
                    }
                    return null;
                });
        // The holder can still be empty here; in that case no redraw happens.
        Object render = this.renderHolder.element;
        if (render != null) {
            ((Action2) render).invoke();
        }
        Toast.makeText(a, lines.size() == 1 ? "1 caption added" : lines.size() + " captions added", Toast.LENGTH_SHORT).show();
    }
}
