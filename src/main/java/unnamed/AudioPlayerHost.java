package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A holder whose kind says what value holds. Kind 0: an AtomicBoolean flag (for example whether a
 * preference map is frozen). Kind 14: the image listener of a zoomable page (value is its
 * ZoomableViewHolder), which fits the picture to the page once it has loaded.
 */
public final class AudioPlayerHost implements RequestListener {
    public final int kind;
    public final Object value;

    public AudioPlayerHost(boolean flag) {
        this.kind = 0;
        this.value = new AtomicBoolean(flag);
    }

    public AudioPlayerHost(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(SuccessResult result) {
        if (this.kind == 14) {
            ((ZoomableViewHolder) this.value).zoomView.fitImage();
        }
    }
}
