package com.dranotix.dranotix.compose;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.dranotix.meetup.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundExecutor;
import unnamed.BaseActivity;
import unnamed.Challenge;
import unnamed.ClickHandler3;
import unnamed.ComposeActionListener;
import unnamed.ComposeResult;
import unnamed.ComposeResultHandler;
import unnamed.GoLiveViews;
import unnamed.PollOptionRow;
import unnamed.TaskRunnable9;

/**
 * The post composer: a text post, photos (up to {@link #maxPhotos}), one photo or video, or a
 * poll, sent to /meetup/posts. Photos and single media exclude each other; the submit button
 * (ComposeActionListener's default action) picks what is sent.
 */
public final class ComposePostActivity extends BaseActivity {
    /** Set when a post was just published; the main screen then opens My Posts and clears it. */
    public static boolean justPosted;
    /** Companion flags the callers read into unused locals (always false). */
    public static boolean COMPANION_FLAG, flag, sInitialized, isShowing, isOpen, isActive, DEFAULT_FLAG;

    /** The screen's views (GoLiveViews' first layout); fields are named in {@link #bindViews()}. */
    public GoLiveViews binding;
    public final int maxPhotos = 10;
    /** The backend keeps options opt1 to opt4. */
    public final int maxPollOptions = 4;
    public final int minPollOptions = 2;
    public final ArrayList<Uri> photoUris = new ArrayList<>();
    public final ArrayList<PollOptionRow> pollOptions = new ArrayList<>();
    /** Open challenges; null until they are loaded. */
    public List challenges;
    /** The one photo or video attached instead of a photo list, with its MIME type. */
    public Uri mediaUri;
    public String mediaType;
    public boolean mediaIsVideo;
    public boolean isPosting;
    /** The chosen challenge (0 = none); a posted video enters it while challengeVideo is set. */
    public int challengeId;
    public boolean challengeVideo;
    /** Targets handed to the camera before it is opened. */
    public Uri pendingPhotoUri;
    public Uri pendingVideoUri;

    public final ActivityResultLauncher imagePickerLauncher = launcher(0, new ActivityResultContracts.PickVisualMedia());
    public final ActivityResultLauncher recordVideoPermission = launcher(1, new ActivityResultContracts.RequestPermission());
    public final ActivityResultLauncher takePhotoPermission = launcher(2, new ActivityResultContracts.RequestPermission());
    public final ActivityResultLauncher collageLauncher = launcher(3, new ActivityResultContracts.StartActivityForResult());
    public final ActivityResultLauncher collagePickerLauncher = launcher(4, new ActivityResultContracts.PickMultipleVisualMedia(maxPhotos));
    public final ActivityResultLauncher cropLauncher = launcher(5, new ActivityResultContracts.StartActivityForResult());
    public final ActivityResultLauncher slideshowPickerLauncher = launcher(6, new ActivityResultContracts.PickMultipleVisualMedia(maxPhotos));
    public final ActivityResultLauncher timelineEditorLauncher = launcher(7, new ActivityResultContracts.StartActivityForResult());
    public final ActivityResultLauncher draftsLauncher = launcher(8, new ActivityResultContracts.StartActivityForResult());
    public final ActivityResultLauncher videoPickerLauncher = launcher(9, new ActivityResultContracts.PickVisualMedia());
    public final ActivityResultLauncher slideshowLauncher = launcher(10, new ActivityResultContracts.StartActivityForResult());
    public final ActivityResultLauncher photosPickerLauncher = launcher(11, new ActivityResultContracts.PickMultipleVisualMedia(maxPhotos));
    public final ActivityResultLauncher takePictureLauncher = launcher(12, new ActivityResultContracts.TakePicture());
    public final ActivityResultLauncher captureVideoLauncher = launcher(13, new ActivityResultContracts.CaptureVideo());

