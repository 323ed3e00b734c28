package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SessionViewModel extends ViewHolder {
    public final ResultCallback9 firstPanel;
    public final ResultCallback9 fourthPanel;
    public final ResultCallback9 mediator;
    public final SelectionController params;
    /** Texts shown in place of messages' own, by message id. */
    public final MessageTexts textUpdates = MessageTexts.SHARED;
    public final MeBubbleBinding session;
    public final ResultCallback9 secondPanel;
    public final ResultCallback9 thirdPanel;

    /**
     * Each panel argument is stored as a ResultCallback9, so every parameter type must be assignable to
     * it.
     */
    public SessionViewModel(MeBubbleBinding session, ResultCallback9 firstPanel, ResultCallback9 secondPanel, ResultCallback9 mediator, ResultCallback9 thirdPanel, ResultCallback9 fourthPanel, SelectionController params) {
        // The superclass is built from session.rootView, so session must be non-null before any field is
        // set.
        super(session.rootView);
        this.session = session;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.mediator = mediator;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.params = params;
    }
}
