package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one category pill; the pill layout is a single TextView. */
public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public CategoryHolder(View view) {
        super(view);
        this.label = (TextView) view;
    }
}
