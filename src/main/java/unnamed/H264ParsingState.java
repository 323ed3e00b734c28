/*
 * Holds mutable state for parsing an H.264 stream into a TrackOutput. Two SparseArrays are named
 * for SPS and PPS entries, two SliceInfo records are kept, and a 128-byte buffer is read through a
 * BitReader. Flags record whether SPS/PPS and SEI handling are enabled and whether those units
 * have been seen, next to the frame and sample timing fields.
 */
package unnamed;

import android.util.SparseArray;

public final class H264ParsingState {
    public int sliceType;
    public int picOrderCnt;
    public long frameStartUs;
    public long frameEndUs;
    public long sampleTimeUs;
    public long lastSampleTimeUs;
    public boolean isKeyFrame;
    public boolean hasPendingFrame;
    public final TrackOutput trackOutput;
    public final boolean allowSpsPps;
    public final boolean allowSei;
    public final SparseArray spsArray;
    public final SparseArray ppsArray;
    public SliceInfo currentSlice;
    public SliceInfo h264Pps;
    public byte[] nalBuffer;
    public final BitReader nalBufferReader;
    public boolean seenIdr;
    public boolean seenSei;

    public H264ParsingState(TrackOutput trackOutput, boolean z, boolean z2) {
        this.trackOutput = trackOutput;
        this.allowSpsPps = z;
        this.allowSei = z2;
        this.spsArray = new SparseArray();
        this.ppsArray = new SparseArray();
        this.currentSlice = new SliceInfo();
        this.h264Pps = new SliceInfo();
        byte[] bArr = new byte[128];
        this.nalBuffer = bArr;
        // The reader wraps the same array object as nalBuffer and starts with an empty range of 0
        // to 0.
        this.nalBufferReader = new BitReader(bArr, 0, 0);
        this.seenIdr = false;
        this.seenSei = false;
        SliceInfo pps = this.h264Pps;
        pps.hasSliceType = false;
        pps.isComplete = false;
    }
}
