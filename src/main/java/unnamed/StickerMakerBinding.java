/*
 * Holds the views of the sticker maker screen: the form, the progress layout and the result
 * layout. inflate inflates the layout without a parent, and the private constructor finds each
 * view by id in that root, once. The lookups are not checked, so a field is null when the layout
 * lacks its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

/** The views of the sticker maker (activity_sticker_maker). */
public final class StickerMakerBinding {
    public final View root;
    public final TextView closeButton;
    public final LinearLayout formLayout;
    public final ImageView sourceImage;
    public final Button pickButton;
    public final CheckBox removeBgCheck;
    public final Button createButton;
    public final LinearLayout progressLayout;
    public final LinearLayout resultLayout;
    public final ImageView previewImage;
    public final TextView shareButton;
    public final Button anotherButton;

    /**
     * Called only from inflate; findViewById returns null for an absent id, and that null is
     * stored as is in the final field.
     */
    private StickerMakerBinding(View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.stickerMakerClose);
        formLayout = root.findViewById(R.id.stickerMakerForm);
        sourceImage = root.findViewById(R.id.stickerMakerSource);
        pickButton = root.findViewById(R.id.stickerMakerPick);
        removeBgCheck = root.findViewById(R.id.stickerMakerRemoveBg);
        createButton = root.findViewById(R.id.stickerMakerCreate);
        progressLayout = root.findViewById(R.id.stickerMakerProgress);
        resultLayout = root.findViewById(R.id.stickerMakerResult);
        previewImage = root.findViewById(R.id.stickerMakerPreview);
        shareButton = root.findViewById(R.id.stickerMakerShare);
        anotherButton = root.findViewById(R.id.stickerMakerAnother);
    }

    /**
     * Inflates without a parent and with attachToRoot false, so root comes back unattached and the
     * caller attaches it itself.
     */
    public static StickerMakerBinding inflate(LayoutInflater inflater) {
        return new StickerMakerBinding(inflater.inflate(R.layout.activity_sticker_maker, null, false));
    }
}
