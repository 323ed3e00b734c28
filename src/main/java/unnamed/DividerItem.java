package unnamed;

/**
 * A queue entry that makes everything queued before it obsolete; the dropped entries complete
 * when {@link #completion} does.
 */
public final class DividerItem extends ThreadItem {
    public final CompletionSource completion;

    public DividerItem(CompletionSource completion) {
        this.completion = completion;
    }

    @Override
    public String toString() {
        return "Divider";
    }
}
