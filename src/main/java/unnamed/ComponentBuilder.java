/*
 * Collects a component's scope, provided interfaces, dependencies, subcomponents, mode, flags and
 * factory, and build() turns them into a Component. The interface constructor registers the main
 * interface and each extra one. addDependency refuses any dependency on those same interfaces.
 * build needs a factory and hands the component copies of the interface and dependency sets, so
 * later changes to this builder don't reach them.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashSet;

public final class ComponentBuilder {
   public String scope = null;
   public Object interfaces;
   public Serializable dependencies;
   public int subcomponentMode = 0;
   public int flags = 0;
   public Serializable subcomponents;
   public Object factory;
   /** Camera component role: the pipe (a LazyValue), the lens and the sensor configuration. */
   public Object pipeLazy;
   public Object cameraConfig;
   public Object sensorConfig;

   public ComponentBuilder(Class iface, Class[] ifaces) {
      this.interfaces = new HashSet();
      this.dependencies = new HashSet();
      this.subcomponents = new HashSet();
      ((HashSet) this.interfaces).add(TypeRef.of(iface));

      for(Class additionalInterface : ifaces) {
         // Each extra interface is null-checked before it is wrapped as a TypeRef.
         Checks3.checkNotNull("Null interface", additionalInterface);
         ((HashSet) this.interfaces).add(TypeRef.of(additionalInterface));
      }

   }

   public void addDependency(Dependency dependency) {
      TypeRef type = dependency.type;
      // A dependency whose type is one of this component's own interfaces is only logged and is
      // not added.
      if (!((HashSet) this.interfaces).contains(type)) {
         ((HashSet) this.dependencies).add(dependency);
      } else {
         Logger2.warn("Components are not allowed to depend on interfaces they themselves provide.");
      }
   }

   public Component build() {
      boolean hasFactory = (ComponentFactory) this.factory != null;
      if (hasFactory) {
         return new Component(this.scope, new HashSet((HashSet) this.interfaces), new HashSet((HashSet) this.dependencies), this.subcomponentMode, this.flags, (ComponentFactory) this.factory, (HashSet) this.subcomponents);
      } else {
         // With no factory, the message goes to throwIllegalStateMessage and build gives back null
         // after it.
         DispatchingAdapter.throwIllegalStateMessage("Missing required property: factory.");
         return null;
      }
   }

   /**
    * This constructor leaves the interface, dependency and subcomponent sets null. Only scope,
    * mode and flags get their field defaults.
    */
   public ComponentBuilder() {
   }
}
