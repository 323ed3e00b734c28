package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** An image tile cell of {@link ItemAdapter}. */
public final class ChipGroupViewHolder extends RecyclerView.ViewHolder {
    public final ImageTile tile;

    public ChipGroupViewHolder(ImageTile tile) {
        super(tile);
        this.tile = tile;
    }
}
