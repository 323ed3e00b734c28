package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A holder whose kind says what value holds. Kind 0: an AtomicBoolean flag (for example whether a
 * preference map is frozen). Kind 14: the image listener of a zoomable page (value is its
 * ZoomableViewHolder), which has the picture fitted to the page once it has loaded.
 */
public class AudioPlayerHost implements RequestListener {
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

    /** Writes the tag byte when withTag. */
    public void writeTag(int tag, boolean withTag) {
        if (withTag) {
            writeByte(tag);
        }
    }

    /** Writes a definite length field. */
    public void writeLength(int length) {
        if (length < 0x80) {
            writeByte(length);
            return;
        }
        int count = lengthOfLength(length) - 1;
        writeByte(0x80 | count);
        for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
            writeByte(length >>> shift);
        }
    }

    /**
     * Writes an indefinite-length (BER) encoding: the tag byte (when withTag), 0x80, each
     * element's encoding with its tag, then the end-of-contents octets 00 00.
     */
    public void write(boolean withTag, int tag, Asn1Type[] elements) {
        writeTag(tag, withTag);
        writeByte(0x80);
        for (Asn1Type element : elements) {
            element.toAsn1Object().writeTo(this, true);
        }
        writeByte(0);
        writeByte(0);
    }

    /** Writes obj's encoding with its tag. */
    public void attach(Asn1Object obj) {
        obj.writeTo(this, true);
    }

    /** Writes each object's encoding with its tag. */
    public void attachArray(Asn1Object[] objects) {
        for (Asn1Object obj : objects) {
            obj.writeTo(this, true);
        }
    }

    /** Writes each element's encoding with its tag. */
    public void attachAll(Asn1Type[] elements) {
        for (Asn1Type element : elements) {
            element.toAsn1Object().writeTo(this, true);
        }
    }

    /** A writer to the same stream that writes every object in its DER form. */
    public ResourceLinker toDerStream() {
        return new ResourceLinker(3, this.value);
    }

    /** A writer to the same stream that writes every object in its DL (definite-length) form. */
    public DefiniteLengthStream toDlStream() {
        return new DefiniteLengthStream(this.value);
    }

    private void writeByte(int b) {
        try {
            ((java.io.OutputStream) this.value).write(b);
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
