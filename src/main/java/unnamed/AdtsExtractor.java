package unnamed;

public final class AdtsExtractor implements vo1 {
    public final g9 aacReader;

    public final xn3 packetBuffer;

    public long firstSamplePosition;

    public final xn3 id3Buffer;
    public final zc0 adtsBits;
    public xo1 output;

    public boolean outputInitialized;
    public long timeUs;
    public boolean timestampSet;

    public AdtsExtractor(int flags) {
        this.aacReader = new g9(0, null, "audio/mp4a-latm", true);
        this.packetBuffer = new xn3(2048);
        // -1 marks "not yet recorded"; c sets it only on its first call.
        this.firstSamplePosition = -1L;
        this.id3Buffer = new xn3(10);
        byte[] data = this.id3Buffer.a;
        this.adtsBits = new zc0(data.length, data);
    }

    @Override
    public void a() {
    }

    @Override
    public int b(wo1 input, wt1 seekPosition) {
        // Throws NullPointerException unless f supplied an output first.
        this.output.getClass();
        input.q();
        xn3 buffer = this.packetBuffer;
        int bytesRead = input.read(buffer.a, 0, 2048);
        boolean endOfInput = bytesRead == -1;
        // The seek map is sent once, before the end-of-input check, so even empty input gets one.
        if (!this.outputInitialized) {
            this.output.A(new ep(-9223372036854775807L));
            this.outputInitialized = true;
        }

        if (endOfInput) {
            return -1;
        } else {
            buffer.N(0);
            buffer.M(bytesRead);
            if (!this.timestampSet) {
                this.aacReader.u = this.timeUs;
                this.timestampSet = true;
            }

            this.aacReader.d(buffer);
            return 0;
        }
    }

    // Skips leading ID3 tags, then looks for several consecutive ADTS frame headers.
    @Override
    public boolean c(wo1 input) {
        int startPosition = 0;

        while (true) {
            xn3 scratch = this.id3Buffer;
            input.E(scratch.a, 0, 10);
            scratch.N(0);
            if (scratch.D() != 4801587) {
                input.w();
                input.l(startPosition);
                if (this.firstSamplePosition == -1L) {
                    this.firstSamplePosition = startPosition;
                }

                int validFrames = 0;
                int validFramesSize = 0;
                int currentPosition = startPosition;
                do {
                    byte[] data = scratch.a;
                    k31 peekInput = (k31) input;
                    peekInput.j(data, 0, 2, false);
                    scratch.N(0);
                    // Top 12 bits must be set and bits 1 and 2 clear; bits 0 and 3 may take any
                    // value.
                    if ((scratch.H() & 0xfff6) == 65520) {
                        // Needs four headers in a row with more than 188 bytes of frames before
                        // the last one.
                        if (++validFrames >= 4 && validFramesSize > 188) {
                            return true;
                        }
                        // These four bytes follow the two sync bytes; skipping frameSize - 6 more
                        // reaches where the next header should start.
                        peekInput.j(scratch.a, 0, 4, false);
                        zc0 bits = this.adtsBits;
                        bits.q(14);
                        int frameSize = bits.i(13);
                        if (frameSize > 6) {
                            peekInput.a(frameSize - 6, false);
                            validFramesSize += frameSize;
                            continue;
                        }
                        currentPosition++;
                        peekInput.o0 = 0;
                        peekInput.a(currentPosition, false);
                    } else {
                        currentPosition++;
                        peekInput.o0 = 0;
                        peekInput.a(currentPosition, false);
                    }
                    validFrames = 0;
                    validFramesSize = 0;
                } while (currentPosition - startPosition < 8192);
                return false;
            }

            scratch.O(3);
            int tagLength = scratch.z();
            // Each tag spans a 10-byte header plus its body; a 1000-byte body moves the start 1010
            // bytes on.
            startPosition += tagLength + 10;
            input.l(tagLength);
        }
    }

    @Override
    public void d(long position, long timeUs) {
        // After a seek the reader is reset and timeUs is applied with the next packet.
        this.timestampSet = false;
        this.aacReader.e();
        this.timeUs = timeUs;
    }

    @Override
    public void f(xo1 output) {
        this.output = output;
        l0 idGenerator = new l0(0, 1);
        this.aacReader.f(output, idGenerator);
        output.o();
    }

}
