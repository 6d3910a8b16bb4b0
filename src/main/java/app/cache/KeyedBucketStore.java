package app.cache;

import b0.ChannelUtils;

import java.util.LinkedHashMap;

import mp.BucketLookup;
import mp.BucketWriter;

/**
 * Keeps one channel per key, created on first request.
 */
public final class KeyedBucketStore implements BucketLookup, BucketWriter {

    public final LinkedHashMap buckets;

    public KeyedBucketStore() {
        this.buckets = new LinkedHashMap();
    }

    @Override
    public final ok.b_2 bucketFor(String key) {
        LinkedHashMap map = this.buckets;
        nk.k_2 handler = (nk.k_2) map.get(key);
        // The first request for a key creates and stores its channel. Later requests reuse that
        // channel, each wrapped in a new ok.b_2; this class never removes entries.
        if (handler == null) {
            handler = ChannelUtils.createChannel(0, null, 7);
            map.put(key, handler);
        }
        return new ok.b_2(handler, false);
    }

}
