/*
 * Runnable whose kind picks one job to run against target, which must have the type that job casts
 * it to, or a ClassCastException follows. The larger jobs are: a periodic cleanup that drains
 * collected instance references, forgets their ids, messages each removal and reposts the queue's
 * cleanupTask; an emoji font load that fetches the font, builds a typeface, parses its metadata
 * and reports the outcome to the loader's callback under the loader lock; and a lifecycle step
 * that dispatches pause and stop when resumed or started counts are zero. The remaining kinds
 * forward one call to the target.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.provider.FontsContract;

import java.nio.MappedByteBuffer;
import java.util.HashMap;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Drain the collected references and tell the other side to drop their strong references.
                TaskQueue taskQueue = (TaskQueue) this.target;
                // A stopped queue returns without posting cleanupTask, so the periodic cycle ends.
                if (!taskQueue.stopped) {
                    while (true) {
                        // poll never blocks; null means the queue is empty for now.
                        InstanceReference reference = (InstanceReference) taskQueue.referenceQueue.poll();
                        if (reference != null) {
                            HashMap hashMap = taskQueue.referenceIds;
                            if (!(hashMap instanceof MutableMapMarker)) {
                                // remove both reads and drops the id, and a reference with no id
                                // is skipped without sending anything.
                                Long identifier = (Long) hashMap.remove(reference);
                                if (identifier != null) {
                                    taskQueue.weakInstances.remove(identifier);
                                    taskQueue.strongInstances.remove(identifier);
                                    ImageCache imageCache = taskQueue.removalListener;
                                    long longValue = identifier.longValue();
                                    InstanceManagerApi api = (InstanceManagerApi) imageCache.api;
                                    ChannelHolder holder = new ChannelHolder(longValue);
                                    // Each id goes out as a one-element list on the
                                    // removeStrongReference channel, encoded with the shared
                                    // codec.
                                    new MessageChannel(api.messenger,
                                            "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference",
                                            (MessageCodec) InstanceManagerApi.codec.getValue(), 2)
                                            .send(ListFactory.singleton(identifier), new ChannelHandler(0, holder));
                                }
                            } else {
                                ArrayBase.throwCastError(hashMap, "kotlin.collections.MutableMap");
                                throw null;
                            }
                        } else {
                            // The next pass is posted only after the queue is empty,
                            // cleanupIntervalMillis later.
                            taskQueue.handler.postDelayed(taskQueue.cleanupTask, taskQueue.cleanupIntervalMillis);
                            return;
                        }
                    }
                } else {
                    return;
                }
            // Kinds 1 and 2 do the same thing: send empty message 1 to the LoopHandler target.
            case 1:
                ((LoopHandler) this.target).sendEmptyMessage(1);
                return;
            case 2:
                ((LoopHandler) this.target).sendEmptyMessage(1);
                return;
            case 3:
                ((EngineTask) this.target).engine.flutterJni.prefetchDefaultFontManager();
                return;
            case 4:
                // Kind 4 breaks out of the switch and does nothing.
                break;
            case 5:
                ((MethodResult) this.target).complete();
                return;
            case 6: {
                // Load the emoji font and its metadata, then report the outcome to the callback.
                FontRequestLoader loader = (FontRequestLoader) this.target;
                // A loader whose callback is already null returns before any fetch; the check uses
                // the same lock that guards the later reports.
                Object lock = loader.lock;
                synchronized (lock) {
                    if (loader.loaderCallback == null) {
                        return;
                    }
                }
                Throwable failure;
                // Two labelled blocks route errors. Errors raised while the outer buildTypeface
                // trace section is open break to traced, which ends that section before reporting.
                // Errors raised before it opens or after it has been closed break straight to
                // failed, which reports onFailed and cleans up.
                failed: {
                    Throwable traceFailure;
                    traced: {
                        FontInfo fontInfo;
                        Context context;
                        FontInfo[] fontInfos;
                        try {
                            fontInfo = loader.fetchFontInfo();
                            int resultCode = fontInfo.resultCode;
                            if (resultCode == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                                synchronized (loader.lock) {
                                }
                            }
                            // Any result code other than RESULT_CODE_OK is reported through onFailed.
                            if (resultCode != FontsContract.Columns.RESULT_CODE_OK) {
                                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                            }
                            try {
                                // Opens the outer buildTypeface section; every later path must end
                                // it, and the traced exit does so on errors.
                                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                                FontsContractHelper fontProvider = loader.fontProvider;
                                context = loader.context;
                                fontProvider.getClass();
                                fontInfos = new FontInfo[]{fontInfo};
                                // Opens a nested section around typeface creation, its name passed
                                // through CompatUtils.truncate.
                                Trace.beginSection(CompatUtils.truncate("TypefaceCompat.createFromFontInfo"));
                            } catch (Throwable e) {
                                traceFailure = e;
                                break traced;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        Typeface typeface;
                        try {
                            typeface = TypefaceSupport.impl.createFromFontInfo(context, fontInfos);
                        } catch (Throwable e) {
                            try {
                                // Closes the nested section before the error moves to traced,
                                // which closes the outer one.
                                Trace.endSection();
                                throw e;
                            } catch (Throwable rethrown) {
                                traceFailure = rethrown;
                                break traced;
                            }
                        }
                        MessageChannel metadataRepo;
                        try {
                            // Success path: closes the nested typeface-creation section.
                            Trace.endSection();
                            MappedByteBuffer buffer = CompatHelpers.mapFile(loader.context, fontInfo.uri);
                            // A null mapped buffer or typeface becomes an error, which also runs
                            // through traced.
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                // A third section wraps metadata parsing. On error it is ended
                                // here and the error rethrown, so traced still closes the outer
                                // section.
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadataRepo = new MessageChannel(CompatUtils.readMetadata(buffer));
                            } catch (Throwable e) {
                                Trace.endSection();
                                throw e;
                            }
                            Trace.endSection();
                        } catch (Throwable e) {
                            traceFailure = e;
                            break traced;
                        }
                        try {
                            // Closes the outer section before reporting, so an error from here on
                            // skips traced and goes straight to failed.
                            Trace.endSection();
                            synchronized (loader.lock) {
                                // The callback is read again under the lock because it may have
                                // become null since the first check; onLoaded runs while the lock
                                // is held.
                                ResultCallback callback = loader.loaderCallback;
                                if (callback != null) {
                                    callback.onLoaded(metadataRepo);
                                }
                            }
                            // cleanUp runs after a reported success here and after a reported
                            // failure below.
                            loader.cleanUp();
                            return;
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    try {
                        // End of traced: closes the outer section, then rethrows only to store the
                        // error in failure.
                        Trace.endSection();
                        throw traceFailure;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Same null check under the lock as on success, but calling onFailed.
                synchronized (loader.lock) {
                    ResultCallback callback = loader.loaderCallback;
                    if (callback != null) {
                        callback.onFailed(failure);
                    }
                }
                loader.cleanUp();
                return;
            }
            case 7:
                ((io.flutter.plugin.platform.c) this.target).e(false);
                return;
            default:
                // With resumedCount at 0 this marks pauseSent and dispatches ON_PAUSE. Then, with
                // startedCount at 0 and a pause sent now or earlier, it dispatches ON_STOP and
                // marks stopSent. Resumed 0 and started 0 send both events, while resumed 1,
                // started 0 and no earlier pause send neither.
                AppLifecycleOwner owner = (AppLifecycleOwner) this.target;
                LifecycleTracker registry = owner.registry;
                int resumedCount = owner.resumedCount;
                if (resumedCount == 0) {
                    owner.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (owner.startedCount == 0 && owner.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    owner.stopSent = true;
                    return;
                }
                return;
        }
    }
}
