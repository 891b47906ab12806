/*
 * Holds the cache state for one session: a session id, a ProviderHandler built from the settings
 * provider, a reporter, two ChunkStores of different capacity and a markable string reference.
 * Each ChunkStore keeps its EntryStore behind an AtomicMarkableReference and can produce a
 * snapshot of its entries.
 */
package app.cache;

import com.google.firebase.crashlytics.internal.common.h_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.settings.SettingsProvider;

public final class CacheHolder {
    public final String sessionId;
    public final ProviderHandler dataStore;
    public final h_2 reporter;

    /**
     * The capacities are 1024 for the small store and 8192 (1024 * 8) for the large one, passed
     * straight to EntryStore.
     */
    public final ChunkStore smallStore = new ChunkStore(false);
    public final ChunkStore largeStore = new ChunkStore(true);

    public final class ChunkStore {
        public final AtomicMarkableReference<EntryStore> storeRef;

        public ChunkStore(boolean isLargeChunk) {
            // allocated but not kept
            new AtomicReference<>(null);
            storeRef = new AtomicMarkableReference<>(
                    new EntryStore(isLargeChunk ? 1024 * 8 : 1024), false);
        }

        public Map<String, String> snapshot() {
            Map<String, String> result;
            EntryStore currentChunk = storeRef.getReference();
            // Locks the chunk that was just read and copies its entries under that lock. The
            // returned read-only map is a copy, so later writes to the store don't show up in it.
            synchronized (currentChunk) {
                result = Collections.unmodifiableMap(new HashMap<>(currentChunk.entries));
            }
            return result;
        }
    }

    public final AtomicMarkableReference<String> valueRef = new AtomicMarkableReference<>(null, false);

    public CacheHolder(String sessionId, SettingsProvider settingsProvider, h_2 reporter) {
        this.sessionId = sessionId;
        this.dataStore = new ProviderHandler(settingsProvider);
        this.reporter = reporter;
    }
}
