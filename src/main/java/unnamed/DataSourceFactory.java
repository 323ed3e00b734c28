/*
 * Builds an ac0 from an event sink, a header map and a logger supplier.
 */
package unnamed;

import java.util.Map;

public interface DataSourceFactory {

  ac0 create(
      EventSink eventDispatcher, Map headers, LoggerSupplier loggerFactory);
}
