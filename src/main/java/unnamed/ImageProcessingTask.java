package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;

/**
 * Processes one captured image of a request on the node's executor. kind 1: the final image, handed
 * to the request as its result. kind 0: the postview image, decoded to a bitmap for the request's
 * preview and then closed (only JPEG postviews are decoded; others are closed unused).
 */
public final class ImageProcessingTask implements Runnable {
    public final ProcessingNode node;
    public final InputPacket packet;
    public final int kind;

    public ImageProcessingTask(ProcessingNode node, InputPacket packet, int kind) {
        this.node = node;
        this.packet = packet;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProcessingRequest request = this.packet.processingRequest;
        ImageProxy2 image = this.packet.imageProxy;
        Handler main = new Handler(Looper.getMainLooper());
        if (this.kind == 1) {
            main.post(new DispatchTask(27, request, image));
            return;
        }
        try {
            if (!FormatUtil.isJpeg(image.getFormat())) {
                DebugFlags.debug("ProcessingNode", "Postview image format not decoded: " + image.getFormat());
                return;
            }
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            buffer.rewind();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                main.post(new DispatchTask(26, request, bitmap));
            }
        } finally {
            image.close();
        }
    }
}
