package unnamed;

/** What a video output's encoder offers for a camera in one mode; DEFAULT is the empty answer. */
public final class ResponseResult {
    public static final ResponseResult DEFAULT = new ResponseResult();
}
