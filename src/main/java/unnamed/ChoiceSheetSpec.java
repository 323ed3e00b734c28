package unnamed;

import android.content.Context;
import java.util.List;

/** What a one-choice sheet shows: a title, the names to pick from, the chosen one, and where the pick goes. */
public final class ChoiceSheetSpec {
    public final Context context;
    public final String title;
    public final List names;
    /** The position of the current choice; -1 for none. */
    public final int selectedIndex;
    /** Gets the picked position (an Integer). */
    public final ResultCallback9 callback;

    public ChoiceSheetSpec(Context context, String title, List names, int selectedIndex, ResultCallback9 callback) {
        this.context = context;
        this.title = title;
        this.names = names;
        this.selectedIndex = selectedIndex;
        this.callback = callback;
    }
}
