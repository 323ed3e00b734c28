/*
 * Fields are set once by the constructor, which stores each value as given without range checks;
 * constraintBytes keeps the caller's own array, so later writes to it show here.
 */
package unnamed;

/** The general profile, tier and level fields of an H.265 sequence parameter set. */
public final class DecoderConfigRecord {
    public final int profileSpace;
    /**
     * True means the High tier and false the Main tier, as in H.265.
     */
    public final boolean tierFlag;
    public final int profileIdc;
    public final int compatibilityFlags;
    public final int[] constraintBytes;
    public final int levelIdc;

    public DecoderConfigRecord(int profileSpace, boolean tierFlag, int profileIdc, int compatibilityFlags,
            int[] constraintBytes, int levelIdc) {
        this.profileSpace = profileSpace;
        this.tierFlag = tierFlag;
        this.profileIdc = profileIdc;
        this.compatibilityFlags = compatibilityFlags;
        this.constraintBytes = constraintBytes;
        this.levelIdc = levelIdc;
    }
}
