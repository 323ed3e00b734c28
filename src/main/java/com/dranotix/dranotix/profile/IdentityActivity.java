/*
 * Collects the details of an ID check and then photographs of the person and the document,
 * building each screen in code inside one content layout. onCreate reads the allowed document
 * types. updateView draws the form step. start checks the form, clears old photos and moves to the
 * photo steps drawn by renderStep, which open the camera. Each photo comes back to onPhotoTaken as
 * JPEG bytes and is handed to TaskRunner 13. beginUpload sends the stored bytes with the trimmed
 * form values. The form fields, capturedPhotos and currentSide are shared state between these
 * steps, and prepareUpdate must copy the typed text out before any redraw clears the views.
 */
package com.dranotix.dranotix.profile;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dranotix.meetup.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.EditorTask2;
import unnamed.IdentityActivityCallback;
import unnamed.Network;
import unnamed.PhotoSide;
import unnamed.TaskRunner;

/**
 * The ID check a Partner passes before being paid: the document type (from the "docTypes" extra,
 * comma separated), its number and the full name on it, then a selfie and the front (and, except
 * for a passport, the back) of the document taken with the camera, uploaded together.
 */
public final class IdentityActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int LOAD_MARKER = 0;
    public static final int NO_VALUE = 0;
    public static final int REQUEST_CODE = 0;

    /**
     * Holds the JPEG bytes of each photo, keyed by PhotoSide. beginUpload reads them back with
     * casts to byte[]. start clears the map, so a new run never reuses photos from an earlier one.
     */
    public final LinkedHashMap capturedPhotos = new LinkedHashMap();
    /**
     * Picks the instructions and the "Photo n of m" number in renderStep. start sets it back to
     * SELFIE.
     */
    public PhotoSide currentSide = PhotoSide.SELFIE;
    public Bitmap lastCapture;
    /**
     * One of docTypes, stored as the raw key with underscores. If it is exactly "passport", the
     * back photo is dropped from requiredSides and from the upload.
     */
    public String docType;
    /**
     * Starts empty so updateView can put it into the field before anything is typed. prepareUpdate
     * refreshes it from the field.
     */
    public String docNumber = "";
    public String fullName = "";
    /** The consent to the check, ticked on the first step. */
    public boolean toggled;
    public boolean submitting;
    /**
     * While true, beginUpload returns at once, so repeated taps cannot start a second upload.
     */
    public boolean uploading;
    /** The answer an upload is waiting to report. */
    public String pendingResult;

    private List<String> docTypes = new ArrayList<>();
    private LinearLayout content;
    private View loading;
    private TextView errorText;
    private ActivityResultLauncher<Void> cameraLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        this.content = findViewById(R.id.idContent);
        this.loading = findViewById(R.id.idLoading);
        this.errorText = findViewById(R.id.idError);
        findViewById(R.id.idBack).setOnClickListener(v -> finish());
        String types = getIntent().getStringExtra("docTypes");
        // A null or blank extra falls back to two types. Pieces are trimmed and empty ones
        // skipped, so "passport, ,national_id" gives [passport, national_id].
        for (String t : (types != null && !types.trim().isEmpty() ? types : "national_id,passport").split(",")) {
            if (!t.trim().isEmpty()) {
                this.docTypes.add(t.trim());
            }
        }
        // Preselects the first type, so docType is set even if the user never touches the radio
        // group.
        this.docType = this.docTypes.get(0);
        // TakePicturePreview takes no input and hands back a small Bitmap, or null when the camera
        // is left without a photo. Registering here in onCreate meets the rule that registration
        // happens before the activity is started.
        this.cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::onPhotoTaken);
        updateView(null);
    }

    // ---- views

    public final ViewGroup getContentLayout() {
        return this.content;
    }

    /**
     * Truncates toward zero. For example, 16 dp at density 2.75 gives 44 px.
     */
    public final int dpToPx(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public final TextView createTextView(String text, float size, int color, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        if (bold) {
            view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
        }
        return view;
    }

    public final TextView createBodyText(String text) {
        TextView view = createTextView(text, 14f, 0xCCFFFFFF, false);
        view.setPadding(0, dpToPx(4), 0, dpToPx(12));
        return view;
    }

    public final TextView createButton(String text, View.OnClickListener onClick) {
        TextView button = createTextView(text, 15f, Color.WHITE, true);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(0xFF3B5BDB);
        button.setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12));
        button.setOnClickListener(onClick);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the button spans the full width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.topMargin = dpToPx(16);
        button.setLayoutParams(lp);
        return button;
    }

    public final void setLoading(boolean value) {
        this.loading.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /** Shows the message over the step, or hides it (null). */
    public final void showError(String message) {
        this.errorText.setText(message);
        this.errorText.setVisibility(message != null ? View.VISIBLE : View.GONE);
        if (this.submitting && message != null) {
            // A failed upload: the photos can be sent again.
            this.content.removeAllViews();
            this.content.addView(createButton("Try again", new unnamed.ClickHandler3(28, new IdentityActivityCallback(this, 0), message)));
        }
    }

    // ---- the first step

    /** Keeps what was typed before the step is drawn again. */
    public final void prepareUpdate() {
        // The fields have no ids, so they are found by tag. While a photo step is on screen the
        // tags are absent, and the saved values stay as they are.
        View number = this.content.findViewWithTag("docNumber");
        View name = this.content.findViewWithTag("fullName");
        if (number instanceof EditText) {
            this.docNumber = ((EditText) number).getText().toString();
        }
        if (name instanceof EditText) {
            this.fullName = ((EditText) name).getText().toString();
        }
    }

    /** Draws the first step: the document, its number, the name and the consent. */
    public final void updateView(Object unused) {
        ViewGroup c = this.content;
        c.removeAllViews();
        c.addView(createTextView("Check your ID", 22f, Color.WHITE, true));
        c.addView(createBodyText("Pick your document, type its number and your full name as printed on it. Then take a selfie and photos of the document."));
        RadioGroup types = new RadioGroup(this);
        for (String t : this.docTypes) {
            RadioButton option = new RadioButton(this);
            // RadioGroup tracks the checked option by view id, so each generated button needs a
            // unique one.
            option.setId(View.generateViewId());
            // Only the label changes: "national_id" shows as "national id", while the tag keeps
            // the raw key for docType.
            option.setText(t.replace('_', ' '));
            option.setTextColor(Color.WHITE);
            option.setTag(t);
            types.addView(option);
            // This runs before the change listener is attached, so restoring the choice on a
            // redraw does not trigger it.
            if (t.equals(this.docType)) {
                option.setChecked(true);
            }
        }
        // Maps the checked id back through its tag, so docType gets the raw key rather than the
        // label.
        types.setOnCheckedChangeListener((group, id) -> this.docType = (String) group.findViewById(id).getTag());
        c.addView(types);
        EditText number = new EditText(this);
        number.setTag("docNumber");
        number.setHint("Document number");
        number.setText(this.docNumber);
        number.setTextColor(Color.WHITE);
        c.addView(number);
        EditText name = new EditText(this);
        name.setTag("fullName");
        name.setHint("Full name");
        name.setText(this.fullName);
        name.setTextColor(Color.WHITE);
        c.addView(name);
        // The box mark is read from toggled only while drawing, so it changes on screen only when
        // updateView runs again.
        TextView consent = createTextView((this.toggled ? "☑ " : "☐ ") + "I agree that my photos are used to check my ID", 14f, Color.WHITE, false);
        consent.setPadding(0, dpToPx(12), 0, dpToPx(4));
        consent.setOnClickListener(new ClickHandler2(10, this));
        c.addView(consent);
        c.addView(createButton("Start", v -> start()));
    }

    private void start() {
        // Copies the current field text first, so the checks below see what is typed now and not
        // an older copy.
        prepareUpdate();
        if (this.docNumber.trim().isEmpty() || this.fullName.trim().isEmpty()) {
            showError("Type the document number and your full name.");
            return;
        }
        if (!this.toggled) {
            showError("Tick the box to agree first.");
            return;
        }
        // Hides any earlier validation message before leaving the form.
        showError(null);
        this.capturedPhotos.clear();
        this.currentSide = PhotoSide.SELFIE;
        renderStep(this);
        openCamera();
    }

    // ---- the photos

    /** The photos this document needs: a passport has no back. */
    public final List<PhotoSide> requiredSides() {
        // The list order sets the numbering: selfie 1, front 2, and back 3 when needed.
        List<PhotoSide> sides = new ArrayList<>();
        sides.add(PhotoSide.SELFIE);
        sides.add(PhotoSide.FRONT);
        if (needsBackSide()) {
            sides.add(PhotoSide.BACK);
        }
        return sides;
    }

    public final boolean needsBackSide() {
        return !"passport".equals(this.docType);
    }

    /** Draws the photo step for activity.currentSide. */
    public static void renderStep(IdentityActivity activity) {
        ViewGroup c = activity.getContentLayout();
        c.removeAllViews();
        String what;
        switch (activity.currentSide) {
            case SELFIE:
                what = "Take a selfie: your face, clearly lit, nothing covering it.";
                break;
            case FRONT:
                what = "Take a photo of the front of your document, all four corners in view.";
                break;
            // Covers BACK, the only side left after SELFIE and FRONT.
            default:
                what = "Now the back of your document.";
                break;
        }
        List<PhotoSide> sides = activity.requiredSides();
        // For a passport on FRONT this gives indexOf 1, so the title reads "Photo 2 of 2". A
        // national_id on BACK reads "Photo 3 of 3".
        c.addView(activity.createTextView("Photo " + (sides.indexOf(activity.currentSide) + 1) + " of " + sides.size(), 20f, Color.WHITE, true));
        c.addView(activity.createBodyText(what));
        c.addView(activity.createButton("Open camera", v -> activity.openCamera()));
    }

    public final void openCamera() {
        // The contract's input type is Void, so null is the only argument.
        this.cameraLauncher.launch(null);
    }

    /** A photo came back: TaskRunner 13 files it and moves on (or uploads all of them). */
    private void onPhotoTaken(Bitmap photo) {
        // No photo was taken: nothing is stored and the current step stays, with its Open camera
        // button.
        if (photo == null) {
            return;
        }
        this.lastCapture = photo;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses at JPEG quality 90 into memory. These bytes, not the Bitmap, are what
        // TaskRunner 13 receives.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        new TaskRunner(13, this, out.toByteArray()).invoke();
    }

    /** Sends the document and the photos again (after the user asked to retry). */
    public final void beginUpload() {
        byte[] selfie = (byte[]) this.capturedPhotos.get(PhotoSide.SELFIE);
        byte[] front = (byte[]) this.capturedPhotos.get(PhotoSide.FRONT);
        // The selfie and the front are required. A missing one, or an upload already running,
        // makes this call do nothing.
        if (selfie == null || front == null || this.uploading) {
            return;
        }
        this.uploading = true;
        setLoading(true);
        // Only read when the document needs it. It can still be null if no back photo was stored,
        // and it is passed on as it is.
        byte[] back = needsBackSide() ? (byte[]) this.capturedPhotos.get(PhotoSide.BACK) : null;
        // Number and name are trimmed only here, so the fields keep exactly what was typed.
        // IdentityActivityCallback 1 receives the answer.
        Network.executor.execute(new EditorTask2(this.docType, this.docNumber.trim(), this.fullName.trim(), selfie, front, back,
                new IdentityActivityCallback(this, 1)));
    }
}
