/*
 * Gathers helpers for biometric-gated token storage, editor look presets, a custom toast and
 * cipher-suite lookup, plus instances whose code picks which flag value get() returns.
 * enableBiometricLogin creates or replaces an AES-GCM key in the Android keystore, then prompts
 * with an encrypting cipher and the token. unlockWithBiometric later reads the Base64 ciphertext
 * and IV from the "biometric_login" preferences and prompts with a decrypting cipher under the
 * same key alias. savePresets writes the JSON fields that loadEditorPresets reads back from one
 * file in app storage. cipherSuiteForName and createCipherSuite share the CipherSuite2.cache map.
 */
package unnamed;

import androidx.activity.result.PickVisualMediaRequest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.meetup.R;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.net.ssl.SSLSocket;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance carries a code that picks its branch in get() and toString(); the constants
 * below fix which code each one gets.
 */
public class BiometricLoginHelper implements SocketAdapterFactory, MicrosClock, ProgressListener, TimeSource, ValueSupplier {
   /**
    * The constant names do not track the codes: KIND_1, KIND_3 and KIND_4 hold 3, 5 and 6, and the
    * rest run from 22 (KIND_5) to 29 (KIND_26), as set in the static block.
    */
   public static final BiometricLoginHelper KIND_1;
   public static final BiometricLoginHelper KIND_3;
   public static final BiometricLoginHelper KIND_4;
   public static final BiometricLoginHelper KIND_5;
   public static final BiometricLoginHelper KIND_6;
   /**
    * Despite its name this is one constant among several; it holds code 24, so its get() returns
    * retryCount as an int.
    */
   public static final BiometricLoginHelper instance;
   public static final BiometricLoginHelper KIND_22;
   public static final BiometricLoginHelper KIND_23;
   public static final BiometricLoginHelper KIND_24;
   public static final BiometricLoginHelper KIND_25;
   public static final BiometricLoginHelper KIND_26;
   /**
    * Set once in the constructor. get() maps 22 to the feature toggle, 23 to burstCount, 24 to
    * retryCount, 25 to timeoutMillis, 26 to cacheTtl, 27 to maxRetries, 28 to preferredFormat and
    * every other value to pollIntervalMs. toString() treats only 14 specially, a code that no
    * constant here carries.
    */
   public final int code;

   /**
    * Always builds a fresh suite and stores it under javaName, replacing any earlier entry, so
    * later cipherSuiteForName calls for that name return this object.
    */
   public static final CipherSuite2 createCipherSuite(BiometricLoginHelper helper, String javaName) {
      CipherSuite2 existing = new CipherSuite2(javaName);
      CipherSuite2.cache.put(javaName, existing);
      return existing;
   }

   /**
    * Returns the cached suite for javaName, or the one cached under its twin name with the other
    * prefix, and creates a new one only when neither is cached. The method is synchronized on this
    * instance, so concurrent calls through the same helper do their lookup and insert one at a
    * time.
    */
   public synchronized CipherSuite2 cipherSuiteForName(String javaName) {
      LinkedHashMap cache = CipherSuite2.cache;
      CipherSuite2 result = (CipherSuite2)cache.get(javaName);
      if (result == null) {
         String s;
         // Fall back to the same suite under its other protocol prefix
         if (StringMatcher.startsWith(javaName, "TLS_", false)) {
            // Example: "TLS_RSA_WITH_AES_128_CBC_SHA" becomes "SSL_RSA_WITH_AES_128_CBC_SHA";
            // substring(4) drops exactly the four-character prefix.
            s = "SSL_".concat(javaName.substring(4));
         } else if (StringMatcher.startsWith(javaName, "SSL_", false)) {
            s = "TLS_".concat(javaName.substring(4));
         } else {
            // A name with neither prefix retries the same key, which has just missed, so it falls
            // through to a new suite.
            s = javaName;
         }

         result = (CipherSuite2)cache.get(s);
         if (result == null) {
            // The new suite keeps the requested name, not the swapped one.
            result = new CipherSuite2(javaName);
         }

         // Caching under the requested name makes the next call for it a direct hit. When the twin
         // was found, both names then map to one shared object.
         cache.put(javaName, result);
      }

      return result;
   }

