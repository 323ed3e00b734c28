/*
 * Converts integer PCM audio in several byte layouts into 32-bit float samples. configure() checks
 * the input encoding and reports the float output format, and queueInput() then reads each sample
 * into the top bits of an int and writes it, scaled into the range -1 to 1, through
 * writeNormalizedFloat.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmToFloatProcessor extends AudioProcessor {
  public static final int FLOAT_NAN_BITS = Float.floatToIntBits(Float.NaN);

  @Override
  public final AudioFormat2 configure(AudioFormat2 audioFormat2) throws AudioFormatException {
    int encoding = audioFormat2.encoding;
    boolean supported;
    // Six input encodings are accepted; anything else raises AudioFormatException.
    supported = encoding == 21 || encoding == 0x50000000 || encoding == 22 || encoding == 0x60000000 || encoding == 4 || encoding == 2;
    if (!supported) {
      throw new AudioFormatException(audioFormat2);
    }
    // Encoding 4 is the output encoding itself, so no conversion format is reported and NOT_SET is
    // returned.
    if (encoding != 4) {
      return new AudioFormat2(audioFormat2.sampleRate, audioFormat2.channelCount, 4);
    }
    return AudioFormat2.NOT_SET;
  }

  @Override
  public final void queueInput(ByteBuffer byteBuffer) {
    ByteBuffer outputBuffer;
    int position = byteBuffer.position();
    int limit = byteBuffer.limit();
    int size = limit - position;
    // Each sample is widened to a 32-bit integer before conversion.
    switch (inputFormat.encoding) {
      case 2:
        // Two bytes in, four out: the second byte becomes bits 24-31 and the first bits 16-23. For
        // bytes 0x00, 0x40 the int is 0x40000000, which scales to 0.5.
        outputBuffer = replaceOutputBuffer(size * 2);
        while (position < limit) {
          writeNormalizedFloat((((byteBuffer.get(position + 1) & 0xFF) << 24) | ((byteBuffer.get(position) & 0xFF) << 16)), outputBuffer);
          position += 2;
        }
        break;
      case 21:
        // Three bytes become one four-byte float, so the output holds size / 3 * 4 bytes; here the
        // first byte is least significant.
        outputBuffer = replaceOutputBuffer((size / 3) * 4);
        while (position < limit) {
          writeNormalizedFloat((((byteBuffer.get(position) & 0xFF) << 8) | ((byteBuffer.get(position + 1) & 0xFF) << 16) | ((byteBuffer.get(position + 2) & 0xFF) << 24)), outputBuffer);
          position += 3;
        }
        break;
      case 22:
        // Four bytes per sample with the first least significant, so output size equals input
        // size.
        outputBuffer = replaceOutputBuffer(size);
        while (position < limit) {
          writeNormalizedFloat(((byteBuffer.get(position) & 0xFF) | ((byteBuffer.get(position + 1) & 0xFF) << 8) | ((byteBuffer.get(position + 2) & 0xFF) << 16) | ((byteBuffer.get(position + 3) & 0xFF) << 24)), outputBuffer);
          position += 4;
        }
        break;
      case 0x50000000:
        // Same size rule as the other three-byte case, but the first byte is most significant.
        outputBuffer = replaceOutputBuffer((size / 3) * 4);
        while (position < limit) {
          writeNormalizedFloat((((byteBuffer.get(position + 2) & 0xFF) << 8) | ((byteBuffer.get(position + 1) & 0xFF) << 16) | ((byteBuffer.get(position) & 0xFF) << 24)), outputBuffer);
          position += 3;
        }
        break;
      default:
        StateChecks.throwIllegalState();
        return;
      case 0x60000000:
        // Four bytes per sample with the first most significant.
        outputBuffer = replaceOutputBuffer(size);
        while (position < limit) {
          writeNormalizedFloat((((byteBuffer.get(position + 3) & 0xFF) | ((byteBuffer.get(position) & 0xFF) << 24) | ((byteBuffer.get(position + 1) & 0xFF) << 16) | ((byteBuffer.get(position + 2) & 0xFF) << 8))), outputBuffer);
          position += 4;
        }
        break;
    }
    ((Buffer) byteBuffer).position(byteBuffer.limit());
    ((Buffer) outputBuffer).flip();
  }

  // Scales a 32-bit integer sample by 1 / 2^31 and writes it as float bits.
  public static void writeNormalizedFloat(int sample, ByteBuffer outputBuffer) {
    // The most negative int, 0x80000000, gives exactly -1.0.
    float f = (float) (sample * 4.656612875245797e-10);
    if (Float.floatToIntBits(f) == FLOAT_NAN_BITS) {
      f = 0.0f;
    }
    outputBuffer.putInt(Float.floatToIntBits(f));
  }
}
