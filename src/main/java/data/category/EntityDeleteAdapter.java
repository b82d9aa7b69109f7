/*
 * Supplies one of ten SQL delete statements, chosen by the kind fixed at construction.
 */
package data.category;

import androidx.room.SharedSQLiteStatement;

import com.draronex.cyvifen.data.db.AppDatabase;

/** Delete statements for categories, goals, notes and steps, selected by kind. */
public final class EntityDeleteAdapter extends SharedSQLiteStatement {
	public final int kind;

	public EntityDeleteAdapter(AppDatabase database, int kind) {
		super(database);
		this.kind = kind;
	}

	@Override
	public final String createQuery() {
		// Kinds with a "WHERE ... = ?" clause need one bound argument. Any kind outside 0–8, such
		// as 9 or -1, falls to the default and deletes every step.
		switch (kind) {
			case 0:
				return "DELETE FROM categories WHERE id = ?";
			case 1:
				return "DELETE FROM categories";
			case 2:
				return "DELETE FROM goals WHERE id = ?";
			case 3:
				return "DELETE FROM goals";
			case 4:
				return "DELETE FROM notes WHERE id = ?";
			case 5:
				return "DELETE FROM notes WHERE goalId = ?";
			case 6:
				return "DELETE FROM notes";
			case 7:
				return "DELETE FROM steps WHERE id = ?";
			case 8:
				return "DELETE FROM steps WHERE goalId = ?";
			default:
				return "DELETE FROM steps";
		}
	}
}
