/*
 * Works as a stream of callbacks: onPrepare must run first, since it creates the track output and
 * the frame state that every later call uses. onPayload passes all bytes straight to the track
 * output, then scans them for start codes; bytes between start codes go to appendToBuffers, and at
 * each start code finishFrame closes the previous NAL unit and possibly a frame before
 * updateSliceState opens the next. Positions are running byte counts kept in totalBytes. onEnd
 * resets all of this state, and setPaused flushes the last frame.
 */
package unnamed;

import java.util.Collections;

// Reads an HEVC stream: collects VPS/SPS/PPS NAL units to build the track format, tracks frame boundaries and passes SEI NAL units on to the sample sink.
public final class HevcPayloadReader implements PlaybackSink {

    public final TsTrackContext context;

    /**
     * Three flags passed to every findNalStart call and cleared in onEnd.
     */
    public final boolean[] prefixFlags;
    public final NalUnitBuffer vpsBuffer;
    public final NalUnitBuffer spsBuffer;
    public final NalUnitBuffer ppsBuffer;
    public final NalUnitBuffer prefixSeiBuffer;
    public final NalUnitBuffer suffixSeiBuffer;

    public String formatId;
    public TrackOutput output;
    public HevcFrameState sliceState;

    public long totalBytes;
    public boolean hasOutputFormat;
    /**
     * onEnd restores this same initial value.
     */
    public long ptsOffsetUs = -9223372036854775807L;

    public final ByteReader seiScratch;

    public HevcPayloadReader(TsTrackContext trackContext) {
        this.context = trackContext;
        prefixFlags = new boolean[3];
        vpsBuffer  = new NalUnitBuffer(32);
        spsBuffer  = new NalUnitBuffer(33);
        ppsBuffer  = new NalUnitBuffer(34);
        prefixSeiBuffer  = new NalUnitBuffer(39);
        suffixSeiBuffer  = new NalUnitBuffer(40);
        seiScratch = new ByteReader();
    }

    // Creates the video track and the frame state, then prepares the shared context.
    @Override
    public final void onPrepare(ExtractorOutput output, TrackIdAllocator callback) {
        callback.startTrack();
        callback.ensureId();
        formatId = callback.formatId;
        callback.ensureId();
        // ensureId runs before formatId and trackId are read.
        this.output = output.track(callback.trackId, 2); 
        sliceState = new HevcFrameState(this.output);
        context.prepare(output, callback);

    }

    // Stores the time used for the following NAL units.
    @Override
    public final void onSeek(long seekTimeUs, int seekMode) {
        ptsOffsetUs = seekTimeUs;
    }

    // Resets all buffers and the frame state.
    @Override
    public final void onEnd() {
        totalBytes = 0;
        ptsOffsetUs = -9223372036854775807L;
        IoUtils.clearFlags(prefixFlags);
        vpsBuffer.reset();
        spsBuffer.reset();
        ppsBuffer.reset();
        prefixSeiBuffer.reset();
        suffixSeiBuffer.reset();
        context.sink.reset(0);
        HevcFrameState state = sliceState;
        if (state != null) {
            state.needSliceHeader = false;
            state.firstSlice = false;
            state.prefixStart = false;
            state.hasFrame = false;
            state.prefixPending = false;
        }
    }

    // Splits the payload into NAL units and feeds them to the buffers and the frame state.
    @Override
    public final void onPayload(ByteReader dataBuffer) {
        output.getClass();
        while (dataBuffer.bytesLeft() > 0) {
            int offset = dataBuffer.position;
            final int limit = dataBuffer.limit;
            final byte[] data = dataBuffer.data;
            // Counts the whole remaining payload at once, so totalBytes already points past this
            // buffer while it is scanned below.
            totalBytes += dataBuffer.bytesLeft();
            output.sampleData(dataBuffer.bytesLeft(), dataBuffer); 

            while (offset < limit) {
                int nalStart = IoUtils.findNalStart(data, offset, limit, prefixFlags);
                if (nalStart == limit) {
                    appendToBuffers(data, offset, limit);
                    return;
                }

                // The NAL type is bits 1 to 6 of the first header byte after the 3-byte start
                // code; e.g. header byte 0x42 gives (0x42 & 0x7E) >> 1 = 33, an SPS.
                int nalType = (data[nalStart + 3] & 0x7E) >> 1;
                int startCodeOffset = 3;
                // A zero just before the 3-byte code makes it a 4-byte start code, so the start
                // moves back one byte and the resume point skips four bytes.
                if (nalStart > 0 && data[nalStart - 1] == 0) {
                    nalStart--;
                    startCodeOffset = 4;
                }
                int dataBeforeNalLen = nalStart - offset;
                if (dataBeforeNalLen > 0) {
                    appendToBuffers(data, offset, nalStart);
                }

                int nalPayloadBytes = limit - nalStart;
                // Holds the stream byte position of the start code: e.g. totalBytes 1000 with a
                // 200-byte buffer and a start code at index 150 gives 1000 - 50 = 950.
                long nalStartTimeUs = totalBytes - nalPayloadBytes;

                // A negative gap means the extra zero byte was already appended in an earlier
                // chunk, so 1 is passed to drop it from the NAL buffers; otherwise 0.
                finishFrame(nalPayloadBytes, dataBeforeNalLen < 0 ? -dataBeforeNalLen : 0, nalStartTimeUs, ptsOffsetUs);
                updateSliceState(nalPayloadBytes, nalType, nalStartTimeUs, ptsOffsetUs);
                // Resumes right after the start code, so the NAL header byte is the first byte
                // appended to the new unit.
                offset = nalStart + startCodeOffset;
            }
        }
    }

