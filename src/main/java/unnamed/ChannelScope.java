package unnamed;

/** The scope of a producer coroutine: values handed to it go into its channel. */
public interface ChannelScope extends DelegateTarget {
}
