/*
 * Reads and deletes rows of the goals table through AppDatabase_Impl. Each of the three lookups
 * compiles a statement with k.b and calls database.b() before running it with database.n(). It
 * maps the first row of the cursor onto a GoalEntity and returns null when no row comes back. On
 * every exit path the cursor is closed and the statement's h() is called in a finally block.
 * deleteGoal hands the entity to deletionAdapter between database.c() and database.l(). The
 * constructor builds all adapters on the same database.
 */
package app.goals.data;

import I2.y_2;

import android.database.Cursor;

import com.draronex.cyvifen.data.db.AppDatabase_Impl;

import converters.DateConverter;

import data.category.EntityDeleteAdapter;

import h2.k;

import java.time.LocalDate;

public final class GoalDaoImpl {
    public final AppDatabase_Impl database;

    public final DateConverter converters = new DateConverter(15);

    public final GoalInsertAdapter insertionAdapter;

    public final GoalUpdateAdapter deletionAdapter;

    public final EntityDeleteAdapter updateAdapter;

    /**
     * Looks up one goal by its id column and returns null when no row has that id.
     */
    public final GoalEntity findById(long id) {
        String _sql = "SELECT * FROM goals WHERE id = ?";
        // The first argument to k.b equals the query's placeholder count: 1 here, and 0 in the two
        // ORDER BY lookups below.
        k _statement = k.b(1, _sql);
        // The id goes to position 1, the only placeholder in the query.
        _statement.v(1, id);
        this.database.b();
        Cursor _cursor = this.database.n(_statement);
        try {
            // Column positions are resolved by name once per call, so the mapping below does not
            // depend on the column order that SELECT * returns.
            int _cursorIndexOfId = y_2.q(_cursor, "id");
            int _cursorIndexOfImageName = y_2.q(_cursor, "imageName");
            int _cursorIndexOfTitle = y_2.q(_cursor, "title");
            int _cursorIndexOfDescription = y_2.q(_cursor, "description");
            int _cursorIndexOfReward = y_2.q(_cursor, "reward");
            int _cursorIndexOfCreatedDate = y_2.q(_cursor, "createdDate");
            int _cursorIndexOfEndDate = y_2.q(_cursor, "endDate");
            int _cursorIndexOfProgress = y_2.q(_cursor, "progress");
            int _cursorIndexOfCompleted = y_2.q(_cursor, "completed");
            int _cursorIndexOfSuccess = y_2.q(_cursor, "success");
            int _cursorIndexOfOrder = y_2.q(_cursor, "order");
            int _cursorIndexOfCategoryId = y_2.q(_cursor, "categoryId");
            int _cursorIndexOfCategoryOrder = y_2.q(_cursor, "categoryOrder");
            GoalEntity _result = null;
            // moveToFirst returns false on an empty result, which leaves _result null. Only the
            // first row is ever read.
            if (_cursor.moveToFirst()) {
                Long _tmpId;
                // id is the only column checked for NULL. A NULL id becomes a null Long instead of
                // whatever getLong yields for NULL.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                // Text columns are read with getString and passed on without any NULL check.
                String _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                String _tmpReward = _cursor.getString(_cursorIndexOfReward);
                // Dates are stored as text and turned into LocalDate by DateConverter.toLocalDate.
                String _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
                LocalDate _tmpCreatedDate = DateConverter.toLocalDate(_tmp);
                String _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
                LocalDate _tmpEndDate = DateConverter.toLocalDate(_tmp_1);
                int _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                int _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
                // Booleans are stored as integers: 0 maps to false and any other value maps to
                // true, so 1 and 2 both give true.
                boolean _tmpCompleted = _tmp_2 != 0;
                int _tmp_3 = _cursor.getInt(_cursorIndexOfSuccess);
                boolean _tmpSuccess = _tmp_3 != 0;
                int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                // categoryId is read as a primitive long with no NULL check, unlike id.
                long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                int _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
                _result = new GoalEntity(_tmpId,
                        _tmpImageName,
                        _tmpTitle,
                        _tmpDescription,
                        _tmpReward,
                        _tmpCreatedDate,
                        _tmpEndDate,
                        _tmpProgress,
                        _tmpCompleted,
                        _tmpSuccess,
                        _tmpOrder,
                        _tmpCategoryId,
                        _tmpCategoryOrder);
            }
            return _result;
        } finally {
            // The cursor is closed before h() is called on the statement. Both run on a normal
            // return and when mapping throws.
            _cursor.close();
            _statement.h();
        }
    }

