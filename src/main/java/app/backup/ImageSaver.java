/*
 * Takes a file name from the app's external cache directory and passes that file and a new
 * UUID-named .jpg target in the app's external Pictures directory to oa.k.N. It returns the new
 * name on success, or an empty string when the name check fails or the cache file does not exist.
 */
package app.backup;

import android.content.Context;
import android.os.Environment;

import app.goals.data.GoalRepository;

import app.notes.NoteImageRepository;

import config.AppConfig;

import dao.GoalDao;

import data.category.CategoryDao;

import java.io.File;
import java.util.UUID;

import logging.AnalyticsLogger;

import logs.LogSink;

public final class ImageSaver {
    public final Context context;
    public final CategoryDao settings;
    public final GoalRepository renderer;
    public final GoalDao storage;
    public final NoteImageRepository sync;

    public ImageSaver(AppConfig appConfig, CategoryDao settings, GoalRepository renderer, NoteImageRepository sync, GoalDao storage, Context context) {
        this.context = context;
        this.settings = settings;
        this.renderer = renderer;
        this.storage = storage;
        this.sync = sync;
    }

    /**
     * The result is only the bare generated file name, not a path, so callers must resolve it
     * against the Pictures directory themselves.
     */
    public static final String saveToGallery(ImageSaver saver, String filename) {
        String empty = "";
        // When ya.g_2.S0 accepts the name, the method returns before touching the file system.
        if (ya.g_2.S0(filename)) {
            return empty;
        }

        File file = new File(saver.context.getExternalCacheDir(), filename);
        if (file.exists()) {
            // A random UUID gives every save a new name, so repeated saves of the same cache file
            // never reuse an earlier target name.
            String uuid = UUID.randomUUID() + ".jpg";
            oa.k.N(file, new File(saver.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uuid), 6);

            AnalyticsLogger logger = LogSink.logger;
            Object[] arr = new Object[0];
            logger.getClass();

            AnalyticsLogger.log(arr);
            return uuid;
        }
        // A missing cache file yields the same empty string as a rejected name, so callers cannot
        // tell the two apart.
        return empty;
    }

}
