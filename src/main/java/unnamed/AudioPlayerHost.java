package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A holder whose kind says what value holds. Kind 0: an AtomicBoolean flag (for example whether a
 * preference map is frozen). Kind 14: the image listener of a zoomable page (value is its
 * ZoomableViewHolder), which has the picture fitted to the page once it has loaded.
 */
public final class AudioPlayerHost implements RequestListener {
    public final int kind;
    public final Object value;

    /** Graph-module role: the module (a GraphModule) a component graph reads its context from. */
    public Object module;
    /** Frame role: the renderer (a Renderer) frames loaded for this host are drawn with. */
    public Object delegate;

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
            // A new layout pass runs the page's layout listener, which fits the picture to it.
            ((RecyclerView.ViewHolder) this.value).itemView.requestLayout();
        }
    }
}
