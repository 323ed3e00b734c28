/*
 * Runs one of three background jobs chosen by taskType, reading its inputs from payload and extra.
 * Types 0 and 1 decode a Bitmap, from a byte array or from everything a data source returns for a
 * Uri, and end with the same decode-and-share step. Any other type queues an intent, starts the
 * app's messaging-event service and returns a status code: -1 on success, 404 when no service was
 * started, 401 on SecurityException and 402 on IllegalStateException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int taskType;
    public final Object payload;
    public final Object extra;

    /**
     * payload and extra are cast according to taskType only when call runs, so a mismatched pair
     * fails there with ClassCastException, not here.
     */
    public TaskCallable(int taskType, Object payload, Object extra) {
        this.taskType = taskType;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object call() throws IOException {
        switch (taskType) {
            case 0: {
                // Decode a bitmap from an in-memory byte array
                SourceBitmapLoader options = (SourceBitmapLoader) this.payload;
                byte[] bytes = (byte[]) this.extra;
                boolean asShared = options.makeShared;
                Bitmap bitmap = ItemList.decode(bytes, bytes.length, options.decodeOptions, options.maxOutputSize);
                // Bitmap.asShared exists only from API 31, so older devices get the plain bitmap
                // even when makeShared is set.
                return asShared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? bitmap.asShared() : bitmap;
            }
            case 1: {
                // Read the whole content behind the uri, then decode it
                SourceBitmapLoader options = (SourceBitmapLoader) this.payload;
                Uri uri = (Uri) this.extra;
                // A new data source is created for each call and closed in the finally block, even
                // when open or read throws.
                DataSource2 source = options.dataSourceFactory.createDataSource();
                BitmapFactory.Options bitmapOptions = options.decodeOptions;
                int maxSize = options.maxOutputSize;
                boolean asShared = options.makeShared;
                try {
                    DataSpec spec = new DataSpec(uri, 0L, 1, null, Collections.EMPTY_MAP, 0L, -1L, null, 0);
                    DataSource2 dataSource = source;
                    dataSource.open(spec);
                    // The buffer starts at 1024 bytes and doubles whenever it is full. A 3000-byte
                    // stream grows it from 1024 to 2048 to 4096 before read returns -1.
                    byte[] buffer = new byte[1024];
                    int totalRead = 0;
                    int numRead = 0;
                    while (numRead != -1) {
                        if (totalRead == buffer.length) {
                            buffer = Arrays.copyOf(buffer, buffer.length * 2);
                        }
                        numRead = dataSource.read(buffer, totalRead, buffer.length - totalRead);
                        if (numRead != -1) {
                            totalRead += numRead;
                        }
                    }
                    // Trims the buffer to exactly the bytes read; an empty stream gives a
                    // zero-length array to decode.
                    byte[] bytes = Arrays.copyOf(buffer, totalRead);
                    Bitmap bitmap = ItemList.decode(bytes, bytes.length, bitmapOptions, maxSize);
                    return asShared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? bitmap.asShared() : bitmap;
                } finally {
                    source.close();
                }
            }
            default: {
                // Deliver the message intent to the app's messaging service
                Context context = (Context) this.payload;
                Intent during = (Intent) this.extra;
                
                // The intent is queued before any start attempt, so it is queued even when the
                // start later fails.
                TimelineRefresher refresher = TimelineRefresher.getInstance();
                String logTag = "FirebaseMessaging";
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable(logTag, 3)) {
                    Log.d(logTag, "Starting service");
                }
                ((ArrayDeque) refresher.pendingIntents).offer(during);
                
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                serviceIntent.setPackage(context.getPackageName());
                
                String targetEvent = null;
                
                // A resolved class name is cached on the refresher and reused. When resolution
                // fails nothing is cached, so the next call tries again. The lock keeps concurrent
                // calls from racing on that field.
                synchronized (refresher) {
                    targetEvent = (String) refresher.serviceClassName;
                    if (targetEvent == null) {
                        ResolveInfo resolveInfo = context.getPackageManager().resolveService(serviceIntent, 0);
                        if (resolveInfo == null || resolveInfo.serviceInfo == null) {
                            Log.e(logTag, "Failed to resolve target intent service, skipping classname enforcement");
                            targetEvent = null;
                        } else {
                            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                            // Only a named service in this app's own package is accepted, so the
                            // intent is never pinned to a class in another package.
                            if (!context.getPackageName().equals(serviceInfo.packageName) || serviceInfo.name == null) {
                                Log.e(logTag, "Error resolving target intent service, skipping classname enforcement. Resolved service was: " 
                                    + serviceInfo.packageName + "/" + serviceInfo.name);
                                targetEvent = null;
                            } else {
                                // A relative name gets the package prepended: package a.b with
                                // .Svc becomes a.b.Svc.
                                if (serviceInfo.name.startsWith(".")) {
                                    refresher.serviceClassName = context.getPackageName() + serviceInfo.name;
                                } else {
                                    refresher.serviceClassName = serviceInfo.name;
                                }
                                targetEvent = (String) refresher.serviceClassName;
                            }
                        }
                    }
                }
                
                // Without a class name, the intent is still limited to this package by setPackage.
                if (targetEvent != null) {
                    if (Log.isLoggable(logTag, 3)) {
                        Log.d(logTag, "Restricting intent to a specific service: ".concat(targetEvent));
                    }
                    serviceIntent.setClassName(context.getPackageName(), targetEvent);
                }
                
                int resultCode = -1;
                try {
                    ComponentName result;
                    // Without the wake lock permission, the helper is skipped and startService is
                    // called directly.
                    if (refresher.hasWakeLockPermission(context)) {
                        result = WakefulServiceHelper.startWakefulService(context, serviceIntent);
                    } else {
                        result = context.startService(serviceIntent);
                        Log.d(logTag, "Missing wake lock permission, service start may be delayed");
                    }
                    // 404 is assumed until a non-null component shows the start worked, which
                    // resets the code to -1.
                    resultCode = 404;
                    if (result == null) {
                        Log.e(logTag, "Error while delivering the message: ServiceIntent not found.");
                    } else {
                        resultCode = -1;
                    }
                } catch (SecurityException e) {
                    Log.e(logTag, "Error while delivering the message to the serviceIntent", e);
                    resultCode = 401;
                } catch (IllegalStateException e) {
                    Log.e(logTag, "Failed to start service while in background: " + e);
                    resultCode = 402;
                }
                return resultCode;
            }
        }
    }
}
