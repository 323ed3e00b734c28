/*
 * Seals and opens AEAD-protected TLS records with one key and IV per direction: primaryCipher and
 * readIv serve readChunk, secondaryCipher and writeIv serve writeChunk. The constructor rejects
 * versions before TLS 1.2, picks a nonce layout from the protocol flag and version, then loads
 * keys by label expansion of the traffic secrets under TLS 1.3 or by slicing one key block
 * otherwise. Each record's nonce combines the stored IV with the caller's sequence number, and
 * buildAdditionalData supplies the authenticated header. Under TLS 1.3, finishWrite and checkState
 * reload one direction from fresh secrets; otherwise deriveKeyMaterial throws.
 */
package unnamed;

import java.io.IOException;

public final class TlsRecordCipher implements RandomAccessChunks {
    public final TypedDelegate context;
    public final ByteBufferCodec primaryCipher;
    public final ByteBufferCodec secondaryCipher;
    public final int keySize;
    public final int ivLength;
    public final int tagLength;
    public final int variant;
    public final int explicitNonceLength;
    public final boolean hasPadding;
    public final boolean addsContentType;
    public final boolean tls13;
    public final byte[] readIv;
    public final byte[] writeIv;

    /**
     * Throws ErrorCodeException3 before storing anything if the negotiated version is older than
     * TLS 1.2 or protocolVersionFlag is not 1, 2 or 3. Key loading runs last because it needs
     * ivLength, keySize and both IV arrays already set.
     */
    public TlsRecordCipher(TypedDelegate context, ByteBufferCodec secondaryCipher,
                    ByteBufferCodec primaryCipher, int keySize, int tagLength, int protocolVersionFlag) throws ErrorCodeException3 {
        SecurityParameters securityParams = context.getRawBuffer();
        ProtocolVersionInfo suite = securityParams.negotiatedVersion;
        if (!suite.isTls12OrLater()) {
            throw new ErrorCodeException3((short) 80, null, null);
        }
        boolean isTls13 = TlsHelper.isTls13(suite);
        this.tls13 = isTls13;
        int selectedVariant;
        // Flags 1 and 3 give variant 1 (4-byte stored IV plus 8-byte explicit nonce) unless the
        // version is TLS 1.3, where they give variant 2; flag 2 always gives variant 2 (12-byte
        // IV, no explicit nonce).
        if (protocolVersionFlag == 1 || protocolVersionFlag == 3) {
            selectedVariant = !isTls13 ? 1 : 2;
        } else if (protocolVersionFlag == 2) {
            selectedVariant = 2;
        } else {
            throw new ErrorCodeException3((short) 80, null, null);
        }
        this.variant = selectedVariant;
        // The padding scan on read and the appended inner type byte on write both follow the TLS
        // 1.3 check, not the chosen variant.
        boolean modernVariant = isTls13;
        this.hasPadding = modernVariant;
        this.addsContentType = modernVariant;
        int ivLen, explicitNonce;
        if (selectedVariant == 1) {
            ivLen = 4;
            explicitNonce = 8;
        } else if (selectedVariant == 2) {
            ivLen = 12;
            explicitNonce = 0;
        } else {
            throw new ErrorCodeException3((short) 80, null, null);
        }
        this.ivLength = ivLen;
        this.explicitNonceLength = explicitNonce;
        this.context = context;
        this.keySize = keySize;
        this.tagLength = tagLength;
        this.primaryCipher = primaryCipher;
        this.secondaryCipher = secondaryCipher;
        this.readIv = new byte[ivLen];
        this.writeIv = new byte[ivLen];
        // A client reads with the secret chosen by isDownstream false (upstreamSecret) and writes
        // with downstreamSecret; a server uses the reverse.
        boolean isClient = ((ConnectionInfo)context.target).isClient();
        if (isTls13) {
            deriveKeyMaterial(securityParams, primaryCipher, readIv, !isClient);
            deriveKeyMaterial(securityParams, secondaryCipher, writeIv, isClient);
        } else {
            // The key block holds two keys and two IVs; e.g. keySize 16 and ivLen 4 give 40 bytes.
            // A client takes bytes 0–15 for primaryCipher, 16–31 for secondaryCipher, 32–35 for
            // readIv and 36–39 for writeIv; a server uses the same slices with the roles swapped.
            int totalKeyMaterial = keySize * 2 + ivLen * 2;
            byte[] buffer = RecordUtils.calculateKeyBlock(context, totalKeyMaterial);
            int pos = 0;
            if (isClient) {
                primaryCipher.update(buffer, pos, keySize);
                pos += keySize;
                secondaryCipher.update(buffer, pos, keySize);
                pos += keySize;
                System.arraycopy(buffer, pos, readIv, 0, ivLength);
                pos += ivLength;
                System.arraycopy(buffer, pos, writeIv, 0, ivLength);
                pos += ivLength;
            } else {
                secondaryCipher.update(buffer, pos, keySize);
                pos += keySize;
                primaryCipher.update(buffer, pos, keySize);
                pos += keySize;
                System.arraycopy(buffer, pos, writeIv, 0, ivLength);
                pos += ivLength;
                System.arraycopy(buffer, pos, readIv, 0, ivLength);
                pos += ivLength;
            }
            // Confirms the slices consumed exactly the key block that was requested.
            if (totalKeyMaterial != pos) {
                throw new ErrorCodeException3((short) 80, null, null);
            }
        }
    }

