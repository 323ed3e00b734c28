package com.dranotix.dranotix.stickers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.ContextWrapperUtils;
import unnamed.Sticker;
import unnamed.StickerApi;
import unnamed.StickerMakerBinding;
import unnamed.TaskDispatcher;
import unnamed.TaskRunnable3;

/**
 * Makes a sticker from a photo: the user picks an image, chooses whether its background is
 * removed, and the backend (/hub/stickers) makes the sticker and keeps it in the user's library.
 * The made sticker can then be shared as an image or another one made.
 */
public final class StickerMakerActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    /** Longest side of the image sent to the backend. */
    static final int MAX_SIDE = 1024;

    public StickerMakerBinding binding;
    /** The photo picked, as PNG bytes ready to send, or null. */
    public byte[] pickedBytes;
    public String pickedName;
    /** The sticker made (TaskDispatcher kind 9 sets it). */
    public Sticker currentSticker;
    /** The made sticker downloaded for sharing, once it has been. */
    public String stickerPath;

    public final ActivityResultLauncher<String> pickLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ContextWrapperUtils.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StickerMakerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.closeButton.setOnClickListener(v -> finish());
        binding.pickButton.setOnClickListener(v -> pickLauncher.launch("image/*"));
        binding.createButton.setOnClickListener(v -> create());
        binding.shareButton.setOnClickListener(v -> share());
        binding.anotherButton.setOnClickListener(v -> resetState());
        resetState();
    }

    /** A picked photo: scaled to at most MAX_SIDE, shown, and kept as PNG for sending. */
    public final void onPicked(Uri uri) {
        if (uri == null) {
            return;
        }
        Bitmap bitmap = null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in != null) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
        } catch (Exception e) {
            bounds.outWidth = -1;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = in != null ? BitmapFactory.decodeStream(in, null, opts) : null;
        } catch (Exception | OutOfMemoryError e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(this, "Couldn't open that photo.", Toast.LENGTH_SHORT).show();
            return;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            float f = MAX_SIDE / (float) longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * f)),
                    Math.max(1, Math.round(bitmap.getHeight() * f)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        pickedBytes = out.toByteArray();
        pickedName = "sticker.png";
        binding.sourceImage.setImageBitmap(bitmap);
        binding.createButton.setEnabled(true);
    }

    /** Sends the photo; TaskDispatcher kind 9 shows the made sticker or the error. */
    public final void create() {
        if (pickedBytes == null) {
            return;
        }
        binding.formLayout.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.VISIBLE);
        StickerApi.EXECUTOR.execute(new TaskRunnable3(new TaskDispatcher(9, this), pickedName, "image/png",
                binding.removeBgCheck.isChecked(), pickedBytes));
    }

    /** Shares the made sticker's image, downloading it first (BackgroundTask 10, then 9). */
    public final void share() {
        if (stickerPath != null && new File(stickerPath).isFile()) {
            shareSticker(stickerPath);
            return;
        }
        Sticker sticker = currentSticker;
        if (sticker == null) {
            return;
        }
        binding.shareButton.setEnabled(false);
        StickerApi.EXECUTOR.execute(new BackgroundTask(10, this, sticker));
    }

    /** Opens the system share sheet for the sticker file at path (served by the FileProvider). */
    public final void shareSticker(String path) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, "Share sticker"));
    }

    /** Back to an empty form. */
    public final void resetState() {
        pickedBytes = null;
        pickedName = null;
        currentSticker = null;
        stickerPath = null;
        binding.sourceImage.setImageDrawable(null);
        binding.createButton.setEnabled(false);
        binding.shareButton.setEnabled(true);
        binding.formLayout.setVisibility(View.VISIBLE);
        binding.progressLayout.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.GONE);
    }
}
