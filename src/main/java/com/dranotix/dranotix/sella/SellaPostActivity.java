/*
 * Builds the form for posting a listing: a row of photo thumbnails, title, price, a negotiable
 * switch, category, county and condition pickers, and a description. onCreate lays the sections
 * out in order and starts two background loads: one handed to ApiClient2.requestExecutor and a
 * seller-profile fetch. The photo picker, the pickers and the Post button all hand their work to
 * helper objects that receive this activity. refreshThumbnails redraws the photo row from
 * selectedPhotos, and refreshPickers redraws the three pickers from the current lists and indices,
 * so both must be called again after that state changes.
 */
package com.dranotix.dranotix.sella;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActionClickListener;
import unnamed.ApiClient2;
import unnamed.County;
import unnamed.SellaPostLoadTask;
import unnamed.ApiTask;
import unnamed.BaseFormActivity;
import unnamed.CallbackAdapter2;
import unnamed.Category;
import unnamed.DialogBuilder;
import unnamed.EmptyList;
import unnamed.IntStringPair;
import unnamed.ListUtils;
import unnamed.Pair2;
import unnamed.SellaPostCallback;
import unnamed.SellaPostDialogs;
import unnamed.SellaPostLoadCallback;

/**
 * Post (create) a listing: photos, title, price, category, county, condition and description.
 */
public final class SellaPostActivity extends BaseFormActivity {
    /** Read by callers to make sure the class is initialized. */
    public static final int DEFAULT_FLAG = 0;


    public LinearLayout thumbs;
    public final ArrayList<Uri> selectedPhotos = new ArrayList<>();
    public final ActivityResultLauncher photoPicker;

    public EditText titleField;
    public EditText priceField;
    public EditText descriptionField;
    public Switch negotiableSwitch;
    public List categories;
    /**
     * Both lists start as the same empty list: the inner assignment sets categories, and its value
     * then becomes counties.
     */
    public List counties = categories = EmptyList.INSTANCE;
    /**
     * An index of -1 lies outside any list, so it marks that nothing is chosen yet and the picker
     * shows no value.
     */
    public int categoryIndex = -1;
    public int countyIndex = -1;

    public final List conditions = ListUtils.listOf(new Pair2[]{
            new Pair2("na", "Not specified"), new Pair2("brand_new", "Brand new"),
            new Pair2("used", "Used"), new Pair2("refurbished", "Refurbished")
    });
    /**
     * Starts at 0, the "Not specified" entry. refreshPickers reads it with conditions.get, so it
     * has to stay between 0 and 3 or that call throws.
     */
    public int conditionIndex;

    public LinearLayout pickers;
    /**
     * A single worker thread, so tasks given to it run one at a time in the order they are
     * submitted.
     */
    public final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    public boolean isPosting;

    public SellaPostActivity() {
        // The contract lets the user pick at most 6 photos or videos in one go.
        ActivityResultContracts.PickMultipleVisualMedia contract = new ActivityResultContracts.PickMultipleVisualMedia(6);
        photoPicker = (ActivityResultLauncher) registerForResult(new CallbackAdapter2(27, this), contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildUi("Post an ad");

        getBody().addView(createSectionHeader("PHOTOS"));
        getBody().addView(createCaption("Photograph the actual item — stock pictures passed off as your own goods get the ad taken down."));
        HorizontalScrollView row = new HorizontalScrollView(this);
        row.setHorizontalScrollBarEnabled(false);
        thumbs = new LinearLayout(this);
        thumbs.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView holds one child, so all thumbnails go into this one horizontal
        // LinearLayout, and the row scrolls sideways when it is wider than the screen.
        row.addView(thumbs);
        getBody().addView(row);
        // This runs only after thumbs is assigned. selectedPhotos is empty at this point, so only
        // the Add tile is drawn.
        refreshThumbnails();

        getBody().addView(createSectionHeader("WHAT ARE YOU SELLING?"));
        titleField = createEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                "Title — what it is");
        getBody().addView(titleField);
        // A number-class input gives a digit keyboard. The hint says a blank field means "contact
        // for price".
        priceField = createEditText(InputType.TYPE_CLASS_NUMBER, "Price in KSh (leave blank for 'contact for price')");
        getBody().addView(priceField);
        negotiableSwitch = createSwitch("Price negotiable");
        getBody().addView(negotiableSwitch);

        getBody().addView(createSectionHeader("WHERE IT SITS"));

        pickers = new LinearLayout(this);
        pickers.setOrientation(LinearLayout.VERTICAL);
        getBody().addView(pickers);
        // categories and counties are still empty lists here, so the category and county pickers
        // show no value until the load below supplies data and refreshPickers runs again.
        refreshPickers();

        getBody().addView(createSectionHeader("DESCRIBE IT"));
        descriptionField = createEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                "Size, colour, condition, what's included, where you can meet…");
        descriptionField.setMinLines(4);
        // With four minimum lines, top gravity makes typing start at the top of the tall box
        // instead of its vertical middle.
        descriptionField.setGravity(Gravity.TOP);
        getBody().addView(descriptionField);

