/*
 * Decodes one compressed image held in an input buffer into a bitmap on an ImageBuffer, and copies
 * the input's timestamp across. decode picks a size limit from the display size, scaled up by any
 * tile counts on the input's request, and hands the bytes to ItemList.decode. Decode failures come
 * back as ImageDecodeException return values rather than being thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageDecoder2 extends BufferDecoder {
    public final Context context;
    public final int maxSize;

    public ImageDecoder2(Context context) {
        // Each buffer pool holds exactly one buffer.
        super(new DecoderInputBuffer[1], new ImageBuffer[1]);
        this.context = context;
        // -1 means no fixed limit, so decode derives one from the display on every call.
        this.maxSize = -1;
    }

    @Override
    public DecoderInputBuffer createInputBuffer() {
        return new DecoderInputBuffer(1);
    }

    @Override
    public DecoderOutputBuffer createOutputBuffer() {
        return new ImageBuffer(this);
    }

    @Override
    public DecoderException createUnexpectedDecodeException(Throwable th) {
        return new ImageDecodeException("Unexpected decode error", th);
    }

    @Override
    public DecoderException decode(DecoderInputBuffer buffer3, DecoderOutputBuffer outputBuffer, boolean z) {
        ImageBuffer imageBuffer = (ImageBuffer) outputBuffer;
        ByteBuffer byteBuffer = buffer3.data;
        // The backing array is passed to the decoder whole, so the bytes must sit in a heap array
        // starting at offset 0.
        Assertions.checkState(byteBuffer.hasArray());
        Assertions.checkArgument(byteBuffer.arrayOffset() == 0);
        try {
            int i = this.maxSize;
            if (i == -1) {
                if (this.context != null) {
                    Point displayMetrics = AtomTypeNames.getDisplaySize(this.context);
                    int i2 = displayMetrics.x;
                    int i3 = displayMetrics.y;
                    TrackFormat request2 = buffer3.request;
                    if (request2 != null) {
                        int i4 = request2.tileCountHorizontal;
                        // A tile count of -1 means unset and leaves that dimension unscaled.
                        if (i4 != -1) {
                            i2 *= i4;
                        }
                        int i5 = request2.tileCountVertical;
                        if (i5 != -1) {
                            i3 *= i5;
                        }
                    }
                    // Example: a 1080x2400 display with 2 horizontal tiles and an unset vertical
                    // count gives 2160 and 2400, so the limit is 2400*2-1 = 4799.
                    i = (Math.max(i2, i3) * 2) - 1;
                } else {
                    // With no context the display cannot be measured, so 4096 is used instead.
                    i = 4096;
                }
            }
            imageBuffer.bitmap = ItemList.decode(byteBuffer.array(), byteBuffer.remaining(), null,
                    i);
        } catch (ParserException e) {
            return new ImageDecodeException("Could not decode image data with BitmapFactory.", e);
        } catch (IOException e2) {
            return new ImageDecodeException(e2);
        }
        imageBuffer.timeUs = buffer3.timeUs;
        // A null return signals that decoding succeeded.
        return null;
    }
}
