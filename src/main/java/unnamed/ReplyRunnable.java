package unnamed;

/**
 * Kind 0: the comments sheet's container changed height, so the sheet's height is worked out
 * again for the current keyboard or emoji panel.
 */
public final class ReplyRunnable implements Runnable {
    public final CommentsSheet sheet;
    public final int kind;

    public ReplyRunnable(CommentsSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void run() {
        sheet.updateSheetHeight(sheet.getKeyboardPanelHeight());
    }
}
