package unnamed;

/** The statistics of a video recording sent with each of its events; callers read none of them. */
public final class BindingSource {
}
