/*
 * Keeps the stories table, one row per story id with a viewed flag stored as 0 or 1, behind the
 * StoriesDao methods. Each write runs in its own transaction on the RoomDatabase passed in. That
 * transaction commits only once setTransactionSuccessful is reached, so a thrown error leaves the
 * table unchanged. Insert and update go through entity adapters that bind a StoryEntity's fields
 * into prepared SQL. updateStoryAsViewed reuses one shared statement, and getAll reads every row
 * back into new StoryEntity objects.
 */
package com.draronex.cyvifen.data.stories;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoriesDao_Impl implements StoriesDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds each StoryEntity of a list into it in turn.
  private final EntityInsertionAdapter<StoryEntity> __insertionAdapterOfStoryEntity;

  // Binds a StoryEntity into the UPDATE below; the id is bound twice, once as the new value and
  // once as the row to match.
  private final EntityDeletionOrUpdateAdapter<StoryEntity> __updateAdapterOfStoryEntity;

  // One compiled statement reused across calls; acquire and release in updateStoryAsViewed hand it
  // out and take it back.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStoryAsViewed;

  public StoriesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryEntity = new EntityInsertionAdapter<StoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE overwrites the existing row when an id is already present. The whole list is
        // inserted in one transaction.
        return "INSERT OR REPLACE INTO `stories` (`id`,`viewed`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StoryEntity entity) {
        // A null id is bound as SQL NULL rather than unboxed, since unboxing null would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The boolean is stored as an integer: true binds 1, false binds 0.
        final int _tmp = entity.getViewed() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    this.__updateAdapterOfStoryEntity = new EntityDeletionOrUpdateAdapter<StoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an error; update then exits
        // before marking its transaction successful, so the change is rolled back.
        return "UPDATE OR ABORT `stories` SET `id` = ?,`viewed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StoryEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        final int _tmp = entity.getViewed() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // Example: a story with id 7 and viewed true binds 7, 1, 7. With a null id the WHERE
        // clause compares against NULL, which matches no row, so nothing changes.
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateStoryAsViewed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE stories SET viewed = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<StoryEntity> stories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row fails, the exception skips setTransactionSuccessful and endTransaction rolls
      // back the rows of the list already inserted; an empty list writes nothing and still
      // commits.
      __insertionAdapterOfStoryEntity.insert(stories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StoryEntity story) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStoryEntity.handle(story);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStoryAsViewed(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released only after endTransaction
    // in the finally block, so the shared instance comes back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStoryAsViewed.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id with no matching row changes zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStoryAsViewed.release(_stmt);
    }
  }

  @Override
  public List<StoryEntity> getAll() {
    final String _sql = "SELECT * FROM stories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      // Presized to the row count; an empty table gives an empty list.
      final List<StoryEntity> _result = new ArrayList<StoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StoryEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final boolean _tmpViewed;
        final int _tmp;
        // Any nonzero value reads as viewed, so 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfViewed);
        _tmpViewed = _tmp != 0;
        _item = new StoryEntity(_tmpId,_tmpViewed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because no column needs a type converter: the flag maps to an integer directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
