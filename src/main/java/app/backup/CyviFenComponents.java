/*
 * Bundles a Context and four data objects as public final fields, each set once in the
 * constructor, so they travel as one value. The constructor takes them in a different order from
 * the fields, with context last, and its AppConfig argument is not kept.
 */
package app.backup;

import android.content.Context;

import app.goals.data.GoalRepository;

import app.notes.NoteImageRepository;

import config.AppConfig;

import dao.GoalDao;

import data.category.CategoryDao;

public final class CyviFenComponents {
    public final Context context;
    public final CategoryDao settings;
    public final GoalRepository renderer;
    public final GoalDao storage;
    public final NoteImageRepository sync;

    public CyviFenComponents(AppConfig appConfig, CategoryDao settings, GoalRepository renderer, NoteImageRepository sync, GoalDao storage, Context context) {
        this.context = context;
        this.settings = settings;
        this.renderer = renderer;
        this.storage = storage;
        this.sync = sync;
    }

}
