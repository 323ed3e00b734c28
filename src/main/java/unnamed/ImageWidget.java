package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The app's image view: a tinted ImageView. */
public class ImageWidget extends AppCompatImageView {
    public ImageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
