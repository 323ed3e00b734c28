package unnamed;

public final class KeyPair {
    public final TimePosition first;
    public final TimePosition second;

    public KeyPair(TimePosition first, TimePosition second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || KeyPair.class != o.getClass()) {
            return false;
        }
        KeyPair wotwoTuple = (KeyPair) o;
        return this.first.equals(wotwoTuple.first) && this.second.equals(wotwoTuple.second);
    }

    @Override
    public final int hashCode() {
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sta = new StringBuilder("[");
        sta.append(this.first);
        TimePosition h = this.first;
        TimePosition sto = this.second;
        sta.append(h.equals(sto) ? "" : ", " + sto);
        sta.append("]");
        return sta.toString();
    }
}
