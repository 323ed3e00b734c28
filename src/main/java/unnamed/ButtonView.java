package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button whose background (ripple over its shape) is built by {@link RippleBackgroundHelper}. */
public class ButtonView extends AppCompatButton {
    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Installs the background the helper built, as the view's own background. */
    public void setInternalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
    }
}
