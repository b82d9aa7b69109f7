/*
 * Builds update statements for categories or steps, chosen by kind, and binds an entity so that
 * its row, matched by id, is rewritten in place.
 */
package data.category;

import com.draronex.cyvifen.data.db.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.draronex.cyvifen.data.steps.StepEntity;

/** Update statement for categories (kind 0) or steps (any other kind); the last argument is the row id. */
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
	public final int kind;

	public EntityUpdateAdapter(AppDatabase database, int kind) {
		super(database);
		this.kind = kind;
	}

	@Override
	public final String createQuery() {
		switch (kind) {
			case 0:
				// OR ABORT makes a constraint conflict fail the statement instead of resolving it.
				return "UPDATE OR ABORT `categories` SET `id` = ?,`name` = ?,`order` = ? WHERE `id` = ?";
			default:
				return "UPDATE OR ABORT `steps` SET `id` = ?,`goalId` = ?,`title` = ?,`description` = ?,`completed` = ?,`order` = ? WHERE `id` = ?";
		}
	}

	@Override
	public final void bind(SupportSQLiteStatement _statement, Object _obj) {
		switch (kind) {
			case 0:
			// Kind 0 casts to CategoryEntity and any other kind to StepEntity, so the object must
			// match the kind.
			CategoryEntity entity = (CategoryEntity) _obj;
			Long id = entity.id;
			if (id == null) _statement.bindNull(1);
			else _statement.bindLong(1, id);
			_statement.bindString(2, entity.name);
			_statement.bindLong(3, entity.order);
			// The id is bound twice, once for SET and once for WHERE. For a category with id 7,
			// positions 1 and 4 both get 7; a null id binds NULL to the WHERE, which matches no
			// row.
			Long id2 = entity.id;
			if (id2 == null) _statement.bindNull(4);
			else _statement.bindLong(4, id2);
			break;
			default:
			StepEntity entity2 = (StepEntity) _obj;
			Long id3 = entity2.getId();
			if (id3 == null) _statement.bindNull(1);
			else _statement.bindLong(1, id3);
			_statement.bindLong(2, entity2.getGoalId());
			_statement.bindString(3, entity2.getTitle());
			_statement.bindString(4, entity2.getDescription());
			_statement.bindLong(5, entity2.getCompleted() ? 1L : 0L);
			_statement.bindLong(6, entity2.getOrder());
			// For steps, the WHERE id sits at position 7, after the six SET values.
			Long id4 = entity2.getId();
			if (id4 == null) _statement.bindNull(7);
			else _statement.bindLong(7, id4);
		}
	}

}