    /**
     * Returns the goal with the highest categoryOrder, or null when the table is empty. When
     * several rows share the highest value, SQL does not fix which of them is returned.
     */
    public final GoalEntity findLatestByCategoryOrder() {
        String _sql = "SELECT * FROM goals ORDER BY categoryOrder DESC LIMIT 1";
        // There are no placeholders, so no values are bound before the query runs.
        k _statement = k.b(0, _sql);
        this.database.b();
        Cursor _cursor = this.database.n(_statement);
        try {
            // The column lookup and row mapping are the same as in findById, so a column added to
            // the table has to be handled in all three lookups.
            int _cursorIndexOfId = y_2.q(_cursor, "id");
            int _cursorIndexOfImageName = y_2.q(_cursor, "imageName");
            int _cursorIndexOfTitle = y_2.q(_cursor, "title");
            int _cursorIndexOfDescription = y_2.q(_cursor, "description");
            int _cursorIndexOfReward = y_2.q(_cursor, "reward");
            int _cursorIndexOfCreatedDate = y_2.q(_cursor, "createdDate");
            int _cursorIndexOfEndDate = y_2.q(_cursor, "endDate");
            int _cursorIndexOfProgress = y_2.q(_cursor, "progress");
            int _cursorIndexOfCompleted = y_2.q(_cursor, "completed");
            int _cursorIndexOfSuccess = y_2.q(_cursor, "success");
            int _cursorIndexOfOrder = y_2.q(_cursor, "order");
            int _cursorIndexOfCategoryId = y_2.q(_cursor, "categoryId");
            int _cursorIndexOfCategoryOrder = y_2.q(_cursor, "categoryOrder");
            GoalEntity _result = null;
            // With LIMIT 1 the cursor holds at most one row, so moveToFirst alone decides between
            // an entity and null.
            if (_cursor.moveToFirst()) {
                Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                String _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                String _tmpReward = _cursor.getString(_cursorIndexOfReward);
                String _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
                LocalDate _tmpCreatedDate = DateConverter.toLocalDate(_tmp);
                String _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
                LocalDate _tmpEndDate = DateConverter.toLocalDate(_tmp_1);
                int _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                int _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
                boolean _tmpCompleted = _tmp_2 != 0;
                int _tmp_3 = _cursor.getInt(_cursorIndexOfSuccess);
                boolean _tmpSuccess = _tmp_3 != 0;
                int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                int _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
                _result = new GoalEntity(_tmpId,
                        _tmpImageName,
                        _tmpTitle,
                        _tmpDescription,
                        _tmpReward,
                        _tmpCreatedDate,
                        _tmpEndDate,
                        _tmpProgress,
                        _tmpCompleted,
                        _tmpSuccess,
                        _tmpOrder,
                        _tmpCategoryId,
                        _tmpCategoryOrder);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    /**
     * Works like findLatestByCategoryOrder but ranks rows by the order column.
     */
    public final GoalEntity findLatestByOrder() {
        // order is an SQL keyword, so the column name is quoted with backticks in ORDER BY;
        // without them the statement would not parse.
        String _sql = "SELECT * FROM goals ORDER BY `order` DESC LIMIT 1";
        k _statement = k.b(0, _sql);
        this.database.b();
        Cursor _cursor = this.database.n(_statement);
        try {
            int _cursorIndexOfId = y_2.q(_cursor, "id");
            int _cursorIndexOfImageName = y_2.q(_cursor, "imageName");
            int _cursorIndexOfTitle = y_2.q(_cursor, "title");
            int _cursorIndexOfDescription = y_2.q(_cursor, "description");
            int _cursorIndexOfReward = y_2.q(_cursor, "reward");
            int _cursorIndexOfCreatedDate = y_2.q(_cursor, "createdDate");
            int _cursorIndexOfEndDate = y_2.q(_cursor, "endDate");
            int _cursorIndexOfProgress = y_2.q(_cursor, "progress");
            int _cursorIndexOfCompleted = y_2.q(_cursor, "completed");
            int _cursorIndexOfSuccess = y_2.q(_cursor, "success");
            // Here the name is passed as plain text, because it is matched against cursor column
            // names and is not part of the SQL.
            int _cursorIndexOfOrder = y_2.q(_cursor, "order");
            int _cursorIndexOfCategoryId = y_2.q(_cursor, "categoryId");
            int _cursorIndexOfCategoryOrder = y_2.q(_cursor, "categoryOrder");
            GoalEntity _result = null;
            if (_cursor.moveToFirst()) {
                Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                String _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                String _tmpReward = _cursor.getString(_cursorIndexOfReward);
                String _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
                LocalDate _tmpCreatedDate = DateConverter.toLocalDate(_tmp);
                String _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
                LocalDate _tmpEndDate = DateConverter.toLocalDate(_tmp_1);
                int _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                int _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
                boolean _tmpCompleted = _tmp_2 != 0;
                int _tmp_3 = _cursor.getInt(_cursorIndexOfSuccess);
                boolean _tmpSuccess = _tmp_3 != 0;
                int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                int _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
                _result = new GoalEntity(_tmpId,
                        _tmpImageName,
                        _tmpTitle,
                        _tmpDescription,
                        _tmpReward,
                        _tmpCreatedDate,
                        _tmpEndDate,
                        _tmpProgress,
                        _tmpCompleted,
                        _tmpSuccess,
                        _tmpOrder,
                        _tmpCategoryId,
                        _tmpCategoryOrder);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    /**
     * Deletes the given goal through deletionAdapter.g. The database calls around it run b() and
     * c() first, then o() only when g returns normally, and l() on every path.
     */
    public final void deleteGoal(GoalEntity goal) {
        this.database.b();
        this.database.c();
        try {
            // If g throws, o() is skipped, l() in finally still runs, and the exception reaches
            // the caller.
            this.deletionAdapter.g(goal);
            this.database.o();
        } finally {
            this.database.l();
        }
    }

    /**
     * Every adapter is built on this database, and the two goal adapters also receive this DAO.
     * The int arguments 0, 0, 2 and 3 are passed through unchanged.
     */
    public GoalDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new GoalInsertAdapter(this, database, 0);
        this.deletionAdapter = new GoalUpdateAdapter(this, database, 0);
        this.updateAdapter = new EntityDeleteAdapter(database, 2);
        // Created but not kept
        new EntityDeleteAdapter(database, 3);
    }
}
