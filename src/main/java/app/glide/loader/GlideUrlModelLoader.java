/*
 * Glide model loader for g_2 URLs. a accepts every model and may swap it for a model kept in the
 * shared cache. It then pairs the model with an HttpUrlFetcher that uses the timeout read from the
 * load options.
 */
package app.glide.loader;

import O2.h_2;
import O2.i_2;

import Q2.n_2;

import U2.g_2;
import U2.o_2;
import U2.p_2;
import U2.q_2;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import k3.j;

public final class GlideUrlModelLoader implements q_2 {
    public static final h_2 timeoutOption =
            h_2.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final n_2 cache;

    public GlideUrlModelLoader(n_2 cache) {
        this.cache = cache;
    }

    @Override
    public final boolean b(Object model) {
        // The cast throws ClassCastException for any model that isn't a g_2; for every other model
        // the answer is true.
        g_2 gUrl = (g_2) model;
        return true;
    }

    @Override
    public final p_2 a(Object model, int width, int height, i_2 loadOptions) {
        g_2 glideUrl = (g_2) model;
        g_2 streamCached;
        n_2 localCache = cache;
        if (localCache != null) {
            o_2 cacheKey = o_2.a(glideUrl);
            j streamCache = (U2.n_2) localCache.b;
            Object cachedModel = streamCache.b(cacheKey);
            // Return the lookup key to the shared key pool
            ArrayDeque queue = o_2.b;
            synchronized (queue) {
                queue.offer(cacheKey);
            }
            streamCached = (g_2) cachedModel;
            // On a miss, the current model is stored under a fresh key, so later requests whose
            // key finds this entry get this same object back.
            if (streamCached == null) {
                streamCache.g(o_2.a(glideUrl), glideUrl);
                streamCached = glideUrl;
            }
        } else {
            streamCached = glideUrl;
        }
        // The option value is unboxed from Integer, so a null value here throws
        // NullPointerException.
        int timeout = (Integer) loadOptions.c(timeoutOption);
        return new p_2(streamCached, new HttpUrlFetcher(streamCached, timeout));
    }
}
