package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dranotix.dranotix.editor.VideoEditorActivity;

/** A video editor style chip: a click flips the style (onToggle gets the new state) and restyles the chip. */
public final class StyleChipClickListener implements View.OnClickListener {
    public final ResultCallback9 onToggle;
    public final Action2 isOn;
    public final VideoEditorActivity activity;
    public final TextView chip;
    public final String label;
    public final int kind;

    public StyleChipClickListener(ResultCallback9 onToggle, Action2 isOn, VideoEditorActivity activity,
            TextView chip, String label, int kind) {
        this.onToggle = onToggle;
        this.isOn = isOn;
        this.activity = activity;
        this.chip = chip;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean wasOn = Boolean.TRUE.equals(isOn.invoke());
        onToggle.invoke(Boolean.valueOf(!wasOn));
        VideoEditorActivity.styleChip(chip, label, isOn, activity);
    }
}
