/*
 * Builds insert statements for one table, chosen by kind, and binds an entity's fields to them.
 */
package data.category;

import com.draronex.cyvifen.data.db.AppDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.draronex.cyvifen.data.steps.StepEntity;

/** Insert statement for categories (kind 0) or steps (any other kind). */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
	public final int kind;

	public EntityInsertAdapter(AppDatabase database, int kind) {
		super(database);
		this.kind = kind;
	}

	@Override
	public final String createQuery() {
		switch (kind) {
			case 0:
				// OR ABORT makes a constraint conflict fail this statement rather than replace or
				// skip the row.
				return "INSERT OR ABORT INTO `categories` (`id`,`name`,`order`) VALUES (?,?,?)";
			default:
				return "INSERT OR ABORT INTO `steps` (`id`,`goalId`,`title`,`description`,`completed`,`order`) VALUES (?,?,?,?,?,?)";
		}
	}

	@Override
	public final void bind(SupportSQLiteStatement _statement, Object _obj) {
		// The object's type must match the kind: kind 0 casts to CategoryEntity and anything else
		// to StepEntity, so a mismatch throws ClassCastException.
		switch (kind) {
			case 0:
			CategoryEntity entity = (CategoryEntity) _obj;
			Long id = entity.id;
			// Indexes are 1-based and follow the column list; a null id binds NULL, as
			// insertCategory does for new rows.
			if (id == null) _statement.bindNull(1);
			else _statement.bindLong(1, id);
			_statement.bindString(2, entity.name);
			_statement.bindLong(3, entity.order);
			break;
			default:
			StepEntity entity2 = (StepEntity) _obj;
			Long id2 = entity2.getId();
			if (id2 == null) _statement.bindNull(1);
			else _statement.bindLong(1, id2);
			_statement.bindLong(2, entity2.getGoalId());
			_statement.bindString(3, entity2.getTitle());
			_statement.bindString(4, entity2.getDescription());
			// The boolean is stored as 1 for true and 0 for false.
			_statement.bindLong(5, entity2.getCompleted() ? 1L : 0L);
			_statement.bindLong(6, entity2.getOrder());
		}
	}

}
