/*
 * Finds Throwable's public addSuppressed(Throwable) by reflection once, at class load. It keeps
 * the method in addSuppressedMethod, or null if Throwable has no such public method.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {
   public static final Method addSuppressedMethod;

   static {
      // getMethods lists public methods, including inherited ones.
      Method[] methods = Throwable.class.getMethods();
      methods.getClass();
      Method found = null;
      int index = 0;

      for(int length = methods.length; index < length; ++index) {
         Method method = methods[index];
         if (Intrinsics.a(method.getName(), "addSuppressed")) {
            Class[] parameterTypes = method.getParameterTypes();
            parameterTypes.getClass();
            Class parameterType = null;
            // Only a one-parameter overload whose parameter type is exactly Throwable matches. Any
            // other arity leaves parameterType null, so the comparison fails.
            if (parameterTypes.length == 1) {
               parameterType = parameterTypes[0];
            }

            if (Intrinsics.a(parameterType, Throwable.class)) {
               found = method;
               break;
            }
         }
      }

      // found stays null when the loop ends with no match.
      addSuppressedMethod = found;
      index = 0;

      // getSuppressed is looked up as well, but the result is not kept.
      for(int length = methods.length; index < length; ++index) {
         if (Intrinsics.a(methods[index].getName(), "getSuppressed")) {
            break;
         }
      }
   }

}