    private ActivityResultLauncher launcher(int kind, Object contract) {
        return (ActivityResultLauncher) registerForResult(new ComposeResultHandler(this, kind), contract);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_post);
        bindViews();
        ((ImageButton) binding.closeButton).setOnClickListener(new ComposeActionListener(this, 0));
        ((ImageButton) binding.actionButton).setOnClickListener(new ComposeActionListener(this, 1));
        binding.rowView.setOnClickListener(new ComposeActionListener(this, 2));
        binding.timeView.setOnClickListener(new ComposeActionListener(this, 3));
        binding.iconView.setOnClickListener(new ComposeActionListener(this, 4));
        binding.avatarView.setOnClickListener(new ComposeActionListener(this, 5));
        binding.emptyView.setOnClickListener(new ComposeActionListener(this, 6));
        binding.recycler.setOnClickListener(new ComposeActionListener(this, 7));
        binding.statusView.setOnClickListener(new ComposeActionListener(this, 8));
        // One chosen photo can be cropped; the crop then goes out as the post's single photo.
        findViewById(R.id.crop_photo_button).setOnClickListener(v -> cropLauncher.launch(
                new Intent(this, PhotoCropActivity.class).putExtra("source_uri", photoUris.get(0))));
        for (int i = 0; i < minPollOptions; i++) {
            addPollOption(false);
        }
        refreshPhotos();
        refreshMedia();
        BackgroundExecutor.executor.execute(new TaskRunnable9(27, this));
    }

    /**
     * recycler = add-option button, searchField = post text, inputField = poll question,
     * editField = media caption, progressRow = poll option rows, container = upload progress panel
     * (progressBar, loadingView), sheetBar = photo strip, bottomBar = media row (avatarView preview,
     * iconView remove), footer = poll section, errorView = error line.
     */
    private void bindViews() {
        binding = new GoLiveViews(
                (LinearLayout) findViewById(R.id.compose_content),
                (LinearLayout) findViewById(R.id.add_option_button),
                (TextView) findViewById(R.id.compose_title),
                (EditText) findViewById(R.id.post_text_input),
                (TextView) findViewById(R.id.challenge_label),
                (EditText) findViewById(R.id.poll_question_input),
                (ImageButton) findViewById(R.id.media_button),
                (TextView) findViewById(R.id.challenge_button),
                (TextView) findViewById(R.id.post_button),
                (TextView) findViewById(R.id.photo_count),
                (TextView) findViewById(R.id.drafts_button),
                (LinearLayout) findViewById(R.id.media_row),
                (LinearLayout) findViewById(R.id.photo_strip),
                (TextView) findViewById(R.id.clear_photos_button),
                (FrameLayout) findViewById(R.id.compose_root),
                (ImageView) findViewById(R.id.media_preview),
                (ImageButton) findViewById(R.id.close_button),
                (ImageView) findViewById(R.id.remove_media_button),
                (LinearLayout) findViewById(R.id.poll_section),
                (LinearLayout) findViewById(R.id.poll_options),
                (TextView) findViewById(R.id.error_text),
                (EditText) findViewById(R.id.caption_input),
                (ProgressBar) findViewById(R.id.upload_progress_bar),
                (TextView) findViewById(R.id.upload_progress_text),
                (LinearLayout) findViewById(R.id.upload_progress_panel));
    }

    /** Shows the challenges once loaded; an empty list still answers a tap (with a toast). */
    public void onChallengesLoaded(List list) {
        challenges = list;
        onChallengeChanged();
    }

    /** A video posted from now on enters the chosen challenge; its title shows under the text. */
    public void onChallengeChanged() {
        challengeVideo = challengeId != 0;
        String title = null;
        if (challengeId != 0 && challenges != null) {
            for (Object o : challenges) {
                if (((Challenge) o).id == challengeId) {
                    title = ((Challenge) o).title;
                }
            }
        }
        binding.subtitleView.setVisibility(title != null ? View.VISIBLE : View.GONE);
        binding.subtitleView.setText(title != null ? getString(R.string.compose_challenge_entry, title) : "");
    }

    /** A video made for a challenge was attached: it is entered into challengeId. */
    public void onChallengeVideoAttached() {
        onChallengeChanged();
        Toast.makeText(this, R.string.compose_challenge_video_ready, Toast.LENGTH_SHORT).show();
    }

    /** Adds one photo to the list (dropping any single photo or video), up to maxPhotos. */
    public void addPhoto(Uri uri) {
        preparePhotoAttachment();
        if (photoUris.size() >= maxPhotos) {
            Toast.makeText(this, getString(R.string.compose_photo_limit, maxPhotos), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!photoUris.contains(uri)) {
            photoUris.add(uri);
        }
        refreshPhotos();
        updatePostState();
    }

    /** Photos and a single photo/video exclude each other: a photo list drops the single media. */
    public void preparePhotoAttachment() {
        if (mediaUri != null) {
            clearMedia();
        }
    }

    /** Attaches a picked photo or video; its MIME type is asked from the resolver. */
    public void attachMedia(Uri uri) {
        attachMedia(uri, null);
    }

    /** Attaches one photo or video in place of the photo list. A null type is asked from the resolver. */
    public void attachMedia(Uri uri, String mimeType) {
        String type = mimeType != null ? mimeType : getContentResolver().getType(uri);
        photoUris.clear();
        mediaUri = uri;
        mediaType = type;
        mediaIsVideo = type != null && type.startsWith("video/");
        refreshPhotos();
        refreshMedia();
        updatePostState();
    }

    /** Drops the single photo or video. */
    public void clearMedia() {
        mediaUri = null;
        mediaType = null;
        mediaIsVideo = false;
        refreshMedia();
        updatePostState();
    }

    /** Shows the media row (with the caption) while a photo or video is attached. */
    public void refreshMedia() {
        boolean has = mediaUri != null;
        binding.bottomBar.setVisibility(has ? View.VISIBLE : View.GONE);
        ((EditText) binding.editField).setVisibility(has || !photoUris.isEmpty() ? View.VISIBLE : View.GONE);
        if (has && !mediaIsVideo) {
            binding.avatarView.setImageURI(mediaUri);
        } else {
            binding.avatarView.setImageResource(has ? R.drawable.compose_video_placeholder : 0);
        }
    }

    /** Rebuilds the photo strip; tapping a photo removes it. */
    public void refreshPhotos() {
        LinearLayout strip = binding.sheetBar;
        strip.removeAllViews();
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        for (Uri uri : photoUris) {
            ImageView image = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(size / 9);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription(getString(R.string.compose_remove_photo));
            image.setImageURI(uri);
            image.setOnClickListener(new ClickHandler3(18, this, uri));
            strip.addView(image);
        }
        boolean any = !photoUris.isEmpty();
        strip.setVisibility(any ? View.VISIBLE : View.GONE);
        binding.emptyView.setVisibility(any ? View.VISIBLE : View.GONE);
        binding.countView.setVisibility(any ? View.VISIBLE : View.GONE);
        findViewById(R.id.crop_photo_button).setVisibility(photoUris.size() == 1 ? View.VISIBLE : View.GONE);
        binding.countView.setText(getString(R.string.compose_photo_count, photoUris.size(), maxPhotos));
        ((EditText) binding.editField).setVisibility(any || mediaUri != null ? View.VISIBLE : View.GONE);
    }

    /** Names on the post button what a tap would send. */
    public void updatePostState() {
        int label;
        if (!photoUris.isEmpty()) {
            label = R.string.compose_post_photos;
        } else if (mediaUri != null) {
            label = mediaIsVideo ? R.string.compose_post_video : R.string.compose_post_photo;
        } else {
            label = R.string.compose_post;
        }
        binding.statusView.setText(isPosting ? getString(R.string.compose_posting) : getString(label));
    }

    /** Adds an empty poll option row (with its remove button); focus moves to it when asked. */
    public void addPollOption(boolean focus) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        EditText input = new EditText(this);
        input.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint(getString(R.string.compose_option_hint, pollOptions.size() + 1));
        input.setMaxLines(1);
        input.setTextColor(getColor(R.color.ds_text_primary));
        input.setHintTextColor(0x99F3F0FF);
        row.addView(input);
        TextView remove = new TextView(this);
        remove.setText(R.string.compose_remove_option);
        remove.setTextColor(getColor(R.color.ds_text_primary));
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        remove.setPadding(pad, pad, pad, pad);
        row.addView(remove);
        PollOptionRow optionRow = new PollOptionRow(row, input);
        remove.setOnClickListener(new ClickHandler3(19, this, optionRow));
        pollOptions.add(optionRow);
        binding.progressRow.addView(row);
        if (focus) {
            input.requestFocus();
        }
    }

    /** Before a submit: hides the keyboard and the last error. */
    public void prepareToPost() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        binding.errorView.setVisibility(View.GONE);
    }

    public void showError(String message) {
        ((TextView) binding.errorView).setText(message);
        binding.errorView.setVisibility(View.VISIBLE);
    }

    /** While posting, the post button is off; when done the upload progress is hidden. */
    public void setPosting(boolean posting) {
        isPosting = posting;
        binding.statusView.setEnabled(!posting);
        if (!posting) {
            ((LinearLayout) binding.container).setVisibility(View.GONE);
        }
        updatePostState();
    }

    /** The backend's answer to any post (what = "text", "poll", "photos", "video" or "photo"). */
    public void onPostResult(ComposeResult result, String what) {
        setPosting(false);
        if (result.ok) {
            justPosted = true;
            String message = result.message != null ? result.message : getString(R.string.compose_posted);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            showError(result.error != null ? result.error : getString(R.string.compose_post_failed));
        }
    }

    /** Opens the camera for a photo into the cache (the camera permission is granted). */
    public void takePhoto() {
        pendingPhotoUri = cacheUri("photo_" + System.currentTimeMillis() + ".jpg");
        takePictureLauncher.launch(pendingPhotoUri);
    }

    /** Opens the camera for a video into the cache (the camera permission is granted). */
    public void recordVideo() {
        pendingVideoUri = cacheUri("video_" + System.currentTimeMillis() + ".mp4");
        captureVideoLauncher.launch(pendingVideoUri);
    }

    private Uri cacheUri(String name) {
        File dir = new File(getCacheDir(), "compose");
        dir.mkdirs();
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(dir, name));
    }

    public void previewPhoto(Uri uri) {
        view(uri, mediaType != null ? mediaType : "image/*");
    }

    public void previewVideo(Uri uri) {
        view(uri, mediaType != null ? mediaType : "video/*");
    }

    private void view(Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.compose_no_viewer, Toast.LENGTH_SHORT).show();
        }
    }
}