    /**
     * Expands the chosen secret into keySize key bytes and ivLength IV bytes, keys the cipher and
     * overwrites ivBuffer in place, so the contents of readIv and writeIv change on each call even
     * though the fields are final. Throws unless TLS 1.3 is in use and the chosen secret is
     * present.
     */
    public final void deriveKeyMaterial(SecurityParameters params, ByteBufferCodec cipher, byte[] ivBuffer, boolean isDownstream) throws ErrorCodeException3 {
        if (!tls13) {
            throw new ErrorCodeException3((short) 80, null, null);
        }
        SecretKey2 secret = isDownstream ? params.downstreamSecret : params.upstreamSecret;
        if (secret == null) {
            throw new ErrorCodeException3((short) 80, null, null);
        }
        int hashId = params.hashAlgorithm;
        byte[] cacheKey = ArrayUtil.EMPTY;
        byte[] key = HkdfExpander.expandLabel(hashId, keySize, secret, "key", cacheKey).getBytes();
        byte[] iv = HkdfExpander.expandLabel(hashId, ivLength, secret, "iv", cacheKey).getBytes();
        cipher.update(key, 0, keySize);
        System.arraycopy(iv, 0, ivBuffer, 0, ivLength);
    }

    /**
     * Under TLS 1.3 the header is 5 bytes: type, 2-byte version, and length as a 2-byte value.
     * Otherwise it is 13 bytes: 8-byte sequence number, type, version and tlsLength. readChunk
     * passes the full record length and the plaintext length; writeChunk passes the ciphertext
     * length and the plaintext-plus-type length.
     */
    public final byte[] buildAdditionalData(long sequenceNumber, short contentType, ProtocolVersionInfo suite, int length, int tlsLength) {
        if (tls13) {
            byte[] extData = new byte[5];
            extData[0] = (byte)contentType;
            TlsHelper.writeVersion(suite, extData, 1);
            TlsHelper.writeUint16(extData, length, 3);
            return extData;
        } else {
            byte[] extData = new byte[13];
            TlsHelper.writeUint64(0, sequenceNumber, extData);
            extData[8] = (byte)contentType;
            TlsHelper.writeVersion(suite, extData, 9);
            TlsHelper.writeUint16(extData, tlsLength, 11);
            return extData;
        }
    }

