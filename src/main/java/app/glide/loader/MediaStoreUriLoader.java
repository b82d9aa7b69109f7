/*
 * Glide model loader for Uri models on API 29 (Android 10) and later. b decides whether a Uri
 * qualifies. a builds a MediaStoreUriFetcher and gives it both delegate loaders, the requested
 * size, the options and the data class.
 */
package app.glide.loader;

import O2.i_2;

import U2.p_2;
import U2.q_2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaStoreUriLoader implements q_2 {
    public final Context appContext;
    public final q_2 fileLoader;
    public final q_2 streamLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(
            Context context, q_2 fileLoader, q_2 streamLoader, Class dataClass) {
        // Keeping the application context rather than the given one avoids holding a shorter-lived
        // context such as an Activity.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean b(Object model) {
        // Below API 29 the answer is false and P4.b_2.u is never called.
        return Build.VERSION.SDK_INT >= 29 && P4.b_2.u((Uri) model);
    }

    @Override
    public final p_2 a(Object model, int width, int height, i_2 options) {
        Uri uri = (Uri) model;
        return new p_2(
                new j3.b_2(uri),
                new MediaStoreUriFetcher(appContext, fileLoader, streamLoader, uri, width, height, options, dataClass));
    }
}
