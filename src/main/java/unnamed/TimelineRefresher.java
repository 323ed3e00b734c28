package unnamed;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The content of the editor panel on screen and what builds it, so the panel can be rebuilt after a
 * change. Kind 23 is instead the live renderer's drawing state: whether it is active, the camera
 * texture input, the overlay layers and the program that draws them. Kind 8 is a project save:
 * TaskRunnable9 kind 8 writes project to the drafts of the context in payload.
 */
public final class TimelineRefresher {
    public final LinearLayout container;
    public final Runnable builder;
    private boolean cancelled;

    public final int kind;
    public final Object active;
    public final Object textureInput;
    public final Object layers;
    public final Object shader;
    /** Kind 8: the Context the project is saved with. */
    public Object payload;
    /** Kind 8: the Project to save. */
    public Object project;

    public TimelineRefresher(int kind) {
        this.kind = kind;
        this.container = null;
        this.builder = null;
        this.active = new AtomicBoolean(false);
        this.textureInput = new TextureInput();
        this.layers = new ArrayList();
        this.shader = new ShaderProgram();
    }

    public TimelineRefresher(android.content.Context context, Project project) {
        this.kind = 8;
        this.container = null;
        this.builder = null;
        this.active = null;
        this.textureInput = null;
        this.layers = null;
        this.shader = null;
        this.payload = context;
        this.project = project;
    }

    public TimelineRefresher(LinearLayout container, Runnable builder) {
        this.kind = 0;
        this.active = null;
        this.textureInput = null;
        this.layers = null;
        this.shader = null;
        this.container = container;
        this.builder = builder;
    }

    /** Clears the panel and builds it again from the current project, unless it was cancelled. */
    public void refresh() {
        if (cancelled) {
            return;
        }
        container.removeAllViews();
        builder.run();
    }

    /** Stops rebuilding the panel, for example while a render runs and the panel is closing. */
    public void cancel() {
        cancelled = true;
    }
}
