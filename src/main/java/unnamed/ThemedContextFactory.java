package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.dranotix.meetup.R;

/** Makes a screen's themed context on first use; kind 8: the dark Material 3 theme the editor sliders need. */
public final class ThemedContextFactory implements Action2 {
    public final int kind;
    public final Context context;

    public ThemedContextFactory(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 8:
                return new ContextThemeWrapper(context, R.style.Theme_Material3_Dark_NoActionBar);
            default:
                throw new IllegalStateException("ThemedContextFactory kind " + kind);
        }
    }
}
