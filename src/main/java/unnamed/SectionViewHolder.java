package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an activity list section header; binding.textView shows the label.
 */
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final FormatHolder binding;

    public SectionViewHolder(FormatHolder binding) {
        super((View) binding.textView);
        this.binding = binding;
    }
}
