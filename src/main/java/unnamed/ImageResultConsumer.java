/*
 * A consumer that passes each InputPacket to the processing node's executor as an
 * ImageProcessingTask. If the packet's request was already aborted, it closes the packet's image
 * instead.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class ImageResultConsumer
implements Consumer {
    public final ProcessingNode button;
    public final int mode;

    @Override
    public final void accept(Object object) {
        ProcessingNode processingNode = this.button;
        InputPacket inputPacket = (InputPacket) object;
        // Mode 0 queues a task of kind 1. Any other mode is the postview path: it logs on abort
        // and queues a task of kind 0.
        switch (this.mode) {
            case 0: {
                // On abort the method returns without queuing a task, so the image proxy is closed
                // here instead.
                if (inputPacket.processingRequest.state.aborted) {
                    inputPacket.imageProxy.close();
                    return;
                }
                processingNode.executor.execute(new ImageProcessingTask(processingNode, inputPacket, 1));
                return;
            }
            default: {
                if (inputPacket.processingRequest.state.aborted) {
                    DebugFlags.debug("ProcessingNode", "The postview image is closed due to request aborted");
                    inputPacket.imageProxy.close();
                    return;
                }
                processingNode.executor.execute(new ImageProcessingTask(processingNode, inputPacket, 0));
                return;
            }
        }
    }

    public ImageResultConsumer(ProcessingNode processingNode, int n) {
        this.mode = n;
        this.button = processingNode;
    }
}
