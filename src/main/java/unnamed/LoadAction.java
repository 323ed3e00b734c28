package unnamed;

/**
 * Two-argument answers for the TV chat tab; kind picks the use: 0 (the comment list) and 1 (the
 * "Your messages" sheet) a reaction chip was tapped (comment, emoji) and toggles that reaction; 2
 * the next sponsor card arrived (ad, every) and is added after the comments shown (no card when
 * ad is null); every is kept as the host's spacing for the next request.
 */
public final class LoadAction implements Function2 {
    public final ComposerHost host;
    public final int kind;

    public LoadAction(ComposerHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    /** A sponsor card and its spacing (the kind 2 answer), as the TV API hands them over. */
    public void load(TvAd ad, int every) {
        invoke(ad, every);
    }

    @Override
    public Object invoke(Object first, Object second) {
        ComposerHost h = host;
        switch (kind) {
            case 0:
            case 1:
                h.sendReaction((TvComment) first, (String) second);
                return KotlinUnit.INSTANCE;
            case 2: {
                h.loadingOlder = false;
                h.pageSize = (Integer) second;
                TvAd ad = (TvAd) first;
                if (ad == null || h.binding == null || h.adapter == null) {
                    return KotlinUnit.INSTANCE;
                }
                java.util.ArrayList items = h.adapter.items;
                items.add(new TvComment(0L, null, null, "", null, null, null, null, new java.util.ArrayList(), "ad", ad,
                        false, false));
                h.adapter.notifyItemInserted(items.size() - 1);
                return KotlinUnit.INSTANCE;
            }
            default:
                throw new IllegalStateException("LoadAction kind " + kind + " is not written");
        }
    }
}
