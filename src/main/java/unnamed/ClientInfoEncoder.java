/*
 * Encodes a client-info value as two fields: a fixed client type and the Android client info read
 * from the value.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ProcessorMarker {

   public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
   public static final FieldDescriptor clientTypeKey = FieldDescriptor.of("clientType");
   public static final FieldDescriptor androidInfoKey = FieldDescriptor.of("androidClientInfo");

   @Override
   public final void accept(Object value, Object context) throws IOException {
      ClientInfoHolder holder = (ClientInfoHolder)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      // The value must be a ClientInfoImpl, or the cast throws ClassCastException.
      ClientInfoImpl info = (ClientInfoImpl)holder;
      // The client type is always ANDROID_FIREBASE, whatever the value holds.
      ClientType clientType = ClientType.ANDROID_FIREBASE;
      encoderContext.add(clientTypeKey, clientType);
      AndroidClientInfo androidInfo = info.androidInfo;
      encoderContext.add(androidInfoKey, androidInfo);
   }
}
