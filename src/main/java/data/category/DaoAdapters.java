package data.category;

import com.draronex.cyvifen.data.db.AppDatabase_Impl;

/** Holds the database and the category statement adapters used by {@link CategoryDao}. */
public final class DaoAdapters {
	public final EntityInsertAdapter insertAdapter;
	public final AppDatabase_Impl database;
	public final EntityUpdateAdapter updateAdapter;
	public final EntityDeleteAdapter deleteAdapter;

	public DaoAdapters(AppDatabase_Impl db) {
		this.database = db;
		// All three adapters use kind 0, so they act on the categories table only.
		this.insertAdapter = new EntityInsertAdapter(db, 0);
		this.updateAdapter = new EntityUpdateAdapter(db, 0);
		this.deleteAdapter = new EntityDeleteAdapter(db, 0);
		new EntityDeleteAdapter(db, 1);
	}
}
