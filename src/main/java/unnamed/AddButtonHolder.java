package unnamed;

import android.view.View;

/** The "+" tile after the picked media. */
public final class AddButtonHolder extends AdapterViewHolder {
    public AddButtonHolder(View itemView) {
        super(itemView);
    }
}
