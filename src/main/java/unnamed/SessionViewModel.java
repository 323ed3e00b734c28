package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SessionViewModel extends ViewHolder {
    public final ResultCallback9 firstPanel;
    public final ResultCallback9 fourthPanel;
    public final ApiCallback mediator;
    public final Refreshable params;
    public final SessionState session;
    public final ResultCallback9 secondPanel;
    public final ResultCallback9 thirdPanel;

    /**
     * Each panel argument is stored as a ResultCallback9, so every parameter type must be assignable to
     * it.
     */
    public SessionViewModel(SessionState session, PanelCallback firstPanel, PanelCallback secondPanel, MediatorCallback mediator, PanelCallback thirdPanel, PanelHandler fourthPanel, Refreshable params) {
        // The superclass is built from session.a, so session must be non-null before any field is
        // set.
        super(session.a);
        this.session = session;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.mediator = mediator;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.params = params;
    }
}
