package unnamed;

/**
 * Declaration order fixes ordinal(): AUDIO is 0 and VIDEO is 1.
 */
public enum MediaKind implements MessageType {
   AUDIO,
   VIDEO;

   /** The RTMP message type id: 8 for audio, 9 for video. */
   @Override
   public int getTypeId() {
      return this == AUDIO ? 8 : 9;
   }
}
