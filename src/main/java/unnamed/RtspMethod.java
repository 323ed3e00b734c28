/*
 * RTSP request method names, plus an UNKNOWN value.
 */
package unnamed;

public enum RtspMethod {
    OPTIONS,
    ANNOUNCE,
    RECORD,
    SETUP,
    DESCRIBE,
    TEARDOWN,
    PLAY,
    PAUSE,
    SET_PARAMETER,
    GET_PARAMETER,
    REDIRECT,
    UNKNOWN
}
