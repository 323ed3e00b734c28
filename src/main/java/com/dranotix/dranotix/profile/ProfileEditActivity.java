package com.dranotix.dranotix.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiResponseParser;
import unnamed.BaseActivity;
import unnamed.BottomNavBinding;
import unnamed.County;
import unnamed.DispatchTask5;
import unnamed.ImageLoaders;
import unnamed.ImageRequestBuilder;
import unnamed.LazyValue;
import unnamed.MeetupRequestTask;
import unnamed.MenuItemClickListener;
import unnamed.StyledViewFactory;
import unnamed.ProfileEditBinding;
import unnamed.ProfileEditCallback;
import unnamed.ProfileEditCallback2;
import unnamed.ProfileEditClickListener;
import unnamed.ProfileEditRunnable;
import unnamed.ScopedInsetsHandler;
import unnamed.SelectionListener;
import unnamed.ProfileEditData;
import unnamed.ProfileEditResult;
import unnamed.ZoomGestureListener;

/**
 * The signed-in user's profile editor: bio, social handles, birthday, gender, county and two
 * consents, saved together; and the photo: pick a new one (uploaded at once) and place it in the
 * round frame (position and zoom, saved on their own).
 */
public final class ProfileEditActivity extends BaseActivity {
    public static final String TAG = "ProfileEditActivity";
    /** Same as {@link #TAG}. */
    public static final String tag = TAG;
    /** A tab the main screen should show when it comes back, or null. */
    public static String pendingTab;
    /** Gender spinner entries; position 0 is "not set", the others are sent as their lower-case word. */
    static final String[] GENDERS = {"Not set", "Female", "Male", "Other"};

    /** The counties offered, in spinner order after "Not set". */
    public List<County> counties = new ArrayList<>();
    /** The year the birthday years count down from (this year) and the last one listed. */
    public int currentYear;
    public int latestYear;
    public boolean profileSaving;
    public boolean positionSaving;
    public boolean uploadingPhoto;
    /** The photo's focal point in percent (0–100 each way) and its zoom (1–4). */
    public float photoOffsetX = 50f;
    public float photoOffsetY = 50f;
    public float photoScale = 1f;
    /** The photo shown now (a full URL), or null when the user has none. */
    public String photoUrl;

    /** Whether the monetization section is open, and the line that opens it. */
    public boolean sectionExpanded;
    public boolean monetizationEnabled;
    public String monetizationLabel;
    /** The monetization switch as last reported, or null before any report. */
    public Boolean enabledState;
    /** Whether a gender is on record (it is then fixed), and the photo's review state. */
    public boolean genderChosen;
    public String photoStatus;
    /** The editor's views in one place, for the click and result handlers. */
    public ProfileEditBinding binding;
    /** The loaded photo's size in pixels, once the preview has it. */
    public int imageWidth;
    public int imageHeight;

