package unnamed;

/** Gets the live card tapped in a list of live sessions (ItemAdapter view type 6). */
public interface LiveCardListener extends ResultCallback9 {
}
