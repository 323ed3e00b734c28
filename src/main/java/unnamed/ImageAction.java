package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * A choice of the post viewer's "Save as sticker" sheet for a photo: kind 2 removes the
 * background, kind 3 keeps the original photo.
 */
public final class ImageAction implements Action2 {
    public final Activity activity;
    public final String url;
    public final int kind;

    public ImageAction(Activity activity, String url, int kind) {
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Toast.makeText(activity, "Making sticker\u2026", Toast.LENGTH_SHORT).show();
        new Thread(new MediaShareTask(url, activity, false, kind == 2, 4)).start();
        return KotlinUnit.INSTANCE;
    }
}
