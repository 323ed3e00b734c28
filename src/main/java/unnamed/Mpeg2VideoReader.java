/*
 * Splits an MPEG-2 video stream into samples. onPayload passes each chunk to the TrackOutput
 * unchanged, then walks its start codes. Until the format is known, it gathers bytes in csdBuffer
 * until a 179 header, plus an optional 181 unit, is complete; it then sets the format and the
 * frame duration. A sample closes whenever a 0 or 179 code follows a picture. With a
 * userDataReader, 178 units are collected and passed on with the current time. onPrepare must run
 * first.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements PlaybackSink {
    /**
     * Indexed by the low four bits of header byte 7, minus one; code 4 selects 29.97.
     */
    public static final double[] frameRates = {23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d};
    /**
     * Shared with IoUtils.findStartCode across calls, so that a start code split between payloads
     * is still found; onEnd clears it.
     */
    public final boolean[] prefixFlags;
    public final CsdBuffer csdBuffer;
    public final TsTrackContext userDataReader;
    public final NalUnitBuffer userDataBuffer;
    public final ByteReader userDataScratch;
    public final String formatId;
    public TrackOutput output;
    public String mimeFormat;
    public long bytesRead;
    public long currentTimeUs;
    public long pendingTimeUs;
    public boolean seenSequenceHeader;
    public boolean hasFormat;
    public long frameDurationUs;
    public long lastFrameStart;
    public boolean keyFrame;
    public boolean lastWasPicture;

    public Mpeg2VideoReader(TsTrackContext userDataReader, String formatId) {
        this.userDataReader = userDataReader;
        this.formatId = formatId;
        prefixFlags = new boolean[4];
        csdBuffer = new CsdBuffer();
        csdBuffer.data = new byte[128];
        if (userDataReader != null) {
            userDataBuffer = new NalUnitBuffer(178);
            userDataScratch = new ByteReader();
        } else {
            userDataBuffer = null;
            userDataScratch = null;
        }
        // The value -9223372036854775807L (Long.MIN_VALUE + 1) marks a time as unset throughout
        // this class.
        pendingTimeUs = -9223372036854775807L;
        currentTimeUs = -9223372036854775807L;
    }

    @Override
    public final void onPayload(ByteReader data) {
        output.getClass();
        int offset = data.position;
        int limit = data.limit;
        byte[] dataArray = data.data;
        // The whole payload is written before parsing, so sample sizes and offsets below are
        // counted back from bytesRead.
        bytesRead += data.bytesLeft();
        output.sampleData(data.bytesLeft(), data);
        while (true) {
            int nextStart = IoUtils.findStartCode(dataArray, offset, limit, prefixFlags);
            if (nextStart == limit) {
                break;
            }
            byte[] rawData = data.data;
            int startCodeOffset = nextStart + 3;
            int startCodeValue = rawData[startCodeOffset] & 0xff;
            // This is negative when the start code's prefix ended an earlier payload. Those prefix
            // bytes were already buffered, so they are trimmed off.
            int lengthToStartCode = nextStart - offset;
            if (!hasFormat) {
                if (lengthToStartCode > 0) {
                    csdBuffer.append(dataArray, offset, nextStart);
                }
                int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
                if (csdBuffer.isFilling) {
                    csdBuffer.length -= bytesAlreadyPassed;
                    // The header is complete once an extension position is recorded, or when the
                    // next code is not 181. Otherwise the 181 unit's position is recorded and
                    // filling continues.
                    if (csdBuffer.sequenceExtensionPosition != 0 || startCodeValue != 181) {
                        csdBuffer.isFilling = false;
                        String mimeFormat = this.mimeFormat;
                        mimeFormat.getClass();
                        // Sequence header: 12-bit width and height, then aspect ratio and frame rate codes.
                        byte[] data2 = Arrays.copyOf(csdBuffer.data, csdBuffer.length);
                        // Both 12-bit values share byte 5. For example, bytes 4 to 6 of 0x2D 0x01
                        // 0xE0 give byte0 = 720 and byte3 = 480.
                        int byte0 = ((data2[4] & 0xff) << 4) | ((data2[5] & 0xff) >> 4);
                        int byte3 = (data2[6] & 0xff) | ((data2[5] & 15) << 8);
                        int aspectRatioIndex = (data2[7] & 240) >> 4;
                        float width = 1.0f;
                        // Aspect index 2 gives byte3*4/(byte0*3), which is 1920/2160 ≈ 0.889 for
                        // 720 and 480. Indexes 3 and 4 use the factors 16/9 and 121/100 instead,
                        // and any other index keeps 1.0.
                        if (aspectRatioIndex != 2) {
                            if (aspectRatioIndex != 3) {
                                if (aspectRatioIndex == 4) {
                                    width = (float) (byte3 * 121) / (byte0 * 100);
                                }
                            } else {
                                width = (float) (byte3 * 16) / (byte0 * 9);
                            }
                        } else {
                            width = (float) (byte3 * 4) / (byte0 * 3);
                        }
                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.id = mimeFormat;
                        formatBuilder.sampleMimeType = MimeTypeUtils.normalize("video/mpeg2");
                        formatBuilder.containerMimeType = MimeTypeUtils.normalize(formatId);
                        formatBuilder.pcmEncoding = byte0;
                        formatBuilder.stereoMode = byte3;
                        formatBuilder.playbackSpeed = width;
                        formatBuilder.initializationData = Collections.singletonList(data2);
                        TrackFormat format = new TrackFormat(formatBuilder);
                        int frameRateIndex = (data2[7] & 0xf) - 1;
                        long durationUs = 0;
                        if (frameRateIndex >= 0 && frameRateIndex < frameRates.length) {
                            double lastFrameDuration = frameRates[frameRateIndex];
                            // Byte 9 of the extension scales the rate by ((bits 5-6) + 1) / ((bits
                            // 0-4) + 1). At 29.97 with no scaling, the duration is 1000000 / 29.97
                            // = 33366 us. An out-of-range code leaves it at 0.
                            byte currentByte = data2[csdBuffer.sequenceExtensionPosition + 9];
                            int numerator = ((currentByte & 0x60) >> 5) + 1;
                            int denominator = (currentByte & 0x1f) + 1;
                            if (numerator != denominator) {
                                lastFrameDuration *= (double) numerator / denominator;
                            }
                            durationUs = (long) (1000000 / lastFrameDuration);
                        }
                        Pair<TrackFormat, Long> formatWithDuration = Pair.create(format, durationUs);
                        output.setFormat(formatWithDuration.first);
                        frameDurationUs = formatWithDuration.second;
                        hasFormat = true;
                    } else {
                        csdBuffer.sequenceExtensionPosition = csdBuffer.length;
                        csdBuffer.append(CsdBuffer.START_CODE, 0, 3);
                    }
                } else if (startCodeValue == 179) {
                    // Only a 179 code turns filling on. Other codes seen before it still append
                    // the first three bytes of START_CODE.
                    csdBuffer.isFilling = true;
                    csdBuffer.append(CsdBuffer.START_CODE, 0, 3);
                } else {
                    csdBuffer.append(CsdBuffer.START_CODE, 0, 3);
                }
            }
            if (userDataBuffer != null) {
                int bytesRemaining;
                if (lengthToStartCode > 0) {
                    bytesRemaining = 0;
                    userDataBuffer.appendBytes(dataArray, offset, nextStart);
                } else {
                    // endNal gets the count of this start code's bytes that already entered the
                    // unit.
                    bytesRemaining = -lengthToStartCode;
                }
                if (userDataBuffer.endNal(bytesRemaining)) {
                    int unescapedLength = IoUtils.unescape(userDataBuffer.length, userDataBuffer.data);
                    userDataScratch.reset(userDataBuffer.data, unescapedLength);
                    userDataReader.consume(currentTimeUs, userDataScratch);
                }
                if (startCodeValue == 178 && data.data[nextStart + 2] == 1) {
                    userDataBuffer.startNal(startCodeValue);
                }
            }
            if (startCodeValue != 0 && startCodeValue != 179) {
                if (startCodeValue == 184) {
                    this.keyFrame = true;
                }
            } else {
                // The bytesLeft bytes are already counted in bytesRead but belong to the next
                // sample. The previous sample therefore excludes them and uses their count as its
                // offset: with bytesRead 5000, lastFrameStart 1000 and bytesLeft 200, the size is
                // 3800.
                int bytesLeft = limit - nextStart;
                if (lastWasPicture && hasFormat && this.currentTimeUs != -9223372036854775807L) {
                    output.outputSampleMetadata(this.currentTimeUs, this.keyFrame ? 1 : 0, ((int) (bytesRead - lastFrameStart)) - bytesLeft, bytesLeft, null);
                }
                // A frame starts at the first 0 or 179 code, and at any such code after a picture,
                // so a header and its picture share one sample. Its time is the pending seek time
                // if set; otherwise it is the previous time plus frameDurationUs (1000000 + 33366
                // = 1033366), or unset.
                if (!seenSequenceHeader || lastWasPicture) {
                    lastFrameStart = bytesRead - bytesLeft;
                    currentTimeUs = pendingTimeUs == -9223372036854775807L ? (this.currentTimeUs != -9223372036854775807L ? this.currentTimeUs + frameDurationUs : -9223372036854775807L) : this.pendingTimeUs;
                    keyFrame = false;
                    pendingTimeUs = -9223372036854775807L;
                    seenSequenceHeader = true;
                }
                lastWasPicture = startCodeValue == 0;
            }
            offset = startCodeOffset;
        }
        // Bytes after the last start code stay buffered for the next call.
        if (!hasFormat) {
            csdBuffer.append(dataArray, offset, limit);
        }
        if (userDataBuffer != null) {
            userDataBuffer.appendBytes(dataArray, offset, limit);
        }
    }

    @Override
    public final void onEnd() {
        // hasFormat is not cleared here, so the format is not sent again after this reset.
        IoUtils.clearPrefixFlags(prefixFlags);
        csdBuffer.isFilling = false;
        csdBuffer.length = 0;
        csdBuffer.sequenceExtensionPosition = 0;
        if (userDataBuffer != null) {
            userDataBuffer.reset();
        }
        bytesRead = 0;
        seenSequenceHeader = false;
        pendingTimeUs = -9223372036854775807L;
        currentTimeUs = -9223372036854775807L;
    }

    @Override
    public final void onPrepare(ExtractorOutput output, TrackIdAllocator trackIdGenerator) {
        // A new id is generated before formatId and trackId are read. The track opens with type 2,
        // and the user-data reader is prepared on the same output.
        trackIdGenerator.generateNewId();
        trackIdGenerator.checkInitialized();
        mimeFormat = trackIdGenerator.formatId;
        trackIdGenerator.checkInitialized();
        this.output = output.track(trackIdGenerator.trackId, 2);
        if (this.userDataReader != null) {
            this.userDataReader.prepare(output, trackIdGenerator);
        }
    }

    @Override
    public final void setPaused(boolean isPaused) {
        output.getClass();
        if (isPaused) {
            // Ends the frame in progress at the current write position, with size bytesRead -
            // lastFrameStart and offset 0.
            output.outputSampleMetadata(currentTimeUs, keyFrame ? 1 : 0, (int) (bytesRead - lastFrameStart), 0, null);
        }
    }

    @Override
    public final void onSeek(long timeUs, int flags) {
        // flags is ignored. The next frame start uses this time and then clears it.
        pendingTimeUs = timeUs;
    }
}