   /**
    * Returns the keystore AES key under "dranotix_device_token", creating it on first use. Any entry
    * there that is not a SecretKey is treated as absent, and a new key is generated under the same
    * alias.
    */
   public static SecretKey getOrCreateDeviceKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
      // The alias and key settings here are the ones unlockWithBiometric reads back and
      // enableBiometricLogin deletes on invalidation.
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      SecretKey existing = null;
      // The AndroidKeyStore must be loaded, with a null parameter, before its entries can be read.
      keyStore.load(null);
      // Keystore keys take no password, hence the null; an absent alias yields null.
      Key stored = keyStore.getKey("dranotix_device_token", null);
      if (stored instanceof SecretKey) {
         existing = (SecretKey)stored;
      }
      if (existing != null) {
         return existing;
      } else {
         KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
         // Purpose 3 combines encrypt (1) and decrypt (2). The 256-bit AES key for GCM without
         // padding needs user authentication. Enrolling a new biometric makes it permanently
         // invalid, which later surfaces as KeyPermanentlyInvalidatedException on cipher init.
         KeyGenParameterSpec.Builder builder = (new KeyGenParameterSpec.Builder("dranotix_device_token", 3)).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).setUserAuthenticationRequired(true).setInvalidatedByBiometricEnrollment(true);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Each use of the key needs a fresh strong biometric scan.
            builder.setUserAuthenticationParameters(0, android.security.keystore.KeyProperties.AUTH_BIOMETRIC_STRONG);
         } else {
            // Before Android 11, a validity of -1 means every use of the key needs its own
            // authentication, which matches the per-use rule above.
            builder.setUserAuthenticationValidityDurationSeconds(-1);
         }

         KeyGenParameterSpec spec = builder.build();
         generator.init(spec);
         // generateKey also stores the key in the keystore under the alias, so the next call finds
         // it there.
         SecretKey generated = generator.generateKey();
         return generated;
      }
   }

   /**
    * Instances differ only in this code; the static block creates the shared ones.
    */
   public BiometricLoginHelper(int value) {
      this.code = value;
   }

   public static boolean isDefaultStyle(Clip clip) {
      // True when the clip carries any effect or mask, an animation unequal to a fresh
      // ClipAnimation, an opacity other than 1, or a blend other than NORMAL. A clip with none of
      // these returns false. The checks short-circuit from left to right.
      return !((Collection)clip.effects).isEmpty() || !((Collection)clip.masks).isEmpty() || !Intrinsics.areEqual(clip.animation, new ClipAnimation()) || clip.opacity != 1.0F || clip.blend != BlendMode2.NORMAL;
   }

   /**
    * An empty effect chain counts as no filter. EQ, noise reduction or an effect chain makes this true.
    */
   public static boolean hasActiveFilter(AudioSettings settings) {
      // hasEq() is read first and short-circuits the rest. effectChain must be non-null whenever
      // the first two are false, since its length is taken.
      return settings.hasEq() || settings.noiseReduction || settings.effectChain.length() > 0;
   }

   /**
    * Reads the presets file that savePresets writes and returns the valid entries in the order
    * Mapper(19) imposes. A missing file, unreadable text or a top-level value that is not a JSON
    * array gives an empty list instead of an error.
    */
   public static List loadEditorPresets(Context context) {
      Object parsed;
      try {
         parsed = new JSONArray(FileIo.readText(new File(context.getFilesDir(), "editor_fx_presets.json")));
      } catch (Throwable e) {
         // Any error, including a missing file, is wrapped in Failure instead of being thrown.
         parsed = new Failure(e);
      }
      // A Failure becomes null, which triggers the empty-list return below.
      JSONArray arr = (JSONArray)(parsed instanceof Failure ? null : parsed);
      if (arr == null) {
         return EmptyList.INSTANCE;
      }
      // Walks indexes from 0 up to, but not including, arr.length(); an array of three entries
      // visits 0, 1 and 2.
      IntRange range = MathUtils2.until(0, arr.length());
      ArrayList presets = new ArrayList<>();
      Iterator iterator = range.iterator();

      while(true) {
         IntRangeIterator indices = (IntRangeIterator)iterator;
         if (!indices.hasNext) {
            // The loop ends only here, once the range is used up, so sorting happens after every
            // entry has been parsed.
            return ListUtils.sortedWith(presets, new Mapper(19));
         }
         int index = indices.nextInt();
         Object entry;
         try {
            JSONObject json = arr.getJSONObject(index);
            // id, name and clip are required, so a missing one throws and that entry is dropped;
            // createdAt falls back to 0.0. Example: {"id":"a","name":"Warm","clip":{}} gives a
            // preset with createdAt 0.0.
            entry = new ClipLookPreset(json.getString("id"), json.getString("name"), json.optDouble("createdAt", 0.0), json.getJSONObject("clip"));
         } catch (Throwable e) {
            entry = new Failure(e);
         }
         // Entries that fail to parse are skipped
         if (entry instanceof Failure) {
            // A number such as 5 in the array fails getJSONObject and is dropped, while later
            // entries are still read.
            entry = null;
         }
         ClipLookPreset preset = (ClipLookPreset)entry;
         if (preset != null) {
            presets.add(preset);
         }
      }
   }

   /**
    * Validates the prompt texts and returns a CommandCallback for the title, or null after logging
    * the rule that failed.
    */
   public static CommandCallback buildPromptInfo(String title) {
      // The tested strings are fixed literals, not the title argument, so this check passes and
      // the outcome depends only on FlagUtils.hasHighFlag(15).
      if (TextUtils.isEmpty((CharSequence)"Example Stream App")) {
         Logger2.log("Title must be set and non-empty.");
         return null;
      } else {
         boolean deviceCredentialAllowed = FlagUtils.hasHighFlag(15);
         // With the flag clear, "Cancel" is non-empty, so this rule is not met and neither is the
         // next one.
         if (TextUtils.isEmpty((CharSequence)"Cancel") && !deviceCredentialAllowed) {
            Logger2.log("Negative text must be set and non-empty.");
            return null;
         } else if (!TextUtils.isEmpty((CharSequence)"Cancel") && deviceCredentialAllowed) {
            Logger2.log("Negative text must not be set if device credential authentication is allowed.");
            return null;
         } else {
            // Reached only when hasHighFlag(15) is false.
            return new CommandCallback(title);
         }
      }
   }

   /**
    * Starts the unlock flow. The callback gets BIOMETRIC_CHANGED when nothing usable is stored or
    * the key was invalidated, and BIOMETRIC_FAILED on any other setup error. Otherwise it gets the
    * prompt's result through UnlockCallback, which holds the ciphertext.
    */
   public static void unlockWithBiometric(BaseActivity activity, ResultCallback9 callback, String promptTitle) {
      LoginState needsEnroll = LoginStates.BIOMETRIC_CHANGED;
      // Mode 0 is MODE_PRIVATE. Both token_ct and token_iv must be present; if either is missing,
      // the method ends with BIOMETRIC_CHANGED.
      SharedPreferences p = activity.getApplicationContext().getSharedPreferences("biometric_login", 0);
      SecretKey key = null;
      String encodedToken = p.getString("token_ct", null);
      // Flag 2 is Base64.NO_WRAP; an absent preference leaves the array null rather than decoding.
      byte[] cipherText = encodedToken != null ? Base64.decode(encodedToken, 2) : null;
      String encodedIv = p.getString("token_iv", null);
      byte[] iv = encodedIv != null ? Base64.decode(encodedIv, 2) : null;
      if (cipherText != null && iv != null) {
         Cipher cipher;
         try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            Key stored = ks.getKey("dranotix_device_token", null);
            if (stored instanceof SecretKey) {
               key = (SecretKey)stored;
            }
            if (key == null) {
               // A missing key is treated like a changed enrolment: the callback gets
               // BIOMETRIC_CHANGED and no prompt is shown.
               callback.invoke(needsEnroll);
               return;
            }

            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is DECRYPT_MODE and the GCM tag is 128 bits. The IV must be the one produced
            // when the token was encrypted, or decryption fails its tag check.
            cipher.init(2, key, new GCMParameterSpec(128, iv));
         } catch (KeyPermanentlyInvalidatedException e) {
            // Thrown by init when a new biometric enrolment has invalidated the key.
            callback.invoke(needsEnroll);
            return;
         } catch (Exception e) {
            // Any other keystore or cipher setup error reports BIOMETRIC_FAILED without showing a
            // prompt.
            callback.invoke(LoginStates.BIOMETRIC_FAILED);
            return;
         }

         // The cipher is only initialised here. The prompt authorises it, and UnlockCallback holds
         // the ciphertext to run through it afterwards.
         showPrompt(activity, promptTitle, cipher, new UnlockCallback(callback, cipherText));
         return;
      }

      // Reached when either preference is missing.
      callback.invoke(needsEnroll);
   }

   /**
    * Shows the system's fingerprint / face prompt for the cipher; the callback gets the outcome
    * (Cancel counts as the user cancelling). The app's name is the title; a non-blank title is
    * shown under it.
    */
   static void showPrompt(BaseActivity activity, String title, Cipher cipher, android.hardware.biometrics.BiometricPrompt.AuthenticationCallback callback) {
      // The main executor delivers the Cancel handler and every authentication callback on the
      // main thread.
      java.util.concurrent.Executor main = activity.getMainExecutor();
      android.hardware.biometrics.BiometricPrompt prompt = new android.hardware.biometrics.BiometricPrompt.Builder(activity)
            .setTitle("Example Stream App")
            .setSubtitle(title == null || title.trim().isEmpty() ? null : title)
            .setNegativeButton("Cancel", main, (dialog, which) -> callback.onAuthenticationError(
                  android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled"))
            .build();
      // Wrapping the cipher in a CryptoObject ties the key's per-use authentication to this
      // prompt. The CancellationSignal is created here and kept nowhere else, so only the user or
      // the system can dismiss the prompt.
      prompt.authenticate(new android.hardware.biometrics.BiometricPrompt.CryptoObject(cipher),
            new android.os.CancellationSignal(), main, callback);
   }

   /**
    * Readies an encrypting cipher with the device key and asks the user to confirm. The callback
    * gets FALSE if the key or cipher cannot be set up; otherwise it gets the prompt's outcome
    * through BiometricTokenCallback, which carries the token.
    */
   public static void enableBiometricLogin(BaseActivity activity, ResultCallback9 callback, String token) {
      Object result;
      try {
         // result holds either the ready cipher or a Failure, in the style of Kotlin's Result.
         Cipher created = Cipher.getInstance("AES/GCM/NoPadding");
         result = created;
         try {
            // Mode 1 is ENCRYPT_MODE. No IV is given, so the keystore picks one, which can be read
            // from the cipher after init.
            created.init(1, getOrCreateDeviceKey());
         } catch (KeyPermanentlyInvalidatedException e) {
            // A new biometric enrolment invalidated the stored key, so replace it.
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            // Deleting the alias makes getOrCreateDeviceKey generate a fresh key, so any token
            // encrypted under the old key can no longer be opened.
            ks.deleteEntry("dranotix_device_token");
            // A second failure here is not retried; it falls to the outer catch.
            created.init(1, getOrCreateDeviceKey());
         }
      } catch (Throwable e) {
         // Catches every Throwable from cipher and key setup, so these errors reach the callback
         // instead of the caller.
         result = new Failure(e);
      }

      // Non-null only in the Failure case.
      if (Result.exceptionOrNull(result) != null) {
         callback.invoke(Boolean.FALSE);
      } else {
         Cipher cipher = (Cipher)result;
         // The string becomes the prompt's subtitle.
         showPrompt(activity, "Enable fingerprint / face login", cipher, new BiometricTokenCallback(activity, callback, token));
      }
   }

   @Override
   public boolean matchesSocket(SSLSocket socket) {
      // True only when TlsSupport.supported is set and the socket is a KeyChooser; if either
      // condition fails, the result is false.
      return TlsSupport.supported && socket instanceof KeyChooser;
   }

   @Override
   public SocketAdapter newSocketHandler(SSLSocket socket) {
      // Returns a new adapter on every call rather than a shared one.
      return new AlpnSocketAdapter();
   }

   /**
    * Builds a custom toast view: a horizontal, vertically centred row holding centred
    * bold text limited to two lines.
    */
   public static void showToast(Context context, String message) {
      LinearLayout ll = new LinearLayout(context);
      ll.setOrientation(LinearLayout.HORIZONTAL);
      ll.setGravity(Gravity.CENTER_VERTICAL);
      ll.setBackgroundResource(R.drawable.bg_ds_toast);
      // Padding is Dimens.dp of 16 horizontally and 10 vertically, passed in setPadding's left,
      // top, right, bottom order.
      int dp16 = Dimens.dp(context, 16);
      int dp10 = Dimens.dp(context, 10);
      int endPadding = Dimens.dp(context, 16);
      int bottomPadding = Dimens.dp(context, 10);
      ll.setPadding(dp16, dp10, endPadding, bottomPadding);
      TextView tv = new TextView(context);
      tv.setText(message);
      tv.setTextColor(context.getColor(R.color.ds_text_primary));
      // A plain float size is read as scaled pixels, so 13 follows the user's font scale.
      tv.setTextSize(13.0F);
      tv.setTypeface(FontDefaults.semiBold);
      tv.setGravity(Gravity.CENTER);
      // Longer messages are cut after two lines.
      tv.setMaxLines(2);
      ll.addView(tv);
      // The toast object is built on the application context, while its view and colour come from
      // the given context, so that context's theme applies to the view.
      Toast toast = new Toast(context.getApplicationContext());
      // The toast is placed 120dp
      // above the bottom edge.
      toast.setDuration(Toast.LENGTH_SHORT);
      toast.setView(ll);
      toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Dimens.dp(context, 120));
      toast.show();
   }

   /**
    * Serialises every preset, in list order, into one JSON array and writes it to the file
    * loadEditorPresets reads; an empty list writes "[]". Any error, such as a JSONException or an
    * I/O failure, is rethrown unchanged through sneakyThrow without being declared.
    */
   public static void savePresets(Context context, ArrayList presets) {
      try {
         File file = new File(context.getFilesDir(), "editor_fx_presets.json");
         JSONArray arr = new JSONArray();
         Iterator iterator = presets.iterator();

         while(iterator.hasNext()) {
            ClipLookPreset preset = (ClipLookPreset)iterator.next();
            // The keys written here are the ones loadEditorPresets expects. A NaN or infinite
            // createdAt makes put throw JSONException.
            arr.put(new JSONObject().put("id", preset.id).put("name", preset.name).put("createdAt", preset.createdAt).put("clip", preset.clip));
         }

         String text = arr.toString();
         FileIo.writeText(file, text);
      } catch (Throwable e) {
         // The throw statement satisfies the compiler; sneakyThrow already throws e itself.
         throw sneakyThrow(e);
      }
   }

   @Override
   public long monotonicMicros() {
      // Integer division truncates, so 1,500,999 ns becomes 1,500 µs. nanoTime has an arbitrary
      // origin, so only differences between readings mean anything.
      return System.nanoTime() / 1000L;
   }

   /**
    * Registers an encoder singleton for each model class with the given registry, one call per
    * pair, in the order listed. JsonStrings.class appears twice, first with ClassTypeBinder and
    * later with JsonStringsEncoder.
    */
   public void registerTypeAdapters(CurveProvider registry) {
      registry.register(Model01.class, Adapter01.INSTANCE);
      registry.register(ProfileDetails.class, ProfileDetailsEncoder.INSTANCE);
      registry.register(Model02.class, Adapter03.INSTANCE);
      registry.register(BackEventMapper.class, BackEventMapperEncoder.INSTANCE);
      registry.register(Model03.class, Adapter05.INSTANCE);
      registry.register(Model04.class, ConsumerSentinel.INSTANCE);
      registry.register(ListEntries.class, ListEntriesEncoder.INSTANCE);
      registry.register(Model05.class, Adapter07.INSTANCE);
      registry.register(ConfigValues.class, ConfigValuesEncoder.INSTANCE);
      registry.register(RoomsResponseParser.class, YcCodecRegistry.INSTANCE);
      registry.register(SessionHandler.class, ValueWriter.INSTANCE);
      registry.register(Model06.class, Yc6Module.INSTANCE);
      registry.register(Preconditions3.class, Preconditions3Encoder.INSTANCE);
      registry.register(AddressProvider.class, DeserializerRegistrar.INSTANCE);
      registry.register(ResultKey.class, ResultKeyEncoder.INSTANCE);
      registry.register(ProcessorFactory.class, ProcessorFactoryEncoder.INSTANCE);
      registry.register(AssertionSet.class, TypeChecker.INSTANCE);
      registry.register(BitmapEffects.class, ConverterRegistrar2.INSTANCE);
      registry.register(JsonParseModel.class, JsonParseModelEncoder.INSTANCE);
      registry.register(ResultModel.class, ClassCastHandler2.INSTANCE);
      registry.register(Model07.class, Adapter12.INSTANCE);
      registry.register(SliderStyles.class, SliderStylesEncoder.INSTANCE);
      registry.register(ErrorUtils.class, ErrorUtilsEncoder.INSTANCE);
      registry.register(JsonUtil.class, JsonUtilEncoder.INSTANCE);
      registry.register(Model08.class, ModelRegistrar.INSTANCE);
      registry.register(JsonStrings.class, ClassTypeBinder.INSTANCE);
      registry.register(ProfileEditIntents.class, ClassRegistryInitializer.INSTANCE);
      registry.register(PreferencesProvider.class, PreferencesProviderEncoder.INSTANCE);
      registry.register(Model09.class, Adapter17.INSTANCE);
      registry.register(RsaPssUtil.class, RsaPssUtilEncoder.INSTANCE);
      registry.register(Model10.class, Adapter19.INSTANCE);
      registry.register(Equality.class, EqualityEncoder.INSTANCE);
      registry.register(RandomSource.class, RandomSourceEncoder.INSTANCE);
      registry.register(Model11.class, Adapter21.INSTANCE);
      registry.register(LogRequestModel.class, LogRequestEncoder.INSTANCE);
      registry.register(Model12.class, DetectorSettingsEncoder.INSTANCE);
      registry.register(Model13.class, ReflectionRegistrar.INSTANCE);
      registry.register(RegexMatchFinder.class, EventHandlerRegistry.INSTANCE);
      registry.register(NotificationProxyInit.class, NotificationProxyInitEncoder.INSTANCE);
      registry.register(Model14.class, Adapter23.INSTANCE);
      registry.register(WaveformParser.class, WaveformParserEncoder.INSTANCE);
      registry.register(ProjectJson.class, SecondaryTypeRegistrar.instance);
      registry.register(Model15.class, Adapter25.INSTANCE);
      registry.register(ConversationParser.class, ConversationParserEncoder.INSTANCE);
      registry.register(Model16.class, Adapter27.INSTANCE);
      registry.register(ChatMessageParser2.class, ChatMessageParser2Encoder.INSTANCE);
      registry.register(Model17.class, Yc6Registrar.INSTANCE);
      registry.register(Model18.class, Adapter29.INSTANCE);
      registry.register(TimeoutModel.class, TimeoutModelEncoder.INSTANCE);
      registry.register(Model19.class, Adapter31.INSTANCE);
      registry.register(Model20.class, MetadataEncoder.INSTANCE);
      registry.register(Model21.class, Adapter32.INSTANCE);
      registry.register(Model22.class, ClassCastAdapter2.INSTANCE);
      registry.register(Model23.class, Adapter33.INSTANCE);
      registry.register(DigestDescriber.class, DigestDescriberEncoder.INSTANCE);
      registry.register(Model24.class, Adapter35.INSTANCE);
      registry.register(ItemList.class, ItemListEncoder.INSTANCE);
      registry.register(ProfileParser.class, ProfileParserAdapter.INSTANCE);
      registry.register(Model25.class, FailingConsumer2.INSTANCE);
      registry.register(Model26.class, ConverterRegistry2.INSTANCE);
      registry.register(Model27.class, Adapter37.INSTANCE);
      registry.register(Model28.class, ValidatorRegistry.INSTANCE);
      registry.register(WavAndCommentParser.class, WavAndCommentParserEncoder.INSTANCE);
      registry.register(ColorHolder.class, ColorHolderEncoder.INSTANCE);
      registry.register(Model29.class, Adapter40.INSTANCE);
      registry.register(Model30.class, Adapter41.INSTANCE);
      registry.register(Assertions2.class, Assertions2Encoder.INSTANCE);
      registry.register(Model31.class, ConverterRegistry.INSTANCE);
      registry.register(DeepLinkRouter.class, DeepLinkRouterEncoder.INSTANCE);
      registry.register(Model32.class, Adapter44.INSTANCE);
      registry.register(MediaPickerUtils.class, MediaPickerUtilsEncoder.INSTANCE);
      registry.register(Model33.class, Adapter45.INSTANCE);
      registry.register(Model34.class, Adapter46.INSTANCE);
      registry.register(Model35.class, Adapter47.INSTANCE);
      registry.register(AuthCallback.class, AuthCallbackEncoder.INSTANCE);
      registry.register(Model36.class, Adapter49.INSTANCE);
      registry.register(Model37.class, Adapter50.INSTANCE);
      registry.register(Model38.class, FieldSchemaInit.INSTANCE);
      registry.register(ParsedTriple.class, ParsedTripleEncoder.INSTANCE);
      registry.register(MetadataHolder.class, MetadataHolderEncoder.INSTANCE);
      registry.register(Model39.class, EntityTypeRegistry.INSTANCE);
      registry.register(Model40.class, Adapter53.INSTANCE);
      registry.register(SetUtils.class, SetUtilsEncoder.INSTANCE);
      registry.register(PackageUtils.class, PackageUtilsEncoder.INSTANCE);
      registry.register(Model41.class, TypeAdapterRegistry5.INSTANCE);
      registry.register(FocusRects.class, ClassChainRegistry.INSTANCE);
      registry.register(Model42.class, Adapter56.INSTANCE);
      registry.register(Model43.class, Adapter57.INSTANCE);
      registry.register(Model44.class, Adapter58.INSTANCE);
      registry.register(PairFactory.class, ConsumerStub2.INSTANCE);
      registry.register(DecoderModel.class, DecoderModelEncoder.INSTANCE);
      registry.register(Model45.class, TypeAdapterRegistrar3.INSTANCE);
      registry.register(ReactionViewBinder.class, ReactionViewBinderEncoder.INSTANCE);
      registry.register(Model46.class, Adapter60.INSTANCE);
      registry.register(ListStorage.class, ListStorageEncoder.INSTANCE);
      registry.register(Model47.class, Adapter62.INSTANCE);
      registry.register(MediaFormatUtil.class, ClassOutputAdapter.INSTANCE);
      registry.register(Model48.class, CastingConsumer.INSTANCE);
      registry.register(Model49.class, ClassCastAdapter.INSTANCE);
      registry.register(SocialUserParser.class, SocialUserParserEncoder.INSTANCE);
      registry.register(LiveActivityRouter.class, LiveActivityRouterEncoder.INSTANCE);
      registry.register(Model50.class, Adapter65.INSTANCE);
      registry.register(LiveStatsJsonParser.class, LiveStatsJsonParserEncoder.INSTANCE);
      registry.register(ObjectEquality.class, ObjectEqualityEncoder.INSTANCE);
      registry.register(ArrayChecks.class, ArrayChecksEncoder.INSTANCE);
      registry.register(WakefulServiceHelper.class, WakefulServiceHelperEncoder.INSTANCE);
      registry.register(SellaDetailIntents.class, DepthClassTypeAdapter.INSTANCE);
      registry.register(JsonStrings.class, JsonStringsEncoder.INSTANCE);
      registry.register(Model51.class, ObjectValidator.INSTANCE);
      registry.register(Http2Padding.class, Http2PaddingEncoder.INSTANCE);
      registry.register(Model52.class, ConverterStub2.INSTANCE);
      registry.register(Model53.class, Adapter71.INSTANCE);
      registry.register(Model54.class, Adapter72.INSTANCE);
      registry.register(Model55.class, Adapter73.INSTANCE);
      registry.register(Model56.class, SingletonHolder.INSTANCE);
      registry.register(ContextWrapperUtils.class, ContextWrapperUtilsEncoder.INSTANCE);
      registry.register(Model57.class, MethodRegistrarTwo.INSTANCE);
      registry.register(FontFileUtils.class, Yc6Binder.INSTANCE);
      registry.register(Checks3.class, TypeCheckAdapter.INSTANCE);
      registry.register(Model58.class, TypeAdapterRegistrar.instance);
      registry.register(ProvidesNullChecks.class, ProvidesNullChecksEncoder.INSTANCE);
      registry.register(Preconditions5.class, Preconditions5Encoder.INSTANCE);
      registry.register(UriValidator.class, UriValidatorEncoder.INSTANCE);
      registry.register(Model59.class, TypeRegistry5.INSTANCE);
      registry.register(ParcelUtil.class, ParcelUtilEncoder.INSTANCE);
      registry.register(Model60.class, ClassMarkerRegistrar.INSTANCE);
      registry.register(SelfHandleStore.class, NestedTypeAdapter.INSTANCE);
      registry.register(ListingParser.class, ListingParserEncoder.INSTANCE);
      registry.register(JsonFieldReader.class, JsonFieldReaderEncoder.INSTANCE);
      registry.register(StatusVideoExporter.class, StatusVideoExporterEncoder.INSTANCE);
      registry.register(PageParser.class, PageParserEncoder.INSTANCE);
      registry.register(Model61.class, ClassKeyAdapter.INSTANCE);
      registry.register(Model62.class, ModelValidator.INSTANCE);
      registry.register(ViewUtils.class, ViewUtilsEncoder.INSTANCE);
      registry.register(Model63.class, Adapter84.INSTANCE);
      registry.register(Model64.class, Adapter85.INSTANCE);
      registry.register(Checks.class, ChecksEncoder.INSTANCE);
      registry.register(ProcessNameHelper.class, NullRejectingConsumer.INSTANCE);
      registry.register(Model65.class, Adapter87.INSTANCE);
      registry.register(Model66.class, SerializationFactory.INSTANCE);
      registry.register(ExecutorUtil.class, ExecutorUtilEncoder.INSTANCE);
      registry.register(VideoCaptureCheck.class, VideoCaptureCheckEncoder.INSTANCE);
      registry.register(BitmapFilters.class, NullSafeConsumer.INSTANCE);
      registry.register(PickVisualMediaRequest.class, PickVisualMediaRequestEncoder.INSTANCE);
      registry.register(SdkVersions.class, SdkVersionsEncoder.INSTANCE);
      registry.register(MediaUtils.class, MediaUtilsEncoder.INSTANCE);
      registry.register(Model67.class, ClassRegistry2.INSTANCE);
      registry.register(MeetupApi.class, MeetupApiEncoder.INSTANCE);
      registry.register(FollowerHandleCache.class, FollowerHandleCacheEncoder.INSTANCE);
      registry.register(Model68.class, Adapter95.INSTANCE);
      registry.register(Model69.class, MemberInjector.INSTANCE);
      registry.register(Model70.class, UnsupportedTypeAdapter.INSTANCE);
      registry.register(PollParser.class, NullCheckingAccepter.INSTANCE);
      registry.register(Model71.class, Adapter96.INSTANCE);
      registry.register(CommentParser.class, CommentParserEncoder.INSTANCE);
      registry.register(HandleMentionChecker.class, DefaultFieldCodec.INSTANCE);
      registry.register(FontTypefaceLoader.class, FontTypefaceLoaderEncoder.INSTANCE);
      registry.register(ResourceUtils.class, ResourceUtilsEncoder.INSTANCE);
      registry.register(UserIdCache.class, UserIdCacheEncoder.INSTANCE);
      registry.register(Model72.class, ShortClassChainRegistry.INSTANCE);
      registry.register(Mp4Boxes.class, Mp4BoxesEncoder.INSTANCE);
      registry.register(Model73.class, Adapter102.INSTANCE);
      registry.register(Model74.class, Adapter103.INSTANCE);
      registry.register(Model75.class, Adapter104.INSTANCE);
      registry.register(Model76.class, Adapter105.INSTANCE);
      registry.register(StringRequestBodies.class, FailingConsumer3.INSTANCE);
      registry.register(Model77.class, Adapter106.INSTANCE);
      registry.register(Model78.class, Adapter107.INSTANCE);
      registry.register(BundleStateConverter.class, ClassTypeAdapter.INSTANCE);
      registry.register(MathUtils2.class, VisitorRegistry.INSTANCE);
      registry.register(DialogUtils.class, DialogUtilsEncoder.INSTANCE);
      registry.register(Units.class, UnitsEncoder.INSTANCE);
      registry.register(CoroutineUtilsKt.class, CoroutineUtilsKtEncoder.INSTANCE);
      registry.register(Model79.class, Adapter111.INSTANCE);
      registry.register(PendingStatusStore.class, CollectionTypeRegistry.INSTANCE);
      registry.register(Model80.class, Adapter112.INSTANCE);
      registry.register(BigEndianBytes.class, BigEndianBytesEncoder.INSTANCE);
      registry.register(PcmSampleReader.class, PcmSampleReaderEncoder.INSTANCE);
      registry.register(Model81.class, Adapter115.INSTANCE);
      registry.register(Model82.class, Adapter116.INSTANCE);
      registry.register(StyleJson.class, StyleJsonEncoder.INSTANCE);
      registry.register(UndeliveredElements.class, UndeliveredElementsEncoder.INSTANCE);
      registry.register(Model83.class, Adapter119.INSTANCE);
      registry.register(NodeWriter.class, NodeWriterEncoder.INSTANCE);
      registry.register(PageParser2.class, PageParser2Encoder.INSTANCE);
      registry.register(DebugLog.class, DebugLogEncoder.INSTANCE);
      registry.register(Model84.class, Adapter123.INSTANCE);
      registry.register(Model85.class, TypeAdapterRegistrar4.INSTANCE);
      registry.register(LiveViewerIntents.class, LiveViewerIntentsEncoder.INSTANCE);
      registry.register(LongArrays.class, SerializerRegistry2.INSTANCE);
      registry.register(Model86.class, Adapter125.INSTANCE);
      registry.register(CaptureRequestHelper.class, CaptureRequestHelperEncoder.INSTANCE);
      registry.register(SegmentKt.class, SegmentKtEncoder.INSTANCE);
      registry.register(Model87.class, ConverterStub.INSTANCE);
      registry.register(FontRequestCallback.class, FontRequestCallbackEncoder.INSTANCE);
      registry.register(ScrollRangeHelper.class, ScrollRangeHelperEncoder.INSTANCE);
      registry.register(Model88.class, Adapter130.INSTANCE);
      registry.register(AutoCloseUtils.class, AutoCloseUtilsEncoder.INSTANCE);
      registry.register(BufferUtils.class, UnsupportedConverter.INSTANCE);
      registry.register(LeaderboardParser.class, LeaderboardParserEncoder.INSTANCE);
   }

   @Override
   public long elapsedRealtimeMicros() {
      // elapsedRealtimeNanos keeps counting through deep sleep. Dividing by 1000 truncates the
      // value to whole microseconds.
      return SystemClock.elapsedRealtimeNanos() / 1000L;
   }

   @Override
   public void onFinished() {
   }

   /**
    * Returns false for every input, null included.
    */
   public boolean matchesNothing(CharSequence input) {
      return false;
   }

   @Override
   public void onEvent(int contentAdded, Object data) {
   }

   @Override
   public String toString() {
      // Only code 14 has a name here. Every constant in this class uses another code, so each one
      // prints Object's default class-and-hash form.
      switch(this.code) {
      case 14:
         return "REMOVE_FROZEN";
      default:
         return super.toString();
      }
   }

   @Override
   public Object get() {
      // Every branch except 22 first reads FlagsHolder.all and calls FlagsProvider.INSTANCE.get(),
      // discarding both results, and only then reads its flag. The int branches narrow a Long, so
      // 4,294,967,301 (2^32 + 5) comes back as 5.
      switch (this.code) {
         case 22: {
            // The cast to FeatureToggle runs before ENABLED is read, so a supplier value of
            // another type throws ClassCastException.
            FeatureToggle toggle = (FeatureToggle)FeatureRegistry.INSTANCE.supplier.value;
            boolean enabled = (Boolean)FeatureToggle.ENABLED.value();
            // new Boolean allocates a fresh object on each call, so callers must compare the
            // result with equals, not ==.
            return new Boolean(enabled);
         }
         case 23: {
            List flagList = FlagsHolder.all;
            FlagsProvider.INSTANCE.get();
            return (int)((Long)Flags.burstCount.value()).longValue();
         }
         case 24: {
            List flagList = FlagsHolder.all;
            FlagsProvider.INSTANCE.get();
            return (int)((Long)Flags.retryCount.value()).longValue();
         }
         case 25: {
            List flagList = FlagsHolder.all;
            FlagsProvider.INSTANCE.get();
            // Codes 25 and 26 return the Long as is, without narrowing.
            Long timeout = (Long)Flags.timeoutMillis.value();
            return timeout;
         }
         case 26: {
            List flagList = FlagsHolder.all;
            FlagsProvider.INSTANCE.get();
            Long ttl = (Long)Flags.cacheTtl.value();
            return ttl;
         }
         case 27: {
            List flagList = FlagsHolder.all;
            FlagsProvider.INSTANCE.get();
            return (int)((Long)Flags.maxRetries.value()).longValue();
         }
         case 28: {
            List flagList = FlagsHolder.all;
            FlagsProvider.INSTANCE.get();
            // Code 28 is the only branch that returns a String; a stored value of another type
            // throws ClassCastException.
            return (String)Flags.preferredFormat.value();
         }
         default: {
            List flagList = FlagsHolder.all;
            FlagsProvider.INSTANCE.get();
            // Reached by codes 3, 5, 6 and 29, and by any code outside 22 to 28.
            return (int)((Long)Flags.pollIntervalMs.value()).longValue();
         }
      }
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast unchecked, so any Throwable, checked or not, leaves as itself. T is
      // inferred as RuntimeException at call sites, so callers need no throws clause, and the
      // RuntimeException return type lets them write throw sneakyThrow(e).
      throw (T)thrown;
   }

   static {
      // These codes choose the branches in get(). Code 29 (KIND_26) has no case of its own and
      // reads pollIntervalMs.
      KIND_1 = new BiometricLoginHelper(3);
      // KIND_1, KIND_3 and KIND_4 (codes 3, 5 and 6) also have no case in get() and read
      // pollIntervalMs.
      KIND_3 = new BiometricLoginHelper(5);
      KIND_4 = new BiometricLoginHelper(6);
      KIND_5 = new BiometricLoginHelper(22);
      KIND_6 = new BiometricLoginHelper(23);
      instance = new BiometricLoginHelper(24);
      KIND_22 = new BiometricLoginHelper(25);
      KIND_23 = new BiometricLoginHelper(26);
      KIND_24 = new BiometricLoginHelper(27);
      KIND_25 = new BiometricLoginHelper(28);
      KIND_26 = new BiometricLoginHelper(29);
   }
}
