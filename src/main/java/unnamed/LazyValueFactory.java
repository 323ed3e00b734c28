/*
 * Builds a value chosen by kind on each get call: a wrapped single-thread executor, a random
 * URL-safe name, a fixed allocation profile, a bitmap size limit or a builder class. Nothing is
 * cached here, so each call creates a new value.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Base64;

import androidx.media3.effect.DefaultVideoFrameProcessor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class LazyValueFactory implements ValueSupplier {

    public final int kind;

    public LazyValueFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                final ExecutorService executor = Executors.newSingleThreadExecutor();
                // The executor is returned as is if already wrapped; otherwise it is wrapped in
                // the scheduled variant when it supports scheduling.
                if (executor instanceof SafeExecutorService) return (SafeExecutorService) executor;
                if (executor instanceof ScheduledExecutorService)
                    return new SafeScheduledExecutorService((ScheduledExecutorService) executor);
                return new SafeExecutorService(executor);
            }

            case 1: {
                final byte[] bytes = new byte[12];
                RandomSource.random.nextBytes(bytes);
                // Flag 10 is URL_SAFE plus NO_WRAP; 12 bytes form four 3-byte groups, giving 16
                // characters with no padding.
                String name = Base64.encodeToString(bytes, 10);
                return name;
            }

            case 2: {
                final BufferAllocator allocator = new BufferAllocator();
                final AllocProfile allocProfile = new AllocProfile(allocator, 50000, 1000, 50000, 50000, 1000, 1000, 2000, 1000, -1, false, true, EmptyMap.INSTANCE);
                return allocProfile;
            }

            case 3: {
                final Resources resources = Resources.getSystem();
                int size = resources.getDisplayMetrics().widthPixels;
                // If the dimen is missing, getIdentifier returns 0 and the lookup throws
                // NotFoundException, so the screen width stays the limit.
                try {
                    String resourceName = "config_mediaMetadataBitmapMaxSize";
                    size = resources.getDimensionPixelSize(resources.getIdentifier(resourceName, "dimen", "android"));
                } catch (Resources.NotFoundException e) {}
                return size;
            }

            case 4: {
                ValueSupplier provider = ProviderHolder.INSTANCE;
                // The class object itself is returned, not an instance.
                return DefaultVideoFrameProcessor.Factory.Builder.class;
            }


            default:
                // Any kind outside 0 to 4 fails here.
                throw new IllegalStateException();
        }
    }
}
