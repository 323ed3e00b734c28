package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Callback used by TimelineEditorActivity; every kind updates the owning controller.
 */
public final class EditorCallback implements Action2 {
    public final int kind;
    public final PlaybackController owner;
    public EditorCallback(PlaybackController owner, int kind) { this.kind = kind; this.owner = owner; }
    /**
     * Every kind ends in owner.update(), so kind 0 and any other value behave alike; the result is
     * always KotlinUnit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                owner.update();
                return KotlinUnit.INSTANCE;
            default:
            {
                int code = TimelineEditorActivity.REQUEST_CODE;
                owner.update();
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