        getBody().addView(createGradientButton("Post ad", v -> new SellaPostDialogs(this, 0).invoke()));
        getBody().addView(createCaption("Every ad is checked before it goes live. You'll see it in My ads while it waits."));

        SellaPostCallback callback = new SellaPostCallback(this, 2);
        // The load runs on ApiClient2.requestExecutor rather than the UI thread. The profile fetch
        // on the next line is started right after it, and nothing here orders the two results.
        ApiClient2.requestExecutor.execute(new SellaPostLoadTask(this, callback));

        ApiClient2.fetchSellerProfile(new SellaPostLoadCallback(this, 1));
    }

    public final void refreshPickers() {
        DialogBuilder dialogs = new DialogBuilder(this);
        // The container is cleared first so that repeated calls replace the three pickers instead
        // of stacking new copies below the old ones.
        pickers.removeAllViews();

        Category category = (Category) ListUtils.getOrNull(categoryIndex, categories);
        pickers.addView(dialogs.createPicker("Choose a category",
                category != null ? category.name : null,
                v -> new SellaPostDialogs(this, 1).invoke()));

        County county = (County) ListUtils.getOrNull(countyIndex, counties);
        pickers.addView(dialogs.createPicker("Choose a county",
                county != null ? county.name : null,
                v -> new SellaPostDialogs(this, 2).invoke()));

        pickers.addView(dialogs.createPicker("Condition",
                "Condition: " + ((Pair2) conditions.get(conditionIndex)).second,
                v -> new SellaPostDialogs(this, 3).invoke()));
    }

    public final void refreshThumbnails() {
        // The row is rebuilt from scratch each time: the Add tile goes first, then one tile per
        // photo in the order the photos sit in selectedPhotos.
        thumbs.removeAllViews();
        TextView add = createTextView("＋\nAdd", 13, primaryTextColor, true);
        add.setGravity(Gravity.CENTER);
        add.setBackground(BaseFormActivity.createRoundedBackground(this, Color.argb(20, 255, 255, 255), 12));
        // Every tile is a 96dp square with an 8dp gap after it, so the Add tile and the photo
        // tiles line up evenly.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(96), dpToPx(96));
        lp.setMarginEnd(dpToPx(8));
        add.setLayoutParams(lp);
        add.setOnClickListener(new ActionClickListener(4, this));
        thumbs.addView(add);

        for (Uri u : selectedPhotos) {
            ImageView t = new ImageView(this);
            t.setScaleType(ImageView.ScaleType.CENTER_CROP);
            t.setImageURI(u);
            t.setBackground(BaseFormActivity.createRoundedBackground(this, Color.argb(20, 255, 255, 255), 12));
            // Clipping to the outline of the rounded background trims the centre-cropped image to
            // the same rounded corners.
            t.setClipToOutline(true);
            LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(dpToPx(96), dpToPx(96));
            tlp.setMarginEnd(dpToPx(8));
            t.setLayoutParams(tlp);
            thumbs.addView(t);
        }
    }
}
