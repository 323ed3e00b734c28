/*
 * Decides whether an audio track format passes a channel-count check that depends on the device's
 * spatializer. apply accepts every format unless the constraint flag in playbackParams is on, the
 * bypass flag in MediaSupport is not true and the track has more than two channels. For such
 * multichannel tracks, the four MIME types in the switch are accepted outright when no supported
 * spatializer wrapper exists. Otherwise a track is accepted only if the platform Spatializer is
 * available, enabled and reports that a PCM layout with the track's adjusted channel count can be
 * spatialized.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Build;

import java.util.Objects;

public final class AudioSupportPredicate implements ObjectPredicate {
    public final MediaSupport spatializerState;
    public final SelectorParameters playbackParams;

    public AudioSupportPredicate(MediaSupport mediaSupport, SelectorParameters dataSource) {
        this.spatializerState = mediaSupport;
        this.playbackParams = dataSource;
    }

    @Override
    public final boolean apply(Object object) {
        // The cast assumes every tested object is a TrackFormat; any other type throws
        // ClassCastException.
        TrackFormat request2 = (TrackFormat) object;
        MediaSupport mediaSupport = this.spatializerState;
        if (this.playbackParams.constrainAudioChannelCount) {
            Boolean bypass = mediaSupport.bypassChannelConstraint;
            // A null bypass flag counts as not bypassed, so the constraint still applies.
            if (bypass == null || !bypass) {
                int channelCount = request2.channelCount;
                String mimeType = request2.mimeType;
                // Tracks with -1 channels or at most two channels skip every check and reach the
                // final return true.
                if (channelCount != -1 && channelCount > 2) {
                    if (mimeType != null) {
                        switch (mimeType) {
                            case "audio/eac3-joc":
                            case "audio/ac3":
                            case "audio/ac4":
                            case "audio/eac3":
                                // These formats pass unless a supported spatializer is present
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                                    SpatializerWrapper wrapper = mediaSupport.spatializerWrapper;
                                    if (wrapper != null && wrapper.supported) {
                                        // Breaking out of the switch sends these formats to the
                                        // spatializer test below, so they are judged like any
                                        // other multichannel format when a supported spatializer
                                        // exists.
                                        break;
                                    }
                                }
                                // Reached below API level S_V2 or when the wrapper is missing or
                                // unsupported.
                                return true;
                            default:
                                break;
                        }
                    }
                    // The Spatializer API is only available from API level S_V2, so older devices
                    // reject every multichannel format that the switch did not accept.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                        SpatializerWrapper wrapper = mediaSupport.spatializerWrapper;
                        if (wrapper != null && wrapper.supported) {
                            Spatializer spatializer = (Spatializer) wrapper.spatializer;
                            if (spatializer.isAvailable()) {
                                Spatializer current = (Spatializer) mediaSupport.spatializerWrapper.spatializer;
                                if (current.isEnabled()) {
                                    SpatializerWrapper activeWrapper = mediaSupport.spatializerWrapper;
                                    AudioAttributesWrapper attributes = mediaSupport.audioAttributes;
                                    // The count is remapped for a few formats before building the
                                    // mask; for example, an "audio/eac3-joc" track reporting 16
                                    // channels is tested as 12, and an "audio/ac4" track with 18
                                    // or 21 channels is tested as 24.
                                    int adjustedCount = request2.channelCount;
                                    if (Objects.equals(mimeType, "audio/eac3-joc")) {
                                        if (adjustedCount == 16) {
                                            adjustedCount = 12;
                                        }
                                    } else if (Objects.equals(mimeType, "audio/iamf")) {
                                        if (adjustedCount == -1) {
                                            adjustedCount = 6;
                                        }
                                    } else if (Objects.equals(mimeType, "audio/ac4")
                                            && (adjustedCount == 18 || adjustedCount == 21)) {
                                        adjustedCount = 24;
                                    }
                                    int channelMask = AudioUtil.channelMaskForCount(adjustedCount);
                                    boolean canSpatialize;
                                    // A mask of 0 means AudioUtil has no layout for that count, so
                                    // the track cannot be spatialized and is rejected.
                                    if (channelMask == 0) {
                                        canSpatialize = false;
                                    } else {
                                        // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT; the
                                        // spatializer is queried with a PCM layout carrying the
                                        // track's channel mask.
                                        AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2)
                                                .setChannelMask(channelMask);
                                        int sampleRate = request2.sampleRate;
                                        // The sample rate is only set when the track reports one;
                                        // -1 leaves the builder's default.
                                        if (sampleRate != -1) {
                                            builder.setSampleRate(sampleRate);
                                        }
                                        Spatializer target = (Spatializer) activeWrapper.spatializer;
                                        canSpatialize = target.canBeSpatialized(attributes.getPlatformAttributes(),
                                                builder.build());
                                    }
                                    if (canSpatialize) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                    // Multichannel tracks that fail the spatializer checks are rejected.
                    return false;
                }
            }
        }
        return true;
    }
}