    @Override
    public final RawPacket readChunk(long sequenceNumber, short contentType, ProtocolVersionInfo suite, byte[] buffer, int offset, int length) throws IOException {
        // getOffset removes tag, explicit nonce and, under TLS 1.3, the type byte; e.g. tagLength
        // 16, an 8-byte explicit nonce and a 20-byte record give -4, which is rejected before any
        // decryption.
        int dataLength = getOffset(length);
        if (dataLength < 0) {
            throw new ErrorCodeException3((short) 50, null, null);
        }
        int nonceLen = readIv.length + explicitNonceLength;
        byte[] nonce = new byte[nonceLen];
        // Variant 1: readIv followed by the 8 explicit nonce bytes taken from the start of the
        // record. Variant 2: the sequence number goes into the last 8 bytes of the 12-byte nonce,
        // then the whole nonce is XORed with readIv.
        if (variant == 1) {
            System.arraycopy(readIv, 0, nonce, 0, readIv.length);
            System.arraycopy(buffer, offset, nonce, nonceLen - explicitNonceLength, explicitNonceLength);
        } else if (variant == 2) {
            TlsHelper.writeUint64(nonceLen - 8, sequenceNumber, nonce);
            for (int i = 0; i < readIv.length; i++) {
                nonce[i] = (byte)(readIv[i] ^ nonce[i]);
            }
        } else {
            throw new ErrorCodeException3((short) 80, null, null);
        }

        ByteBufferCodec cipher = primaryCipher;
        cipher.setKey(tagLength, nonce);

        // Decryption runs in place: the ciphertext after the explicit nonce is replaced by
        // plaintext inside buffer, and the returned RawPacket points into that same array.
        int start = offset + explicitNonceLength;
        int effectiveLen = length - explicitNonceLength;
        int plainLen = cipher.getBlockSize(effectiveLen);
        byte[] additionalData = buildAdditionalData(sequenceNumber, contentType, suite, length, plainLen);

        int result;
        try {
            result = cipher.transform(start, effectiveLen, start, additionalData, buffer, buffer);
        } catch (RuntimeException e) {
            Log2.throwWrapped(20, e, null);
            return null;
        }

        // getBlockSize predicted the output size; any other count from transform is treated as an
        // internal error.
        if (result != plainLen) {
            throw new ErrorCodeException3((short) 80, null, null);
        }

        short finalContentType;
        int contentLength = plainLen;
        if (hasPadding) {
            // Skip trailing zero padding; the last non-zero byte is the real content type.
            byte last;
            // Example: plainLen 5 holding two data bytes, type byte 7 and two zeros; the loop
            // reads indices 4 and 3 (zero), then index 2 (7), leaving contentLength 2 and type 7.
            // An all-zero plaintext drives contentLength below 0 and throws.
            int idx = contentLength;
            do {
                contentLength--;
                if (contentLength < 0) {
                    throw new ErrorCodeException3((short) 10, null, null);
                }
                idx--;
                last = buffer[start + idx];
            } while (last == 0);
            finalContentType = (short)(last & 0xFF);
        } else {
            finalContentType = contentType;
        }

        return new RawPacket(start, contentLength, finalContentType, buffer);
    }

