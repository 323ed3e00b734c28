package unnamed;

/** Names of trace sections. */
public final class TraceLabels {
    private TraceLabels() {
    }

    /** The label cut to the 127 characters a trace section name may have. */
    public static String sectionName(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
