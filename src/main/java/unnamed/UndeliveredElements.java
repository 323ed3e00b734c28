package unnamed;

public abstract class UndeliveredElements {
   /**
    * Returns previous when the handler succeeds, so the result may be null. A failure is added to
    * previous as suppressed, or wrapped in a new UndeliveredElementException.
    */
   public static final UndeliveredElementException callUndeliveredHandler(ResultCallback9 handler, Object element, UndeliveredElementException previous) {
      try {
         handler.invoke(element);
         return previous;
      } catch (Throwable e) {
         // An exception that is already previous's cause is not suppressed into it. It gets its
         // own UndeliveredElementException instead.
         if (previous != null && previous.getCause() != e) {
            SuppressUtil.addSuppressed(previous, e);
            return previous;
         } else {
            String message = "Exception in undelivered element handler for " + element;
            return new UndeliveredElementException(message, e);
         }
      }
   }


   public static final void deliverUndeliveredElement(ResultCallback9 handler, Object element, CoroutineContext context) {
      UndeliveredElementException outcome = callUndeliveredHandler(handler, element, null);
      // Reported only when the handler threw.
      if (outcome != null) {
         CoroutineExceptionHandling.handle(context, outcome);
      }
   }
}
