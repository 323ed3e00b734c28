/*
 * Stores a view, a bitmap and a kind at construction; run then applies that bitmap to the view at
 * whatever later time it is executed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

// Runnable that sets a bitmap on an ImageView.
public final class ImageBitmapSetter implements Runnable {
    public final int kind;
    public final ImageView view;
    public final Bitmap bitmap;

    public ImageBitmapSetter(ImageView view, Bitmap bitmap,
            int kind) {
        this.kind = kind;
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override public void run() {
        // Every kind, including unknown values, makes the same setImageBitmap call, so kind does
        // not change the outcome.
        switch (kind) {
            case 0: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The bitmap is passed through exactly as given to the constructor, including
                // null.
                view.setImageBitmap(bitmap);
                break;
            }
            case 1: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                view.setImageBitmap(bitmap);
                break;
            }
            case 2: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                view.setImageBitmap(bitmap);
                break;
            }
            default: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                view.setImageBitmap(bitmap);
            }
        }
    }
}
