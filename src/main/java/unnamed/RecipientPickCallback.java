package unnamed;

/** Told of each recipient the user ticks or unticks in the picker (gets the RecipientItem). */
public interface RecipientPickCallback extends ResultCallback9 {
}
