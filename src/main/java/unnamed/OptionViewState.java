package unnamed;

import android.widget.TextView;

import java.util.ArrayList;

/** The pills an option group is shown with, in the group's order. */
public final class OptionViewState {
    public final ArrayList<TextView> pills = new ArrayList<>();
}
