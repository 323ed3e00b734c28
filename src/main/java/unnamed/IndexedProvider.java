package unnamed;

public final class IndexedProvider implements Action2 {
   public final int index;
   public final SupplierHolder owner;

   public IndexedProvider(SupplierHolder owner, int id) {
      this.index = id;
      this.owner = owner;
   }

   @Override
   public final Object call() {
      // Index 0 gives the renderer, 1 the mixer, and any other value the pipeline host.
      switch(this.index) {
         case 0:
            return (Renderer)this.owner.renderers.get();
         case 1:
            return (Mixer)this.owner.mixers.get();
         default:
            return (MediaPipelineHost)this.owner.hosts.get();
      }
   }
}
