package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A holder whose kind says what value holds. Kind 0: an AtomicBoolean flag (for example whether a
 * preference map is frozen). Kind 14: the image listener of a zoomable page (value is its
 * ZoomableViewHolder), which has the picture fitted to the page once it has loaded.
 */
public final class AudioPlayerHost implements RequestListener {
    /** Player-command role: every player command code (1 play/pause .. 35 set audio attributes). */
    public static final int[] commandCodes = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35};

    public final int kind;
    public final Object value;

    /** Graph-module role: the module (a GraphModule) a component graph reads its context from. */
    public Object module;
    /** Frame role: the renderer (a Renderer) frames loaded for this host are drawn with. */
    public Object delegate;
    /** Audio-track role: the player (an AudioExecutorPool) told when playback from a position starts. */
    public Object player;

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

    // ASN.1 writer role (kind 3): value is the OutputStream the DER encodings are written to.

    /** Writes one definite-length encoding: the tag byte (when withTag), the length, the contents. */
    public void writeEncoded(int tag, boolean withTag, byte[] contents) {
        java.io.OutputStream out = (java.io.OutputStream) this.value;
        try {
            if (withTag) {
                out.write(tag);
            }
            int length = contents.length;
            if (length < 0x80) {
                out.write(length);
            } else {
                int count = (lengthOfLength(length) - 1);
                out.write(0x80 | count);
                for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
                    out.write(length >>> shift);
                }
            }
            out.write(contents);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Bytes the length field of a definite-length encoding takes. */
    public static int lengthOfLength(int length) {
        int count = 1;
        if (length >= 0x80) {
            for (int rest = length; rest != 0; rest >>>= 8) {
                count++;
            }
        }
        return count;
    }

    /** Bytes a definite-length encoding of contentLength content bytes takes, tag byte included when withTag. */
    public static int encodedLength(int contentLength, boolean withTag) {
        return (withTag ? 1 : 0) + lengthOfLength(contentLength) + contentLength;
    }
}
