package unnamed;

/** What LogSiteProvider.logAt hands out for one level: a log context, or the shared no-op one. */
public interface LogApi {
}
