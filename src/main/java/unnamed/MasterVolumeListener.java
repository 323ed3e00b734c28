/*
 * Callback that writes a float into the editor's project settings, updates a label and refreshes
 * playback. Kind 0 sets the master volume; any other kind sets the ducking amount.
 */
package unnamed;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class MasterVolumeListener implements ResultCallback9 {
    public final int kind;
    public final TimelineEditorActivity activity;
    public final TextView view;

    public MasterVolumeListener(TimelineEditorActivity activity, TextView view, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final Object invoke(Object data) {
        switch (this.kind) {
            case 0: {
                final float volume = (Float)data;
                final Project project = this.activity.project;
                if (project != null) {
                    ProjectSettings audio = project.settings;
                    audio.masterVolume = volume;

                    // The percent is truncated, so 0.755 shows 75% and 1.0 shows 100%.
                    this.view.setText("Master volume  ·  " + (int)(volume * (float)100) + '%');
                    this.activity.refreshPlayback();

                    return KotlinUnit.INSTANCE;
                }

                // Reached when the project has not been set; this call raises the exception, so
                // the throw null after it is never hit.
                Intrinsics.throwUninitializedPropertyAccessException("project");
                throw null;
            }
            default: {
                final float value = (Float)data;
                final Project project = this.activity.project;
                if (project != null) {
                    project.settings.ducking = value;
                    final String strength;
                    // Zero or negative values read as off; 0.4 instead passes 40 with the two text
                    // parts to HashUtils.join.
                    if (value <= (float)0) {
                        strength = "off";
                    } else {
                        strength = HashUtils.join((int)(value * (float)100), "music drops ", "% under voices");
                    }

                    this.view.setText("Auto-ducking  ·  " + strength);
                    this.activity.refreshPlayback();

                    return KotlinUnit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("project");
                throw null;
            }
        }
    }
}
