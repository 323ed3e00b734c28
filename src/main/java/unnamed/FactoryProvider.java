package unnamed;

/**
 * Kind 9: the source of a cancel request. holder is the token handed to the work (a ServiceAdapter
 * whose target is the TaskHandle that records the request); cancel marks it canceled, and work
 * that sees its token complete does not start.
 */
public final class FactoryProvider implements ContentInfoBuilder {
    public final int kind;
    public final Object holder;
    /** Completer role: the completer (a DeferredHolder) of the future a Callable's result sets. */
    public Object completer;

    public FactoryProvider(int kind) {
        this.kind = kind;
        this.holder = new ServiceAdapter(kind, new TaskHandle());
    }

    /** Content-info role (API 31+): the clip received and where it came from (3 for drag and drop). */
    public android.content.ClipData clip;
    public int source;

    public FactoryProvider(android.content.ClipData clip, int source) {
        this.kind = -1;
        this.holder = null;
        this.clip = clip;
        this.source = source;
    }

    /** Content-info role: the received content's description. */
    @Override
    public androidx.core.view.ContentInfoCompat build() {
        return new androidx.core.view.ContentInfoCompat.Builder(clip, source).build();
    }

    /** Emoji role: the all-caps/emoji helper (an AllCapsHelper) of a text view. */
    public Object helper;

    public FactoryProvider(android.widget.TextView textView) {
        this.kind = -2;
        this.holder = null;
        this.helper = new EmojiAllCapsHelper(textView);
    }

    /** Registry role: the activity whose result registry apply hands out. */
    public androidx.activity.ComponentActivity activity;

    public FactoryProvider(androidx.activity.ComponentActivity activity) {
        this.kind = -3;
        this.holder = null;
        this.activity = activity;
    }

    /** Registry role: the activity's result registry (an ActivityResultRegistry); the argument is unused. */
    public Object apply(Object unused) {
        return this.activity.getActivityResultRegistry();
    }

    public void cancel() {
        ((TaskHandle) ((ServiceAdapter) this.holder).target).setCanceled();
    }
}
