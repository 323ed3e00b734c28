package unnamed;

/**
 * An ASN.1 object identifier in dotted form ("1.2.840.113549"); child makes the identifier one
 * branch below it.
 */
public final class Oid {
    public final String id;

    /** Throws IllegalArgumentException unless id is dotted decimal starting with arc 0, 1 or 2. */
    public Oid(String id) {
        if (!isValid(id)) {
            throw new IllegalArgumentException("string " + id + " not an OID");
        }
        this.id = id;
    }

    /** The identifier branch (e.g. "1" or "6.3") below this one. */
    public Oid child(String branch) {
        if (!isValidBranch(branch)) {
            throw new IllegalArgumentException("string " + branch + " not a valid OID branch");
        }
        return new Oid(id + "." + branch);
    }

    private static boolean isValid(String id) {
        if (id.length() < 3 || id.charAt(1) != '.' || id.charAt(0) < '0' || id.charAt(0) > '2') {
            return false;
        }
        return isValidBranch(id.substring(2));
    }

    private static boolean isValidBranch(String branch) {
        boolean digitSeen = false;
        for (int i = branch.length() - 1; i >= 0; i--) {
            char c = branch.charAt(i);
            if (c == '.') {
                if (!digitSeen) {
                    return false;
                }
                digitSeen = false;
            } else if (c >= '0' && c <= '9') {
                digitSeen = true;
            } else {
                return false;
            }
        }
        return digitSeen;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Oid && ((Oid) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
