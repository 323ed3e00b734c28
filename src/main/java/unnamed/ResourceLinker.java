package unnamed;

public final class ResourceLinker extends LinkBase {

    public ResourceLinker(int debugName, Object draw) {
        super(debugName, draw);
    }

    @Override
    public final ResourceLinker self() {
        return this;
    }

    @Override
    public final void attach(Asn1Object holder) {
        holder.getLinks().link(this, true);
    }

    @Override
    public final void attachArray(Asn1Object[] children) {
        for(Asn1Object child : children) {
            child.getLinks().link(this, true);
        }

    }

    @Override
    public final void attachAll(Asn1Type[] elements) {
        for(Asn1Type element : elements) {
            element.getHolder().getLinks().link(this, true);
        }

    }
}
