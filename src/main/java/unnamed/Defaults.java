package unnamed;

public abstract class Defaults {

   public static final OptionalModuleSupplier DEFAULT_CONFIG = new OptionalModuleSupplier(3);
   /** The keys a shared-preferences migration checks before it runs: empty, i.e. it always runs. */
   public static final java.util.LinkedHashSet items = KeySet.items;
   /**
    * The subtitle-parser factory the stream extractors get: it supports no format, as they emit
    * subtitle samples unparsed.
    */
   public static final androidx.media3.extractor.text.SubtitleParser.Factory DEFAULT_LOADER =
         androidx.media3.extractor.text.SubtitleParser.Factory.UNSUPPORTED;

   static {
      // Reading INSTANCE forces ResourceHolder to initialize whenever Defaults loads.
      ResourceHolder resourceHolder = ResourceHolder.INSTANCE;
   }
}
