/*
 * Wraps a JCA Cipher as an AEAD codec. The constructor picks the cipher, its mode and which
 * parameter type (CCM or GCM) the factory can build. update installs the key, setKey initializes
 * the cipher for one nonce and tag size, and transform adds the additional data and runs doFinal.
 * Calls must come in that order, because setKey uses the stored key and transform relies on the
 * initialization and stored nonce that setKey leaves behind.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.AccessController;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AeadCipher implements ByteBufferCodec {

   public final BottomNavBinding context;
   public final CryptoFactory cipherFactory;
   public final Cipher cipher;
   /**
    * Cipher.ENCRYPT_MODE (1) when encrypt is true, otherwise Cipher.DECRYPT_MODE (2).
    */
   public final int cipherMode;
   public final String keyAlgorithm;
   /**
    * Holds CCM or GCM when the factory could build parameters of that type, otherwise null, which
    * sends setKey down the IvParams path.
    */
   public final String paramsAlgorithm;
   public final int keyLength;
   public SecretKeySpec key;
   public byte[] iv;
   /**
    * Computed once, at class load, inside a privileged block. It selects both the
    * AlgorithmParameters path in setKey and updateAAD in transform.
    */
   public static final boolean jcaPreferred = ((Boolean)AccessController.doPrivileged(new JcaPreferredAction(2))).booleanValue();


   public AeadCipher(BottomNavBinding context, CryptoFactory cipherFactory, String cipherName, String keyAlgorithm, int keyLength, boolean encrypt) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
      this.context = context;
      this.cipherFactory = cipherFactory;
      this.cipher = cipherFactory.createCipher(cipherName);
      this.keyAlgorithm = keyAlgorithm;
      this.keyLength = keyLength;
      this.cipherMode = encrypt?1:2;
      String paramsName = "CCM";

      try {
         // Any cipher name without CCM is probed as GCM. If creating the parameters throws,
         // paramsName becomes null.
         if (cipherName.indexOf("CCM") < 0) {
            paramsName = "GCM";
         }
         cipherFactory.createAlgorithmParameters(paramsName);
      } catch (Exception e) {
         paramsName = null;
      }

      this.paramsAlgorithm = paramsName;
   }

   @Override
   public final int getBlockSize(int length) {
      // Returns the cipher's own output size for length input bytes, so the tag is counted in.
      return this.cipher.getOutputSize(length);
   }

   @Override
   public final void setKey(int macSize, byte[] nonce) {
      Throwable failure;
      label100: {
         SecureRandom random = (SecureRandom)this.context.random;

         boolean preferJca;
         try {
            preferJca = jcaPreferred;
         } catch (Exception e) {
            failure = e;
            break label100;
         }

         try {
            int mode = this.cipherMode;
            Cipher cipher = this.cipher;
            if (preferJca) {
               String paramsName = this.paramsAlgorithm;
               if (paramsName != null) {
                  AlgorithmParameters parameters = this.cipherFactory.createAlgorithmParameters(paramsName);
                  if (SpecFactory.constructor != null) {
                     // The spec gets the tag length in bits and the nonce; for example, a 16-byte
                     // tag gives 128.
                     parameters.init((AlgorithmParameterSpec)AccessController.doPrivileged(new SpecInstantiator(macSize * 8, nonce)));
                  } else {
                     // Without that constructor the parameters are passed as an ASN.1 encoding: a
                     // sequence holding a copy of the nonce and, unless it is 12, the tag length
                     // in bytes. 12 is the default tag length in the CCM and GCM parameter
                     // structures.
                     byte[] nonceCopy = ArrayUtil2.copyOf(nonce);
                     ByteArrayOutputStream out = new ByteArrayOutputStream();
                     Asn1Vector sequence = new Asn1Vector(2);
                     sequence.add(new Asn1Primitive(nonceCopy));
                     if (macSize != 12) {
                        sequence.add(Asn1Integer.of(macSize));
                     }

                     ImplicitTagged tagged = new ImplicitTagged(sequence, 0);
                     tagged.tag = -1;
                     tagged.writeTo(new AudioPlayerHost(3, out), true);
                     parameters.init(out.toByteArray());
                  }

                  // Returning here means this path never writes this.iv; transform then uses
                  // updateAAD, which needs no stored nonce.
                  cipher.init(mode, this.key, parameters, random);
                  return;
               }
            }

            byte[] currentIv = this.iv;
            // The buffer is reallocated only when the nonce length changes, then overwritten with
            // the new nonce.
            if(currentIv == null || currentIv.length != nonce.length) {
               this.iv = new byte[nonce.length];
            }

            System.arraycopy(nonce, 0, this.iv, 0, nonce.length);
            currentIv = this.iv;
            // The cipher is initialized with the top bit of the first nonce byte flipped. The
            // second flip restores this.iv to the caller's nonce, which transform uses for its own
            // init.
            currentIv[0] = (byte)(-128 ^ currentIv[0]);
            IvParams ivParams = new IvParams(this.iv, null);
            cipher.init(mode, this.key, ivParams, random);
            currentIv = this.iv;
            currentIv[0] = (byte)(-128 ^ currentIv[0]);
            return;
         } catch (Exception e) {
            failure = e;
         }
      }

      // Failures in either try block reach this point and are rethrown as IllegalStateException
      // with the original cause.
      String message = failure.getMessage();
      throw new IllegalStateException(message, failure);
   }

   @Override
   public final int transform(int inputOffset, int inputLength, int outputOffset, byte[] aad, byte[] input, byte[] output) throws IOException {
      // Additional data is applied only when it is non-empty. On the JCA path it goes through
      // updateAAD; otherwise the cipher is reinitialized with the stored nonce and the data
      // bundled into IvParams.
      if(!ArrayUtil2.isEmpty(aad)) {
         Cipher cipher = this.cipher;
         if(jcaPreferred) {
            cipher.updateAAD(aad);
         } else {
            try {
               SecureRandom random = (SecureRandom)this.context.random;
               IvParams ivParams = new IvParams(this.iv, aad);
               cipher.init(this.cipherMode, this.key, ivParams, random);
            } catch (Exception e) {
               String message = e.getMessage();
               throw new IOException(message, e);
            }
         }
      }

      try {
         // Writes the whole result at outputOffset and returns the byte count. Security failures,
         // such as a tag mismatch when decrypting, become IllegalStateException.
         return this.cipher.doFinal(input, inputOffset, inputLength, output, outputOffset);
      } catch (GeneralSecurityException e) {
         throw new IllegalStateException("", e);
      }
   }

   @Override
   public final void update(byte[] keyBytes, int offset, int length) {
      // Key bytes are accepted only when their length equals keyLength. Any other length goes to
      // SwitchDispatcher.throwIllegalState(), and the previous key stays in place.
      if(this.keyLength == length) {
         this.key = new SecretKeySpec(keyBytes, offset, length, this.keyAlgorithm);
         return;
      }

      SwitchDispatcher.throwIllegalState();
   }
}
