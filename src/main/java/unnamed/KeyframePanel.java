package unnamed;

import android.content.Context;

/**
 * A running GIF export of a project: what it renders and with which media, and a flag the editor
 * sets to stop it between frames.
 */
public final class KeyframePanel {
    public final Context context;
    public final Project project;
    public final MediaProvider renderAssets;
    public volatile boolean cancelled;

    public KeyframePanel(Context context, Project project, MediaProvider renderAssets) {
        this.context = context;
        this.project = project;
        this.renderAssets = renderAssets;
    }
}