    @Override
    public final TaggedBytes writeChunk(long sequenceNumber, short contentType, ProtocolVersionInfo suite, byte[] plaintext, int plainOffset, int plainLength) throws IOException {
        // Variant 1 copies writeIv and writes the sequence number as the 8-byte explicit nonce,
        // which is also copied into the record after the header. Variant 2 builds the same XORed
        // 12-byte nonce as readChunk, using writeIv.
        int nonceLen = writeIv.length + explicitNonceLength;
        byte[] nonce = new byte[nonceLen];
        if (variant == 1) {
            System.arraycopy(writeIv, 0, nonce, 0, writeIv.length);
            TlsHelper.writeUint64(writeIv.length, sequenceNumber, nonce);
        } else if (variant == 2) {
            TlsHelper.writeUint64(nonceLen - 8, sequenceNumber, nonce);
            for (int i = 0; i < writeIv.length; i++) {
                nonce[i] = (byte)(writeIv[i] ^ nonce[i]);
            }
        } else {
            throw new ErrorCodeException3((short) 80, null, null);
        }

        // Under TLS 1.3 one extra byte carrying the real content type is appended after the
        // plaintext and encrypted with it.
        int addedByte = addsContentType ? 1 : 0;
        int dataLen = addedByte + plainLength;
        ByteBufferCodec cipher = secondaryCipher;
        cipher.setKey(tagLength, nonce);

        int cipherLen = cipher.getBlockSize(dataLen);
        // Output holds 5 header bytes, any explicit nonce and the ciphertext. Example: variant 1,
        // 100 plaintext bytes and a getBlockSize result of 116 give 129 bytes, with ciphertext
        // starting at offset 13.
        int bufferLen = cipherLen + 5 + explicitNonceLength;
        byte[] output = new byte[bufferLen];

        // The first 5 bytes are left free for the record header.
        int headerOffset = 5;
        if (explicitNonceLength != 0) {
            System.arraycopy(nonce, nonceLen - explicitNonceLength, output, 5, explicitNonceLength);
            headerOffset = 5 + explicitNonceLength;
        }

        // When the type byte is appended, the outer type 23 goes into the additional data and the
        // result, while the real type travels inside the ciphertext.
        short outerContentType = addedByte != 0 ? (short)(tls13 ? 23 : 25) : contentType;
        byte[] additionalData = buildAdditionalData(sequenceNumber, outerContentType, suite, cipherLen, dataLen);

        int result;
        try {
            // Plaintext is copied into output and encrypted there, so the caller's array is only
            // read.
            System.arraycopy(plaintext, plainOffset, output, headerOffset, plainLength);
            if (addedByte != 0) {
                output[headerOffset + plainLength] = (byte)contentType;
            }
            result = cipher.transform(headerOffset, dataLen, headerOffset, additionalData, output, output);
        } catch (RuntimeException e) {
            Log2.throwWrapped(80, e, null);
            return null;
        }

        // Checks that header, explicit nonce and ciphertext fill the buffer exactly.
        if (headerOffset + result != bufferLen) {
            throw new ErrorCodeException3((short) 80, null, null);
        }

        return new TaggedBytes(output, bufferLen, outerContentType);
    }

    /**
     * Record size for a plaintext of length bytes: adds the TLS 1.3 type byte, the tag and any
     * explicit nonce; e.g. 100 bytes with a 16-byte tag under TLS 1.3 give 117.
     */
    @Override
    public final int getSizeOf(int length) {
        return length + (addsContentType ? 1 : 0) + tagLength + explicitNonceLength;
    }

    /**
     * Same sum as getSizeOf but keyed on hasPadding; both flags equal tls13, so the results match.
     */
    @Override
    public final int getTypeCode(int length) {
        return length + (hasPadding ? 1 : 0) + tagLength + explicitNonceLength;
    }

    /**
     * Inverse of getTypeCode: the plaintext room in a record of length bytes; readChunk treats a
     * negative result as malformed.
     */
    @Override
    public final int getOffset(int length) {
        return length - tagLength - explicitNonceLength - (hasPadding ? 1 : 0);
    }

    @Override
    public final boolean isReadable() {
        return hasPadding;
    }

    /**
     * Reloads the read side (primaryCipher, readIv) from the connection's current secrets with the
     * constructor's direction choice; throws unless the connection is TLS 1.3.
     */
    @Override
    public final void finishWrite() throws ErrorCodeException3 {
        SecurityParameters params = ((ConnectionInfo)context.target).rawBuffer();
        boolean isDownstream = !((ConnectionInfo)context.target).isClient();
        deriveKeyMaterial(params, primaryCipher, readIv, isDownstream);
    }

    /**
     * Reloads the write side (secondaryCipher, writeIv) the same way, with the opposite direction
     * flag.
     */
    @Override
    public final void checkState() throws ErrorCodeException3 {
        SecurityParameters params = ((ConnectionInfo)context.target).rawBuffer();
        boolean isDownstream = ((ConnectionInfo)context.target).isClient();
        deriveKeyMaterial(params, secondaryCipher, writeIv, isDownstream);
    }
}
