/*
 * Action object for the video editor. invoke switches on caseIndex to do one of two things. It
 * either returns a value (a dark-themed context wrapper, or the brightness, contrast or saturation
 * adjustment) or it edits the activity's clip list and refreshes the editor. Edits change
 * host.clips and selectedClipIndex in place, then call applyTimeline(true) and showClipsTool, so
 * playback and the tool panel follow the new list. Split and delete also call updateTrimControls
 * first. The speed case instead rebuilds the tool panel. Every editing case returns
 * KotlinUnit.INSTANCE, even when it does nothing.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.VideoEditorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Clip editing actions for {@link VideoEditorActivity}; caseIndex selects the action. */
public final class ToolPanelAction implements Action2 {
    public final int caseIndex;
    public final VideoEditorActivity activity;

    public ToolPanelAction(VideoEditorActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                int zeroValue = VideoEditorActivity.ZERO_VALUE;
                return new ContextThemeWrapper(activity, R.style.Theme_Material3_Dark_NoActionBar);
            }
            case 1: {
                return activity.adjustments.brightness;
            }
            case 2: {
                return activity.adjustments.contrast;
            }
            case 3: {
                return activity.adjustments.saturation;
            }
            case 4: {
                VideoEditorActivity host = this.activity;
                ArrayList clips = host.clips;
                ExoPlayerHandle player = host.player;
                if (player != null) {
                    // The clamp to 0..size-1 makes sure a stale window index still picks an
                    // existing clip.
                    int index = MathUtils2.clamp(player.getCurrentWindowIndex(), 0, clips.size() - 1);
                    ClipInfo source = (ClipInfo) clips.get(index);
                    // The player position counts from the start of the current clip. Negative
                    // values become 0, and adding source.startMs turns the position into a time in
                    // the source media, comparable with startMs and endMs.
                    long startMs = player.getCurrentPosition();
                    if (startMs < 0L) {
                        startMs = 0L;
                    }
                    startMs += source.startMs;
                    // A split happens only if more than 150 ms remain on each side. For a clip
                    // from 1000 to 5000, a position of 100 gives 1100, which is not above 1150, so
                    // a toast appears. A position of 2000 gives 3000 and splits the clip into
                    // 1000–3000 and 3000–5000.
                    if (startMs > source.startMs + 150L
                            && startMs < source.endMs - 150L) {
                        // The copy takes the second half and is inserted after the source, which
                        // keeps the first half. The second half becomes the selected clip.
                        ClipInfo splitSegment = ClipInfo.copy(source);
                        splitSegment.startMs = startMs;
                        source.endMs = startMs;
                        clips.add(index + 1, splitSegment);
                        host.selectedClipIndex = index + 1;
                        host.updateTrimControls();
                        host.applyTimeline(true);
                        host.showClipsTool();
                    } else {
                        Toast.makeText(
                                        host, "Move the playhead into the clip to split.", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 5: {
                VideoEditorActivity host = this.activity;
                ArrayList clips = host.clips;
                // getOrNull yields null for an out-of-range selection, and then no panel is built.
                ClipInfo segment =
                        (ClipInfo) ListUtils.getOrNull(host.selectedClipIndex, clips);
                if (segment != null) {
                    LinearLayout anon;
                    ViewGroup viewGroup;
                    ViewGroup toolHost = host.toolHost;
                    // toolHost works like a lateinit property: reading it before it is set throws
                    // instead of returning null.
                    if (toolHost == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toolHost");
                        throw null;
                    }
                    // The speed panel replaces whatever tool toolHost was showing.
                    toolHost.removeAllViews();
                    anon = new LinearLayout(host);
                    anon.setOrientation(LinearLayout.VERTICAL);
                    anon.setPadding(host.dp(14), host.dp(12), host.dp(14), host.dp(12));
                    TextView heading = new TextView(host);
                    heading.setText("Speed");
                    heading.setTextColor(-1);
                    heading.setTextSize(14.0f);
                    // Typeface style 1 is bold.
                    heading.setTypeface(heading.getTypeface(), 1);
                    anon.addView(heading);

                    LinearLayout row = new LinearLayout(host);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setPadding(0, host.dp(10), 0, 0);

                    List speeds =
                            ListUtils.listOf(
                                    Float.valueOf(0.5f), Float.valueOf(1.0f), Float.valueOf(1.5f), Float.valueOf(2.0f));

                    for (Object speedObj : speeds) {
                        float speed = ((Float) speedObj).floatValue();
                        // Only the chip that exactly equals the clip's current speed gets the
                        // highlight color and bold text.
                        boolean active = segment.speed == speed;
                        TextView chip = new TextView(host);
                        String label = String.format("", Arrays.copyOf(new Object[] { Float.valueOf(speed) }, 1));
                        chip.setText(label);
                        chip.setTextSize(14.0f);
                        chip.setTextColor(active ? -53871 : -1);
                        if (active) {
                            chip.setTypeface(chip.getTypeface(), 1);
                        }
                        chip.setPadding(
                                host.dp(18), host.dp(10), host.dp(18), host.dp(10));
                        chip.setBackground(
                                VideoEditorActivity.roundedBackground(352321535, host.dp(20)));
                        ViewGroup.MarginLayoutParams paramsChip =
                                new LinearLayout.LayoutParams(-2, -2);
                        paramsChip.setMargins(0, 0, host.dp(10), 0);
                        chip.setLayoutParams(paramsChip);
                        // Each chip passes its own speed to an EditorClickListener for the host.
                        chip.setOnClickListener(new EditorClickListener(host, speed, 1));
                        row.addView(chip);
                    }

                    anon.addView(row);
                    TextView back = new TextView(host);
                    back.setText("Back to clips");
                    back.setTextColor(-1275068417);
                    back.setTextSize(13.0f);
                    back.setPadding(0, host.dp(12), 0, 0);
                    back.setOnClickListener(new EditorToolClickListener(host, 7));
                    anon.addView(back);

                    viewGroup = host.toolHost;
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toolHost");
                        throw null;
                    }
                    viewGroup.addView(anon);
                }
                return KotlinUnit.INSTANCE;
            }
            case 6: {
                VideoEditorActivity host = this.activity;
                ArrayList clips = host.clips;
                ClipInfo segment =
                        (ClipInfo) ListUtils.getOrNull(host.selectedClipIndex, clips);
                if (segment != null) {
                    // The copy is inserted directly after the original and becomes the selected
                    // clip.
                    ClipInfo duplicate = ClipInfo.copy(segment);
                    int insertIndex = host.selectedClipIndex + 1;
                    clips.add(insertIndex, duplicate);
                    host.selectedClipIndex = insertIndex;
                    host.applyTimeline(true);
                    host.showClipsTool();
                }
                return KotlinUnit.INSTANCE;
            }
            case 7: {
                int zeroValue = VideoEditorActivity.ZERO_VALUE;
                activity.moveClip(-1);
                return KotlinUnit.INSTANCE;
            }
            case 8: {
                int zeroValue = VideoEditorActivity.ZERO_VALUE;
                activity.moveClip(1);
                return KotlinUnit.INSTANCE;
            }
            default: {
                VideoEditorActivity host = this.activity;
                ArrayList clips = host.clips;
                // At least one clip must remain, so deleting the only clip is refused with a
                // toast.
                if (clips.size() <= 1) {
                    Toast.makeText(
                                    host, "At least one clip is required.", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // remove(int) deletes by position, so selectedClipIndex must be a valid index
                    // here.
                    clips.remove(host.selectedClipIndex);
                    int lastIndex = clips.size() - 1;
                    int sel = host.selectedClipIndex;
                    // After the removal, the clip that followed moves into the same index. If the
                    // last clip was removed, the selection moves back one: with 4 clips and index
                    // 3 selected, 3 clips remain and the selection becomes 2.
                    if (sel > lastIndex) {
                        sel = lastIndex;
                    }
                    host.selectedClipIndex = sel;
                    host.updateTrimControls();
                    host.applyTimeline(true);
                    host.showClipsTool();
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