    public final void appendToBuffers(byte[] readData, int startPosition, int endPosition) {
        // READ SLICE HEADER BYTE FOR FIRST_SLICE
        if (sliceState.needSliceHeader) {
            // The flag sits in the third byte of the NAL; sliceBytes counts bytes already seen in
            // earlier chunks. E.g. a NAL starting at 10 reads byte 12; a 1-byte first chunk sets
            // sliceBytes to 1, so the next chunk starting at 0 reads byte 1.
            int markerInStartNal = (startPosition + 2) - sliceState.sliceBytes;
            if (markerInStartNal < endPosition) {
                sliceState.firstSlice = (readData[markerInStartNal] & 0x80) != 0;
                sliceState.needSliceHeader = false;
            } else {
                sliceState.sliceBytes += endPosition - startPosition;
            }
        }
        // Parameter sets are collected only until the format has been emitted; both SEI buffers
        // always collect.
        if (!hasOutputFormat) {
            vpsBuffer.appendBytes(readData, startPosition, endPosition);
            spsBuffer.appendBytes(readData, startPosition, endPosition);
            ppsBuffer.appendBytes(readData, startPosition, endPosition);
        }
        prefixSeiBuffer.appendBytes(readData, startPosition, endPosition);
        suffixSeiBuffer.appendBytes(readData, startPosition, endPosition);
    }

