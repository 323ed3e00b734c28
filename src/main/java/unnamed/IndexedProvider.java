/*
 * One supplier class with two forms. With kind 9 it returns the ComponentGraph binding at index 0
 * to 17. Otherwise index picks from the SupplierHolder: 0 returns renderers, 1 returns mixers and
 * any other index returns hosts. get and invoke give the same result.
 */
package unnamed;

public final class IndexedProvider implements Action2, ValueSupplier {
   public final int index;
   public final SupplierHolder owner;
   /** Set by the graph constructor: the graph whose binding index names, and the binding built. */
   public final ComponentGraph graph;
   public final Object binding;
   /** 9 for a graph binding; 0 for the renderer/mixer/host form. */
   public final int kind;

   public IndexedProvider(SupplierHolder owner, int id) {
      this.index = id;
      this.owner = owner;
      // The owner form sets kind to 0, so invoke always takes the owner switch.
      this.graph = null;
      this.binding = null;
      this.kind = 0;
   }

   public IndexedProvider(ComponentGraph graph, Object binding, int index, int kind) {
      this.index = index;
      this.owner = null;
      this.graph = graph;
      this.binding = binding;
      // Only a kind of 9 makes invoke read the graph. Any other kind uses the owner switch.
      this.kind = kind;
   }

   /** Kind 9: the graph's binding with this index (4 is the graph's pool, 7 its cached factory). */
   private Object graphBinding() {
      switch(this.index) {
         case 0: return this.graph.provider0.get();
         case 1: return this.graph.provider1.get();
         case 2: return this.graph.provider2.get();
         case 3: return this.graph.provider3.get();
         case 4: return ((ValueSupplier) (Object) this.graph.pool).get();
         case 5: return this.graph.provider5.get();
         case 6: return this.graph.provider6.get();
         case 7: return this.graph.factory7.get();
         case 8: return this.graph.provider8.get();
         case 9: return this.graph.provider9.get();
         case 10: return this.graph.provider10.get();
         case 11: return this.graph.provider11.get();
         case 12: return this.graph.provider12.get();
         case 13: return this.graph.provider13.get();
         case 14: return this.graph.provider14.get();
         case 15: return this.graph.provider15.get();
         case 16: return this.graph.provider16.get();
         case 17: return this.graph.provider17.get();
         // An index outside 0 to 17 raises IllegalArgumentException with the index in the message.
         default: throw new IllegalArgumentException("No graph binding " + this.index);
      }
   }

   @Override
   public final Object get() {
      return invoke();
   }

   @Override
   public final Object invoke() {
      if (this.kind == 9) {
         return graphBinding();
      }
      // Any index other than 0 and 1, for example 5, returns a host.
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
