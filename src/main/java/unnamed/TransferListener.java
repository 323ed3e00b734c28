package unnamed;

/**
 * Told about the data transfers of a data source; added to sources with addTransferListener.
 */
public interface TransferListener {
}