    public final void finishFrame(int bytesLeftInBuffer, int offset, long endPositionOfFrame, long startTimeUsOfBufferedData) {
        SeiMessageQueue sampleReader = context.sink;

        // Finishes the open frame when a new access unit begins
        if (sliceState.prefixPending && sliceState.firstSlice) {
            sliceState.prevIsIrap = sliceState.isIrap;
            sliceState.prefixPending = false;
        } else if (sliceState.prefixStart || sliceState.firstSlice) {
            if (hasOutputFormat && sliceState.hasFrame) {
                // Length from the last NAL start to this start code is added to the bytes still in
                // the buffer.
                int finalBytesLeft = (int) (endPositionOfFrame - sliceState.position);
                sliceState.finish(bytesLeftInBuffer + finalBytesLeft);
            }
            sliceState.prevTimeUs = sliceState.timeUs;
            sliceState.prevIsIrap = sliceState.isIrap;
            sliceState.hasFrame = true;
            sliceState.prevPosition = sliceState.position;
        }

        // build Format from VPS/SPS/PPS after they complete
        if (!hasOutputFormat) {
            vpsBuffer.endNal(offset);
            spsBuffer.endNal(offset);
            ppsBuffer.endNal(offset);
            if (vpsBuffer.complete && spsBuffer.complete && ppsBuffer.complete) {
                String idString = formatId;

                // Initialization data is the VPS, SPS and PPS joined in that order.
                int codecLen = vpsBuffer.length + spsBuffer.length + ppsBuffer.length;
                byte[] codecData = new byte[codecLen];
                System.arraycopy(vpsBuffer.data, 0, codecData, 0,                                         vpsBuffer.length);
                System.arraycopy(spsBuffer.data, 0, codecData, vpsBuffer.length,                           spsBuffer.length);
                System.arraycopy(ppsBuffer.data, 0, codecData, vpsBuffer.length + spsBuffer.length, ppsBuffer.length);
                SpsData spsData = IoUtils.parseSps(spsBuffer.data, 3, spsBuffer.length, null);

                DecoderConfigRecord record = spsData.decoderConfig;
                String codecName = (record != null) ? CodecStrings.buildCodecString(record.profileSpace, record.tierFlag, record.profileIdc, record.compatibilityFlags, record.constraintBytes, record.levelIdc) : null;

                FormatBuilder builder = new FormatBuilder();
                builder.id = idString;
                builder.sampleMimeType = MimeTypeUtils.getMimeType("video/hevc");
                builder.containerMimeType = MimeTypeUtils.getMimeType("video/mp2t");
                builder.codecs = codecName;
                builder.pcmEncoding = spsData.pcmEncoding;
                builder.stereoMode = spsData.stereoMode;
                builder.decodedWidth = spsData.decodedWidth;
                builder.decodedHeight = spsData.decodedHeight;
                builder.colorInfo = new Cache(spsData.colorSpace, spsData.colorRange, spsData.colorTransfer, null, spsData.cropLeft+8,spsData.cropTop+8);
                builder.playbackSpeed = spsData.playbackSpeed;
                builder.maxInputSize = spsData.maxInputSize;
                builder.cryptoType = spsData.bitDepth + 1;
                builder.initializationData = Collections.singletonList(codecData);

                TrackFormat format = new TrackFormat(builder);

                output.setFormat(format);
                // maxInputSize must be known before it is handed to the sample sink.
                Assertions.checkArgument(format.maxInputSize != -1);
                sampleReader.setPreRollSamples(format.maxInputSize);
                hasOutputFormat = true;
            }
        }

        boolean sampleData = prefixSeiBuffer.endNal(offset);
        ByteReader sampleByteReader = seiScratch;
        if (sampleData) {
            int nalSize = IoUtils.unescapeLength(prefixSeiBuffer.length,prefixSeiBuffer.data);
            sampleByteReader.setPayload(nalSize, prefixSeiBuffer.data);
            // The first 5 bytes are skipped; both SEI kinds reuse seiScratch and receive the same
            // time value.
            sampleByteReader.skipBytes(5);
            sampleReader.appendSample(startTimeUsOfBufferedData, sampleByteReader);
        }

        sampleData = suffixSeiBuffer.endNal(offset);
        if (sampleData) {
            int nalSizeSuffix = IoUtils.unescapeLength(suffixSeiBuffer.length,suffixSeiBuffer.data);
            sampleByteReader.setPayload(nalSizeSuffix, suffixSeiBuffer.data);
            sampleByteReader.skipBytes(5);
            sampleReader.appendSample(startTimeUsOfBufferedData, sampleByteReader);
        }
    }

    // Records the start of a NAL unit in the frame state and the NAL buffers
    public final void updateSliceState(int bytesLeftInBuffer, int nalType, long startPositionOfBufferedData, long timeUs) {

        // Per-NAL fields are reset before the new unit's type is examined.
        sliceState.firstSlice = false;
        sliceState.prefixStart = false;
        sliceState.timeUs = timeUs;
        sliceState.sliceBytes = 0;
        sliceState.position = startPositionOfBufferedData;

        // Non-VCL NAL units other than suffix SEI
        if (nalType >= 32 && nalType != 40) {
            // closes the frame that is still open
            if (sliceState.hasFrame && !sliceState.prefixPending) {
                if (hasOutputFormat) {
                    sliceState.finish(bytesLeftInBuffer);
                }
                sliceState.hasFrame = false;
            }
            // VPS, SPS, PPS, AUD or prefix SEI start a new access unit
            if ((32 <= nalType && nalType <= 35) || nalType == 39) {
                sliceState.prefixStart = !sliceState.prefixPending;
                sliceState.prefixPending = true;
            }
        }

        // NAL types 16 to 21 are IRAP pictures
        sliceState.isIrap = nalType >= 16 && nalType <= 21;
        // E.g. type 19 sets both isIrap and needSliceHeader, type 1 only needSliceHeader, and type
        // 33 neither.
        sliceState.needSliceHeader = sliceState.isIrap || nalType <= 9;

        if (!hasOutputFormat) {
            vpsBuffer.startNal(nalType);
            spsBuffer.startNal(nalType);
            ppsBuffer.startNal(nalType);
        }
        prefixSeiBuffer.startNal(nalType);
        suffixSeiBuffer.startNal(nalType);

    }

    // When the flag is set, resets the sample sink and closes the last frame.
    @Override
    public final void setPaused(boolean isPaused) {
        output.getClass();
        if (isPaused) {
            context.sink.reset(0);
            finishFrame(0, 0, totalBytes, ptsOffsetUs);
            // Type 48 falls outside every prefix case, so it closes the open frame without
            // starting a new access unit.
            updateSliceState(0, 48, totalBytes, ptsOffsetUs);
        }
    }
}
