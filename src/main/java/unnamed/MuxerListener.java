package unnamed;

/** The muxer side of an audio recorder: the track the encoded samples go to, once it is added. */
public class MuxerListener {
    /** The muxer's audio track index; null until the track is added. */
    public Integer track;
    public SampleWriter muxer;
}
