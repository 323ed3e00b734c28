package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.nio.ByteBuffer;

/**
 * Makes a lazily created value for its owner; kind selects which. Used with {@link CacheStore}.
 * Kind 27: the analytics instance of a screen (owner is its Context). Kinds 1 to 4 (owner is a
 * {@link LiveStreamController}): 1 and 2 its video encoders, whose output goes to its video sink
 * (errorHandler); 3 its audio encoder, whose output goes to the active push client; 4 what the
 * preview surface's loss does (stops the preview).
 */
public final class LazyFactory implements Action2 {
    public final int kind;
    public final Object owner;

    public LazyFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
            case 2: {
                final TypedDelegate video = ((LiveStreamController) owner).errorHandler;
                return new BuildSession(new EncoderSink() {
                    @Override
                    public void onEncodedData(ByteBuffer buffer, MediaCodec.BufferInfo info) {
                        video.writeSample(buffer, info);
                    }

                    @Override
                    public void onFormat(MediaFormat format) {
                        video.onVideoFormat(format);
                    }
                });
            }
            case 3: {
                final LiveStreamController controller = (LiveStreamController) owner;
                return new AudioEncoder(new EncoderSink() {
                    /** Ordinals 1 to 4 choose the rtmp, rtsp, srt or udp client, as for video. */
                    @Override
                    public void onEncodedData(ByteBuffer buffer, MediaCodec.BufferInfo info) {
                        switch (controller.streamState.ordinal()) {
                            case 1: controller.rtmp.sendAudio(buffer, info); break;
                            case 2: controller.rtsp.sender.send(buffer, MediaBufferUtils.toSample(info), MediaKind.AUDIO); break;
                            case 3: ((SrtSink) controller.srt.client).send(buffer, MediaBufferUtils.toSample(info), MediaKind.AUDIO); break;
                            case 4: ((LoadScope) controller.udp.client).send(buffer, MediaBufferUtils.toSample(info), MediaKind.AUDIO); break;
                            default: break;
                        }
                    }

                    @Override
                    public void onFormat(MediaFormat format) {
                        controller.rtmp.allocate(format.getInteger(MediaFormat.KEY_SAMPLE_RATE), format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 2));
                    }
                });
            }
            case 4:
                ((LiveStreamController) owner).stopPreview(false);
                return KotlinUnit.INSTANCE;
            case 27:
                return FirebaseAnalytics.getInstance((android.content.Context) owner);
            default:
                throw new IllegalStateException("No value of kind " + kind);
        }
    }
}
