package unnamed;

import android.view.View;

/** Hands a click on a view to a dispatcher; index tells the views that share it apart. */
public final class ClickListener implements View.OnClickListener {
    public final ActionDispatcher4 dispatcher;
    public final int index;

    public ClickListener(ActionDispatcher4 dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        dispatcher.invoke(view);
    }
}
