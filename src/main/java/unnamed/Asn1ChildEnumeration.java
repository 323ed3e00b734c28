package unnamed;

import java.util.Enumeration;

/** Enumerates the elements of a constructed object in order, through its size and getObjectAt. */
public final class Asn1ChildEnumeration implements Enumeration {
    public final Asn1Constructed constructed;
    public int index;

    public Asn1ChildEnumeration(Asn1Constructed constructed) {
        this.constructed = constructed;
    }

    @Override
    public boolean hasMoreElements() {
        return index < constructed.size();
    }

    @Override
    public Object nextElement() {
        if (index >= constructed.size()) {
            ExceptionHelper.throwNoSuchElement();
        }
        return constructed.getObjectAt(index++);
    }
}
