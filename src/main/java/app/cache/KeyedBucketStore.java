package app.cache;

import android.net.Uri;

import java.util.LinkedHashMap;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import mp.BucketLookup;
import mp.BucketWriter;

/**
 * Keeps one channel per key, created on first request.
 */
public final class KeyedBucketStore implements BucketLookup, BucketWriter {

    public final LinkedHashMap<String, Channel<Uri>> buckets;

    public KeyedBucketStore() {
        this.buckets = new LinkedHashMap<>();
    }

    @Override
    public final Flow<Uri> bucketFor(String key) {
        LinkedHashMap<String, Channel<Uri>> map = this.buckets;
        Channel<Uri> handler = map.get(key);
        // The first request for a key creates and stores its channel. Later requests reuse that
        // channel, each wrapped in a new receiving flow; this class never removes entries.
        if (handler == null) {
            handler = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
            map.put(key, handler);
        }
        return FlowKt.receiveAsFlow(handler);
    }

}
