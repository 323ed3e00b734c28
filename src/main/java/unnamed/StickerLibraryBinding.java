/*
 * Holds the views of the sticker library screen. inflate inflates the layout without a parent, and
 * the private constructor finds each view by id in that root. None of the lookups is checked, so a
 * field is null when the layout lacks its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

/** The views of the sticker library screen (activity_sticker_library). */
public final class StickerLibraryBinding {
    public final View root;
    public final LinearLayout header;
    public final TextView backButton;
    public final TextView title;
    public final TextView tabMine;
    public final TextView tabDiscover;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyState;
    public final TextView emptyText;
    public final ProgressBar progress;

    /**
     * Private, so inflate is the only way to build one, and every lookup searches a hierarchy that
     * has already been inflated.
     */
    private StickerLibraryBinding(View root) {
        this.root = root;
        header = root.findViewById(R.id.stickerLibHeader);
        backButton = root.findViewById(R.id.stickerLibBack);
        title = root.findViewById(R.id.stickerLibTitle);
        tabMine = root.findViewById(R.id.stickerLibTabMine);
        tabDiscover = root.findViewById(R.id.stickerLibTabDiscover);
        recyclerView = root.findViewById(R.id.stickerLibList);
        emptyState = root.findViewById(R.id.stickerLibEmpty);
        emptyText = root.findViewById(R.id.stickerLibEmptyText);
        progress = root.findViewById(R.id.stickerLibProgress);
    }

    /**
     * With a null parent and attachToRoot false, root comes back unattached; the caller attaches
     * it to a window or container.
     */
    public static StickerLibraryBinding inflate(LayoutInflater inflater) {
        return new StickerLibraryBinding(inflater.inflate(R.layout.activity_sticker_library, null, false));
    }
}
