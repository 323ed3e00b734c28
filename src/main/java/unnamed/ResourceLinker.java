/*
 * Serves as its own DER output stream. Each attach method converts the given objects to DER form
 * and writes them into this stream in array order, passing true to every writeTo call.
 */
package unnamed;

public final class ResourceLinker extends AudioPlayerHost {

    public ResourceLinker(int debugName, Object draw) {
        super(debugName, draw);
    }

    @Override
    public final ResourceLinker toDerStream() {
        return this;
    }

    @Override
    public final void attach(Asn1Object holder) {
        holder.toDerObject().writeTo(this, true);
    }

    @Override
    public final void attachArray(Asn1Object[] children) {
        for(Asn1Object child : children) {
            child.toDerObject().writeTo(this, true);
        }

    }

    @Override
    public final void attachAll(Asn1Type[] elements) {
        for(Asn1Type element : elements) {
            element.toAsn1Object().toDerObject().writeTo(this, true);
        }

    }
}
