package unnamed;

/**
 * Holds only the TvChatFragment passed in.
 */
public final class SellaMyAdsHolder {
    public final TvChatFragment fragment;

    public SellaMyAdsHolder(TvChatFragment tvChatFragment) {
        this.fragment = tvChatFragment;
    }
}
