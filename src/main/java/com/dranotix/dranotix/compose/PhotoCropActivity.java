/*
 * Crop screen that binds the image, overlay and progress views from its layout and wires the
 * cancel and done buttons to CropClickListener. It then reads a source_uri extra. Without that
 * extra the activity finishes; with it, a new thread runs a DispatchTask given the activity and
 * the URI. loadBitmap performs a blocking, size-limited image load and returns the result as a
 * Bitmap, or null.
 */
package com.dranotix.dranotix.compose;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

import unnamed.BaseActivity;
import unnamed.CachePolicy;
import unnamed.ContextWrapperUtils;
import unnamed.CropClickListener;
import unnamed.DispatchTask;
import unnamed.ImageLoaders;
import unnamed.ImageRequest;
import unnamed.ImageRequestBuilder;

public final class PhotoCropActivity extends BaseActivity {
    /** Read by callers to make sure the class is initialized. */
    public static final int DEFAULT_FLAG = 0;

    public static final int DEFAULT = 0;
    public Bitmap sourceBitmap;
    public ImageView cropImageView;
    public CropOverlayView cropOverlay;
    public ProgressBar loadingView;

    // Loads the image synchronously, scaled to at most 1600x1600
    public final Bitmap loadBitmap(Uri uri) {
        // Blocks the calling thread until the load finishes, so it belongs on a background thread.
        ImageRequestBuilder builder = new ImageRequestBuilder(this);
        builder.data = uri;
        builder.size(1600, 1600);
        builder.allowHardware = Boolean.FALSE;
        builder.cachePolicy = CachePolicy.DISABLED;
        ImageRequest request = builder.build();
        Drawable drawable = ImageLoaders.executeBlocking(ImageLoaders.imageLoader(this), request).getDrawable();
        // A result that is not a BitmapDrawable, including null, makes the method return null.
        BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
        return bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ContextWrapperUtils.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up after setContentView, whose layout they come from; each cast assumes
        // that layout's view types.
        this.setContentView(R.layout.activity_photo_crop);
        View cropImage = this.findViewById(R.id.cropImage);
        this.cropImageView = (ImageView)cropImage;
        View cropOverlayView = this.findViewById(R.id.cropOverlay);
        this.cropOverlay = (CropOverlayView)cropOverlayView;
        View cropLoading = this.findViewById(R.id.cropLoading);
        this.loadingView = (ProgressBar)cropLoading;
        TextView cancelBtn = (TextView)this.findViewById(R.id.cropCancelBtn);
        TextView doneBtn = (TextView)this.findViewById(R.id.cropDoneBtn);
        // Both buttons share CropClickListener, told apart by the 0 or 1 passed along with the
        // activity.
        cancelBtn.setOnClickListener(new CropClickListener(this, 0));
        doneBtn.setOnClickListener(new CropClickListener(this, 1));
        Uri sourceUri = (Uri)this.getIntent().getParcelableExtra("source_uri");
        if (sourceUri == null) {
            this.finish();
        } else {
            // The work runs on a new thread, so onCreate returns without waiting for it.
            new Thread(new DispatchTask(18, this, sourceUri)).start();
        }
    }
}
