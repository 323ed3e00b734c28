/*
 * Implements many small callback, factory and parser interfaces in one class, and the int type
 * picks the behaviour in create and get. The TYPE_n constants are the shared instances. For
 * subtitles, createDecoder maps a MIME type to a decoder and getSupportLevel maps it to a level,
 * while canHandle accepts the same nine types. Static helpers binary-search a newline-separated
 * byte list, clear a message body, parse frames with varint lengths, filter hop-by-hop HTTP header
 * names and classify network error messages. Most other interface methods are empty or return
 * fixed values.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;


public final class SwitchableComponent implements ValueSink, ReactionCallback, PayloadSerializer, CaptionDecoderFactory, Parser, PositionSeeker, Closer, ValueSupplier {
   /**
    * These are shared instances by type. The type is read only by create, where 2 differs from all
    * others, and by get, where 22, 23, 25, 26, 27 and 28 have their own cases and any other value
    * takes the default.
    */
   public static final SwitchableComponent TYPE_1 = new SwitchableComponent(1);
   public static final SwitchableComponent TYPE_2 = new SwitchableComponent(2);
   public static final SwitchableComponent TYPE_3 = new SwitchableComponent(3);
   public static final SwitchableComponent TYPE_4 = new SwitchableComponent(4);
   /** Size-strategy role: the highest size available (kind 4). */
   public static final SwitchableComponent DEFAULT = TYPE_4;
   public static final SwitchableComponent TYPE_5 = new SwitchableComponent(5);
   public static final SwitchableComponent TYPE_6 = new SwitchableComponent(6);
   public static final SwitchableComponent TYPE_22 = new SwitchableComponent(22);
   public static final SwitchableComponent TYPE_23 = new SwitchableComponent(23);
   public static final SwitchableComponent TYPE_25 = new SwitchableComponent(25);
   public static final SwitchableComponent TYPE_26 = new SwitchableComponent(26);
   public static final SwitchableComponent TYPE_27 = new SwitchableComponent(27);
   public static final SwitchableComponent TYPE_28 = new SwitchableComponent(28);
   public static final SwitchableComponent TYPE_29 = new SwitchableComponent(29);
   public final int type;
   public static SwitchableComponent instance;

   // Binary search over newline-separated entries for the entry matching the given labels joined by dots.
   public static final String binarySearchDomain(byte[] labels, byte[][] domainLabels, int labelIndex) {
      // The search runs over byte offsets in [low, high). Each pass finds the entry around mid and
      // compares it with the domain, then moves low past that entry's newline or moves high down
      // to mid.
      int high = labels.length;
      int low = 0;
      while(low < high) {
         int mid;
         // Step back to the start of the entry containing the midpoint.
         for(mid = (low + high) / 2; mid > -1 && labels[mid] != 10; mid--) {
         }

         // For the first entry the back-step stops at -1, so start is 0.
         int start = mid + 1;
         int lineOffset = 1;
         int end;
         // Finds the newline that closes this entry, starting one byte in. The list must end with
         // byte 10, and every entry must be non-empty.
         while(true) {
            end = start + lineOffset;
            if(labels[end] == 10) {
               break;
            }

            lineOffset++;
         }

         int lineLength = end - start;
         int currentLabel = labelIndex;
         int expectDot = 0;
         int labelByteIndex = 0;
         int lineByteIndex = 0;
         int compareResult;
         // Walks the domain labels from labelIndex and the entry byte by byte until a byte
         // differs, the entry ends or the last label ends. Example: with entries "ab\ncd\n" and
         // labels {"cd"}, mid 3 steps back to 2 and the entry is "cd". Both bytes match and
         // nothing is left on either side, so "cd" is returned.
         while(true) {
            int domainByte;
            // Byte 46, a dot, is compared between labels without consuming a label byte.
            if(expectDot != 0) {
               domainByte = 46;
               expectDot = 0;
            } else {
               byte labelValue = domainLabels[currentLabel][labelByteIndex];
               byte[] lookup = HexCodec.TABLE;
               domainByte = labelValue & 0xff;
            }

            byte lineValue = labels[start + lineByteIndex];
            byte[] lookup = HexCodec.TABLE;
            compareResult = domainByte - (lineValue & 0xff);
            if(compareResult != 0) {
               break;
            }

            lineByteIndex++;
            labelByteIndex++;
            if(lineByteIndex == lineLength) {
               break;
            }

            if(domainLabels[currentLabel].length != labelByteIndex) {
               continue;
            }

            if(currentLabel == domainLabels.length - 1) {
               break;
            }

            currentLabel++;
            // The index is set to -1 because the shared increment after comparing the dot brings
            // it to 0, the next label's first byte.
            labelByteIndex = -1;
            expectDot = 1;
         }

         // A positive result means the domain sorts after this entry, so the search continues past
         // its newline. A negative result drops to high = mid.
         if(compareResult >= 0) {
            if(compareResult > 0) {
               low = end + 1;
               continue;
            }

            // The bytes so far are equal, so compare what is left on each side. domainRemaining
            // sums the unread bytes of the current label and all later labels.
            int lineRemaining = lineLength - lineByteIndex;
            int domainRemaining = domainLabels[currentLabel].length - labelByteIndex;
            currentLabel++;
            int labelCount = domainLabels.length;
            for(; currentLabel < labelCount; currentLabel++) {
               domainRemaining += domainLabels[currentLabel].length;
            }

            // Equal remaining counts return the entry as UTF-8 text. More domain left means the
            // domain sorts later, and more entry left sends the search lower.
            if(domainRemaining >= lineRemaining) {
               if(domainRemaining <= lineRemaining) {
                  Charset charset = StandardCharsets.UTF_8;
                  return new String(labels, start, lineLength, charset);
               }

               low = end + 1;
               continue;
            }
         }

         high = mid;
      }

      // Reached when nothing matched, which includes an empty list, where the loop never runs.
      return null;
   }

   public static final Message stripBody(Message message) {
      // Returns the argument itself when it is null or has no body. Otherwise it returns a message
      // rebuilt through toBuilder with body set to null.
      if((message != null) && message.body != null) {
         Message.Builder builder = message.toBuilder();
         builder.body = null;
         message = builder.build();
      }

      return message;
   }

   public SwitchableComponent(int type) {
      this.type = type;
   }

   @Override
   public void reset() {
   }

   @Override
   public Object apply(Object value) {
      // A value that isn't a byte[] throws ClassCastException, and a byte[] comes back as the same
      // reference.
      return (byte[])value;
   }

   @Override
   public void onCancel() {
   }

   @Override
   public void onResult(int index, SurfaceHandle surface, SessionHandle session) {
   }

   @Override
   public long readPosition(PositionedInput input) {
      return -1L;
   }

   @Override
   public void onError(SurfaceHandle surface) {
   }

   @Override
   public SeekMap2 getSeekMap() {
      return new UnseekableSeekMap(-9223372036854775807L);
   }

   @Override
   public boolean canHandle(TrackFormat format) {
      String mimeType = format.mimeType;
      boolean supported;
      // Accepts the same nine MIME types that createDecoder and getSupportLevel handle.
      // Objects.equals makes a null mimeType count as unsupported rather than raise an error.
      if(!Objects.equals(mimeType, "text/x-ssa") && !Objects.equals(mimeType, "text/vtt") && !Objects.equals(mimeType, "application/x-mp4-vtt") && !Objects.equals(mimeType, "application/x-subrip") && !Objects.equals(mimeType, "application/x-quicktime-tx3g") && !Objects.equals(mimeType, "application/pgs") && !Objects.equals(mimeType, "application/vobsub") && !Objects.equals(mimeType, "application/dvbsubs") && !Objects.equals(mimeType, "application/ttml+xml")) {
         supported = false;
      } else {
         supported = true;
      }

      return supported;
   }

   @Override
   public CaptionDecoder createDecoder(TrackFormat format) {
      String mimeType = format.mimeType;
      List initData = format.initData;
      // A null or unlisted mimeType falls through to the warning and a null return.
      if(mimeType != null) {
         switch (mimeType) {
            case "application/dvbsubs": {
               ItemBinding decoder = new ItemBinding();
               // The first initData entry must be a byte array holding at least two shorts, and
               // these become decoder.dimensions.
               ByteReader reader = new ByteReader((byte[])initData.get(0));
               int firstId = reader.readShort();
               int secondId = reader.readShort();
               // strokePaint draws with SRC, replacing destination pixels. fillPaint uses
               // DST_OVER, so it draws only behind existing content.
               Paint strokePaint = new Paint();
               decoder.strokePaint = strokePaint;
               strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
               strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
               strokePaint.setPathEffect(null);
               Paint fillPaint = new Paint();
               decoder.fillPaint = fillPaint;
               fillPaint.setStyle(Paint.Style.FILL);
               fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
               fillPaint.setPathEffect(null);
               decoder.canvas = new Canvas();
               decoder.layout = new AssFormatLine(719, 575, 0, 719, 0, 575);
               decoder.palette = new ColorTable(0, new int[]{0, -1, -16777216, -8421505}, ItemBinding.defaultRegion(), ItemBinding.defaultPadding());
               decoder.dimensions = new Size2(firstId, secondId);
               return decoder;
            }
            // pgs and vobsub both yield ExportTask but through different constructors: one gets 0
            // and the other gets the initData list.
            case "application/pgs":
               return new ExportTask(0);
            case "application/x-mp4-vtt":
               return new Mp4VttDecoder(3);
            case "text/vtt":
               return new JsEvaluator(8);
            case "application/x-quicktime-tx3g":
               return new QuickTimeTextDecoder(initData);
            case "text/x-ssa":
               return new SubStationDecoder(initData);
            case "application/vobsub":
               return new ExportTask(initData);
            case "application/x-subrip":
               return new SrtDecoder();
            case "application/ttml+xml":
               return new TimedTextDecoder();
            default:
               break;
         }
      }

      Logger2.warn(StringHelpers.concat("Unsupported MIME type: ", mimeType));
      return null;
   }

   @Override
   public int getSupportLevel(TrackFormat format) {
      String mimeType = format.mimeType;
      if(mimeType != null) {
         // Returns 2 for dvbsubs, pgs, mp4-vtt, tx3g and vobsub, and 1 for vtt, ssa, subrip and
         // ttml. Anything else, null included, logs a warning and returns 0.
         switch (mimeType) {
            case "application/dvbsubs":
            case "application/pgs":
            case "application/x-mp4-vtt":
               return 2;
            case "text/vtt":
               return 1;
            case "application/x-quicktime-tx3g":
               return 2;
            case "text/x-ssa":
               return 1;
            case "application/vobsub":
               return 2;
            case "application/x-subrip":
            case "application/ttml+xml":
               return 1;
            default:
               break;
         }
      }

      Logger2.warn(StringHelpers.concat("Unsupported MIME type: ", mimeType));
      return 0;
   }

   @Override
   public Object decodeNotification(ResultHolder holder) {
      NotificationPayload payload = null;
      // The holder's value must be a Bundle. With no Intent under "notification_data" the result
      // is null instead of a payload.
      Intent intent = (Intent) ((Bundle) holder.getValue()).getParcelable("notification_data");
      if (intent != null) {
         payload = new NotificationPayload(intent);
      }
      return payload;
   }

   @Override
   public void seekTo(long timeUs) {
   }

   @Override
   public Object create(ExportSession container) {
      // Type 2 fetches the Executor bound under ExecutorMarker and wraps it in ExecutorDispatcher.
      // Every other type, TYPE_4 included, builds a SessionFactory from the container's
      // SessionConfig.
      switch(this.type) {
      case 2: {
         Object dependency = container.getInstance(new TypeRef(ExecutorMarker.class, Executor.class));
         Executor executor = (Executor) dependency;
         return new ExecutorDispatcher(executor);
      }
      default:
         return new SessionFactory((SessionConfig)container.getDependency(SessionConfig.class));
      }
   }

   @Override
   public Object get() {
      // Result types differ by case: 22 and the default give Boolean, 23 and 28 give String, and
      // 25, 26 and 27 give Long.
      switch(this.type) {
      case 22: {
         // Reading FlagsHolder.FLAGS forces that class to initialize before any flag is read.
         // Every branch keeps this read ahead of its flag access.
         List flags = FlagsHolder.FLAGS;
         BooleanFlag flag = (BooleanFlag)FeatureFlags.INSTANCE.supplier.value;
         Boolean value = (Boolean)BooleanFlag.value.get();
         return value;
      }
      case 23: {
         List flags = FlagsHolder.FLAGS;
         // Called before each Flags read with its result discarded; cases 23 to 28 all keep this
         // same order.
         FlagsProvider.INSTANCE.get();
         return (String)Flags.endpoint.get();
      }
      case 25: {
         List flags = FlagsHolder.FLAGS;
         FlagsProvider.INSTANCE.get();
         Long timeout = (Long)Flags.timeoutMs.get();
         return timeout;
      }
      case 26: {
         List flags = FlagsHolder.FLAGS;
         FlagsProvider.INSTANCE.get();
         Long retry = (Long)Flags.retryCount.get();
         return retry;
      }
      case 27: {
         List flags = FlagsHolder.FLAGS;
         FlagsProvider.INSTANCE.get();
         Long cache = (Long)Flags.cacheTtl.get();
         return cache;
      }
      case 28: {
         List flags = FlagsHolder.FLAGS;
         FlagsProvider.INSTANCE.get();
         return (String)Flags.region.get();
      }
      // Reached by type 29 and by any type without its own case.
      default: {
         List flags = FlagsHolder.FLAGS;
         ToggleFlag flag = (ToggleFlag)ToggleFlagProvider.INSTANCE.supplier.value;
         Boolean value = (Boolean)ToggleFlag.value.get();
         return value;
      }
      }
   }

   public static FrameType fromId(byte header) {
      // Bits 3 to 6 of the header form the id, so it ranges from 0 to 15. Example: 0x1A masks to
      // 0x18 and shifts to 3.
      int id = (header & 0x78) >>> 3;
      // A linear search that takes the first FrameType with that id; if none matches, the result
      // is RESERVED.
      java.util.Iterator iterator = java.util.Arrays.asList(FrameType.values()).iterator();
      Object candidate;
      do {
         if(!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = iterator.next();
      } while(((FrameType)candidate).id != id);

      FrameType frameType = (FrameType)candidate;
      if(frameType == null) {
         return FrameType.RESERVED;
      }

      return frameType;
   }

   public static ArrayList parseFrames(byte[] data) {
      // Each frame is a header, a varint length and a payload. Parsing stops without error,
      // keeping the frames found so far, when a header, length or payload runs past the end of
      // data.
      ArrayList frames = new ArrayList<>();
      int position = 0;
      while(position < data.length) {
         int length = data.length;
         byte[] lengthBytes = null;
         byte[] header;
         if(position < length) {
            byte first = data[position];
            // Bit 2 of the first byte selects a two-byte header. If the second byte is missing at
            // the end of data, the header is null and parsing ends.
            if((first >>> 2 & 1) != 1) {
               header = new byte[]{first};
            } else {
               int next = position + 1;
               if(next < data.length) {
                  header = new byte[]{first, data[next]};
               } else {
                  header = null;
               }
            }
         } else {
            header = null;
         }

         if(header == null) {
            break;
         }

         int offset = position + header.length;
         byte flags = header[0];
         // Bit 1 means an explicit varint length follows the header; it is read for at most 8
         // bytes.
         if((flags >>> 1 & 1) == 1) {
            int count = 0;
            while(count < 8) {
               int index = offset + count;
               if(index >= data.length) {
                  break;
               }

               byte current = data[index];
               count++;
               // The varint ends at the first byte without the continuation bit.
               if((current & 0x80) == 0) {
                  lengthBytes = ArrayUtils.copyOfRange(data, offset, count + offset);
                  break;
               }
            }

            if(lengthBytes == null) {
               // With no terminating byte within 8 bytes or before the data ends, the frames
               // parsed so far are returned.
               return frames;
            }

            offset += lengthBytes.length;
         } else {
            // Without a length, the frame takes every remaining byte. The header copy gets bit 1
            // set and a varint for that length is generated, so each returned frame carries an
            // explicit length; data itself is untouched because header is a new array.
            header[0] = (byte) (flags | 2);
            lengthBytes = encodeVarint((long) data.length - offset);
         }

         int lengthByteCount = lengthBytes.length;
         long payloadLength = 0L;
         // The length is built from little-endian 7-bit groups. Example: length bytes 0x96 and
         // 0x01 give 22 | (1 << 7) = 150.
         for(int k = 0; k < lengthByteCount; k++) {
            payloadLength |= (lengthBytes[k] & 0x7fL) << k * 7;
         }

         // A payload that would run past the data ends parsing, and that frame is dropped.
         if(offset + payloadLength > data.length) {
            break;
         }

         byte[] payload = ArrayUtils.copyOfRange(data, offset, (int) payloadLength + offset);
         // The header always takes at least one byte, so position advances on every pass, even for
         // an empty payload.
         position = offset + payload.length;
         frames.add(new Frame(header, lengthBytes, payload));
      }

      return frames;
   }

   public static boolean isEndToEndHeader(String name) {
      // The match is case-insensitive. It returns false for the eight listed hop-by-hop names and
      // true for any other name, null included, since equalsIgnoreCase(null) is false.
      return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
   }

   public static ErrorType classifyError(String message) {
      // Checks run in a fixed priority. Unreachable-network phrases give NO_INTERNET first, then
      // come broken pipe, refused, malformed endpoint and timeout phrases, and anything else is
      // UNKNOWN. Example: "connection refused after timed out" gives REFUSED, since refusal is
      // tested before timeout.
      if(!Strings.contains(message, "network is unreachable", true) && !Strings.contains(message, "software caused connection abort", true) && !Strings.contains(message, "no route to host", true)) {
         if(Strings.contains(message, "broken pipe", true)) {
            return ErrorType.CLOSED_BY_SERVER;
         }

         if(Strings.contains(message, "connection refused", true)) {
            return ErrorType.REFUSED;
         }

         if(Strings.contains(message, "endpoint malformed", true)) {
            return ErrorType.ENDPOINT_MALFORMED;
         }

         if(!Strings.contains(message, "timeout", true) && !Strings.contains(message, "timed out", true)) {
            return ErrorType.UNKNOWN;
         }

         return ErrorType.TIMEOUT;
      }

      return ErrorType.NO_INTERNET;
   }

   public static byte[] encodeVarint(long value) {
      ArrayList bytes = new ArrayList<>();

      do {
         // Emits 7 bits per byte, low group first, and sets the high bit on every byte but the
         // last; 0 encodes as the single byte 0. Example: 150 gives 0x96 then 0x01, which
         // parseFrames reads back as 150.
         byte current = (byte)((int)(0x7fL & value));
         // The unsigned shift lets a negative value terminate too, encoded from its 64-bit pattern
         // in ten bytes.
         value >>>= 7;
         if(value != 0L) {
            current |= 0xffffff80;
         }

         bytes.add(Byte.valueOf(current));
      } while(value != 0L);

      return ListUtils.toByteArray(bytes);
   }
}
