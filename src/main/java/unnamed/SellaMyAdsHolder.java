package unnamed;

/**
 * Holds only the ComposerHost passed in.
 */
public final class SellaMyAdsHolder {
    public final ComposerHost fragment;

    public SellaMyAdsHolder(ComposerHost tvChatFragment) {
        this.fragment = tvChatFragment;
    }
}
