package unnamed;

/** Supplies the logger a DataSourceFactory's product writes to. */
public interface LoggerSupplier {
}
