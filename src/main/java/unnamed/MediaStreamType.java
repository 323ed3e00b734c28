/*
 * Six constants naming stream kinds, from protocol control to video and audio.
 */
package unnamed;

public enum MediaStreamType {
    PROTOCOL_CONTROL,
    OVER_CONNECTION,
    OVER_CONNECTION2,
    OVER_STREAM,
    VIDEO,
    AUDIO
}