    public ActivityResultLauncher<PickVisualMediaRequest> avatarPickerLauncher;
    /** Asks for the camera; when granted, the camera opens. */
    public ActivityResultLauncher<String> cameraPermission;
    /** Takes a full-size photo with the camera app into photoUri; it is uploaded. */
    public ActivityResultLauncher<Uri> cameraLauncher;
    public ActivityResultLauncher<Intent> identityLauncher;
    /** Where a full-size camera capture is written, when one is asked for; null otherwise. */
    public Uri photoUri;
    /** Posts the editor's repeating refreshes on the main thread. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    /** Refreshes the bar's unread-chats badge every 30 seconds; posted in onResume and removed in onPause. */
    public final ProfileEditRunnable badgeRefresh = new ProfileEditRunnable(this, 1);
    /** The monetization section's payout and ID panel, made on first use. */
    public final LazyValue styledViewFactory = new LazyValue(() -> new StyledViewFactory(this,
            this.binding != null && this.binding.expandableSection != null ? this.binding.expandableSection : new LinearLayout(this)));
    /** Whether the account's ID was last reported verified. */
    public boolean identityVerified;
    EditText bioInput;
    TextView bioCounter;
    EditText instagramInput;
    EditText tiktokInput;
    EditText xInput;
    Spinner daySpinner;
    Spinner monthSpinner;
    Spinner yearSpinner;
    Spinner genderSpinner;
    Spinner countySpinner;
    CheckBox firstOptionCheckBox;
    CheckBox secondOptionCheckBox;
    TextView saveErrorText;
    Button saveButton;
    Button savePositionButton;
    ImageView photoPreview;
    View photoProgress;
    View positionSection;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        this.avatarPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), (ActivityResultCallback) new ProfileEditCallback(this, 0));
        this.cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), (ActivityResultCallback) new ProfileEditCallback(this, 1));
        this.cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), (ActivityResultCallback) new ProfileEditCallback(this, 2));
        // Back from identity checks: the payout and ID panel is shown afresh.
        this.identityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new ProfileEditCallback(this, 3));
        this.bioInput = findViewById(R.id.bioInput);
        this.bioCounter = findViewById(R.id.bioCounter);
        this.instagramInput = findViewById(R.id.instagramInput);
        this.tiktokInput = findViewById(R.id.tiktokInput);
        this.xInput = findViewById(R.id.xInput);
        this.daySpinner = findViewById(R.id.daySpinner);
        this.monthSpinner = findViewById(R.id.monthSpinner);
        this.yearSpinner = findViewById(R.id.yearSpinner);
        this.genderSpinner = findViewById(R.id.genderSpinner);
        this.countySpinner = findViewById(R.id.countySpinner);
        this.firstOptionCheckBox = findViewById(R.id.firstOptionCheckBox);
        this.secondOptionCheckBox = findViewById(R.id.secondOptionCheckBox);
        this.saveErrorText = findViewById(R.id.saveErrorText);
        this.saveButton = findViewById(R.id.saveButton);
        this.savePositionButton = findViewById(R.id.savePositionButton);
        this.photoPreview = findViewById(R.id.photoPreview);
        this.photoProgress = findViewById(R.id.photoProgress);
        this.positionSection = findViewById(R.id.positionSection);
        this.binding = bind();
        this.binding.bottomNav.navView.setOnItemClick(new ProfileEditCallback2(this, 4));
        // The editor is the signed-in user's own (the main screen opens Chats and Updates from it without a check).
        this.binding.bottomNav.navView.setLoggedIn(true);
        View column = (View) this.binding.titleText.getParent();
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, new ScopedInsetsHandler(this, column.getPaddingBottom(), 14));

        // Birthday spinners: position 0 is the placeholder; days 1–31, months 1–12, years from
        // this year down to ninety years back.
        this.currentYear = Calendar.getInstance().get(Calendar.YEAR);
        this.latestYear = this.currentYear;
        List<String> days = new ArrayList<>();
        days.add("Day");
        for (int d = 1; d <= 31; d++) days.add(String.valueOf(d));
        List<String> months = new ArrayList<>();
        months.add("Month");
        for (int m = 1; m <= 12; m++) months.add(String.valueOf(m));
        List<String> years = new ArrayList<>();
        years.add("Year");
        for (int y = this.currentYear; y >= this.currentYear - 90; y--) years.add(String.valueOf(y));
        this.daySpinner.setAdapter(createAdapter(days));
        this.monthSpinner.setAdapter(createAdapter(months));
        this.yearSpinner.setAdapter(createAdapter(years));
        List<String> genders = new ArrayList<>();
        for (String g : GENDERS) genders.add(g);
        this.genderSpinner.setAdapter(createAdapter(genders));
        this.daySpinner.setOnItemSelectedListener(new SelectionListener(1, this));
        this.monthSpinner.setOnItemSelectedListener(new SelectionListener(1, this));
        this.yearSpinner.setOnItemSelectedListener(new SelectionListener(1, this));

        findViewById(R.id.editBack).setOnClickListener(new ProfileEditClickListener(this, 0));
        findViewById(R.id.editSettings).setOnClickListener(new ProfileEditClickListener(this, 3));
        findViewById(R.id.changePhotoButton).setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(this, v);
            menu.getMenu().add(0, 1, 0, "Take photo");
            menu.getMenu().add(0, 2, 1, "Choose photo");
            menu.setOnMenuItemClickListener(new MenuItemClickListener(2, this));
            menu.show();
        });
        this.saveButton.setOnClickListener(new ProfileEditClickListener(this, 6));
        this.savePositionButton.setOnClickListener(new ProfileEditClickListener(this, 1));
        this.photoPreview.setOnClickListener(new ProfileEditClickListener(this, 7));
        // A pinch on the photo zooms it (ZoomGestureListener 1); a tap still reaches the click listener.
        ScaleGestureDetector pinch = new ScaleGestureDetector(this, new ZoomGestureListener(this, 1));
        this.photoPreview.setOnTouchListener((v, event) -> pinch.onTouchEvent(event) && pinch.isInProgress());
        findViewById(R.id.positionResetButton).setOnClickListener(new ProfileEditClickListener(this, 8));
        SeekBar.OnSeekBarChangeListener moved = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The sliders follow the photo (applyPhotoTransform); only a user's move sets it.
                if (!fromUser) return;
                photoOffsetX = ((SeekBar) findViewById(R.id.positionX)).getProgress();
                photoOffsetY = ((SeekBar) findViewById(R.id.positionY)).getProgress();
                photoScale = 1f + ((SeekBar) findViewById(R.id.positionZoom)).getProgress() / 100f;
                applyPhotoTransform();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        ((SeekBar) findViewById(R.id.positionX)).setOnSeekBarChangeListener(moved);
        ((SeekBar) findViewById(R.id.positionY)).setOnSeekBarChangeListener(moved);
        ((SeekBar) findViewById(R.id.positionZoom)).setOnSeekBarChangeListener(moved);

        load();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        this.handler.post(this.badgeRefresh);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.badgeRefresh);
    }

    /** Loads the profile being edited off the main thread; ProfileEditCallback2 kind 0 shows it. */
    public final void load() {
        ApiResponseParser.EXECUTOR.execute(new MeetupRequestTask(4, new ProfileEditCallback2(this, 0)));
    }

    /** An adapter of plain rows for a spinner. */
    public final ArrayAdapter<String> createAdapter(List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_profile_spinner, items);
        adapter.setDropDownViewResource(R.layout.item_profile_spinner_dropdown);
        return adapter;
    }

    /** Reads the editor's page: the profile's editable fields, the counties and the account. */
    public static ProfileEditResult parse(JSONObject json) {
        if (!json.optBoolean("ok")) {
            return new ProfileEditResult(false, null, null, new ArrayList<>(), false,
                    json.isNull("error") ? null : json.optString("error", null));
        }
        List<County> counties = new ArrayList<>();
        JSONArray list = json.optJSONArray("counties");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject c = list.optJSONObject(i);
            if (c != null) counties.add(new County(c.optInt("id"), c.optString("name")));
        }
        JSONObject p = json.optJSONObject("profile");
        ProfileEditData data = null;
        if (p != null) {
            LinkedHashMap<String, String> socials = new LinkedHashMap<>();
            JSONObject s = p.optJSONObject("socialHandles");
            if (s != null) {
                for (java.util.Iterator<String> keys = s.keys(); keys.hasNext(); ) {
                    String k = keys.next();
                    socials.put(k, s.optString(k));
                }
            }
            data = new ProfileEditData(string(p, "bio"), socials, string(p, "photoThumbUrl"), string(p, "photoReposUrl"),
                    string(p, "photoStatus"), string(p, "photoPos"), p.optBoolean("consentShare"), p.optBoolean("ageConfirmed"),
                    string(p, "status"), integer(p, "birthdayDay"), integer(p, "birthdayMonth"), integer(p, "birthdayYear"),
                    string(p, "gender"), integer(p, "countyId"), p.optBoolean("monetizationEnabled"));
        }
        return new ProfileEditResult(true, string(json, "handle"), data, counties, json.optBoolean("hasPassword"), null);
    }

    private static String string(JSONObject o, String key) {
        return o.has(key) && !o.isNull(key) ? o.optString(key) : null;
    }

    private static Integer integer(JSONObject o, String key) {
        return o.has(key) && !o.isNull(key) ? Integer.valueOf(o.optInt(key)) : null;
    }

    /** The editor's views as a binding. */
    private ProfileEditBinding bind() {
        ProfileEditBinding b = new ProfileEditBinding();
        b.root = findViewById(R.id.editRoot);
        // The position editor: a tap on the photo (ProfileEditClickListener 7) opens it, a saved
        // position (ImageTransformTask) closes it.
        b.photoPreviewContainer = this.positionSection;
        b.photoPreview = this.photoPreview;
        b.photoProgress = (ProgressBar) this.photoProgress;
        b.savePositionButton = this.savePositionButton;
        b.positionPanel = this.positionSection;
        b.bioInput = this.bioInput;
        b.bioCounter = this.bioCounter;
        b.instagramInput = this.instagramInput;
        b.tiktokInput = this.tiktokInput;
        b.xInput = this.xInput;
        b.daySpinner = this.daySpinner;
        b.monthSpinner = this.monthSpinner;
        b.yearSpinner = this.yearSpinner;
        b.genderSpinner = this.genderSpinner;
        b.countySpinner = this.countySpinner;
        b.firstOptionCheckBox = this.firstOptionCheckBox;
        b.secondOptionCheckBox = this.secondOptionCheckBox;
        b.errorText = this.saveErrorText;
        b.saveButton = this.saveButton;
        b.passwordButton = findViewById(R.id.editPassword);
        b.monetizationText = findViewById(R.id.editMonetization);
        b.expandableSection = findViewById(R.id.editMonetizationPanel);
        b.bottomNav = BottomNavBinding.bind(findViewById(R.id.editBottomNav));
        b.titleText = findViewById(R.id.editTitle);
        return b;
    }

    /** Shows the monetization line with an arrow telling whether its section is open. */
    public final void refreshSectionToggle() {
        if (this.binding == null || this.binding.monetizationText == null) return;
        String label = this.monetizationLabel != null ? this.monetizationLabel : "Monetization";
        this.binding.monetizationText.setText(label + (this.sectionExpanded ? " \u25b4" : " \u25be"));
    }

    /** Shows the monetization line: its label, coloured by whether it is on. */
    public final void updateMonetizationView() {
        if (this.binding == null || this.binding.monetizationText == null) return;
        boolean on = this.enabledState != null ? this.enabledState : this.monetizationEnabled;
        this.binding.monetizationText.setTextColor(on ? 0xFF4ADE80 : 0xE6FFFFFF);
        refreshSectionToggle();
    }

    /** A gender on record can't be changed here: the spinner locks once one is chosen. */
    public final void setGenderChosen(boolean chosen) {
        this.genderChosen = chosen;
        this.genderSpinner.setEnabled(!chosen);
    }

    /** Keeps the chosen day within the chosen month (of the chosen year, for February). */
    public final void refreshBirthday() {
        int day = this.daySpinner.getSelectedItemPosition();
        int month = this.monthSpinner.getSelectedItemPosition();
        if (day <= 0 || month <= 0) return;
        int yearPos = this.yearSpinner.getSelectedItemPosition();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPos > 0 ? this.latestYear - (yearPos - 1) : 2000, month - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (day > max) this.daySpinner.setSelection(max);
    }

    /** Shows the full photo (a server path or URL) in its review state, placed at pos ("x% y%"). */
    public final void bindPhoto(String url, String status, String pos) {
        this.photoStatus = status;
        String full = ProfileActivity.absolute(url);
        if (full != null || this.photoUrl == null) showPhoto(full, pos != null ? pos : "50% 50%");
    }

    /** Shows the thumbnail when no full photo is shown. */
    public final void bindThumbnail(String url, String pos) {
        String full = ProfileActivity.absolute(url);
        if (full != null && this.photoUrl == null) showPhoto(full, pos);
    }

    /**
     * ProfileEditClickListener 4 and 5 call this with the tapped view. The files show neither the
     * views that take those kinds nor what a tap does (gender is the spinner), so no view takes
     * them and this does nothing.
     */
    public final void onOptionClicked(View option) {
    }

    /** The gender chosen, as the server takes it ("female", "male", "other"), or null when not set. */
    public final String getSelectedGender() {
        int pos = this.genderSpinner.getSelectedItemPosition();
        return pos > 0 ? GENDERS[pos].toLowerCase(Locale.ROOT) : null;
    }

    /** Records whether the account's ID is verified, as the payout panel last loaded it. */
    public final void setVerified(boolean verified) {
        this.identityVerified = verified;
    }

    /** A photo was picked (null when the picker was closed): DispatchTask5 (26, then 27) reads and uploads it. */
    public final void onImageSelected(Uri uri) {
        if (uri == null || this.uploadingPhoto) return;
        this.uploadingPhoto = true;
        this.photoProgress.setVisibility(View.VISIBLE);
        String type = getContentResolver().getType(uri);
        ApiResponseParser.EXECUTOR.execute(new DispatchTask5(this, uri, type != null && type.startsWith("image/") ? type : "image/jpeg", 26));
    }

    /** Opens the camera app for a full-size profile photo into photoUri (the camera permission is already granted). */
    public final void openCamera() {
        if (this.uploadingPhoto) return;
        java.io.File file = new java.io.File(getCacheDir(), "profile_photo.jpg");
        this.photoUri = androidx.core.content.FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        this.cameraLauncher.launch(this.photoUri);
    }

    /** Shows the photo (or none) and, with one, the controls that place it at pos ("x% y%"). */
    private void showPhoto(String url, String pos) {
        this.photoUrl = url;
        this.positionSection.setVisibility(url != null ? View.VISIBLE : View.GONE);
        if (url == null) {
            this.photoPreview.setImageDrawable(null);
            return;
        }
        ImageRequestBuilder builder = new ImageRequestBuilder(this);
        builder.data = url;
        ImageLoaders.getLoader(this).enqueue(builder.target(this.photoPreview).placeholder(R.drawable.bg_image_placeholder).build());
        float x = 50f, y = 50f;
        if (pos != null) {
            String[] parts = pos.replace("%", "").trim().split("\\s+");
            try {
                if (parts.length == 2) {
                    x = Float.parseFloat(parts[0]);
                    y = Float.parseFloat(parts[1]);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        this.photoOffsetX = x;
        this.photoOffsetY = y;
        // After layout, so the pivot comes from the preview's size.
        this.photoPreview.post(new ProfileEditRunnable(this, 0));
    }

    /** Zooms the preview about the chosen point and shows the point and zoom on the sliders. */
    public final void applyPhotoTransform() {
        ((SeekBar) findViewById(R.id.positionX)).setProgress(Math.round(this.photoOffsetX));
        ((SeekBar) findViewById(R.id.positionY)).setProgress(Math.round(this.photoOffsetY));
        ((SeekBar) findViewById(R.id.positionZoom)).setProgress(Math.round((this.photoScale - 1f) * 100f));
        ImageView v = this.photoPreview;
        v.setPivotX(v.getWidth() * this.photoOffsetX / 100f);
        v.setPivotY(v.getHeight() * this.photoOffsetY / 100f);
        v.setScaleX(this.photoScale);
        v.setScaleY(this.photoScale);
    }

    /** Where a saved photo position is kept (the web app reads it as avatarPos) and what it is called. */
    public String positionKey = "avatarPos";
    public String positionLabel = "Photo position";

    /** Keeps a saved photo position (value) under key and shows it on the save button as "label: value". */
    public final void savePosition(String key, String label, String value) {
        getSharedPreferences("profile_edit", MODE_PRIVATE).edit().putString(key, value).apply();
        this.savePositionButton.setText(label + ": " + value);
    }
}
