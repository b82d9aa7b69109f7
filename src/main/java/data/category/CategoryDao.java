/*
 * Reads and writes category rows through the database and adapters held in a DaoAdapters.
 * insertCategory first queries the highest existing order. It then inserts the new row inside a
 * transaction and returns it with the id the insert produced. getAllCategories reads every row
 * into CategoryEntity objects and maps each one to a Category with CategoryMapper.
 */
package data.category;

import dbutil.CursorUtil;

import android.database.Cursor;

import com.draronex.cyvifen.data.db.AppDatabase;
import com.draronex.cyvifen.domain.categories.Category;

import collections.CollectionUtils;

import roomdb.RoomQuery;

import java.util.ArrayList;

public final class CategoryDao {
    public final DaoAdapters holder;

    public CategoryDao(DaoAdapters adapters, CategoryMapper mapper) {
        this.holder = adapters;
    }

    /** Inserts a category with the next order index
     *  (highest existing order + 1, or 1 when there are no categories). */
    public final Category insertCategory(String categoryName) {
        DaoAdapters adapters = this.holder;
        // Sorting by `order` descending and keeping one row yields the category with the highest
        // order, or no row when the table is empty.
        RoomQuery query = RoomQuery.acquire(0, "SELECT * FROM categories ORDER BY `order` DESC LIMIT 1");
        AppDatabase database = adapters.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        CategoryEntity lastCategory;
        try {
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int indexOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            if (cursor.moveToFirst()) {
                // A NULL id column becomes a null Long rather than 0.
                Long id = cursor.isNull(indexId) ? null : Long.valueOf(cursor.getLong(indexId));
                String name = cursor.getString(indexName);
                int order = cursor.getInt(indexOrder);
                lastCategory = new CategoryEntity(id, name, order);
            } else {
                lastCategory = null;
            }
        } finally {
            // The cursor is closed and the query released even when a column lookup throws.
            cursor.close();
            query.release();
        }
        // Example: if the highest order is 4, the new category gets 5; with no rows, it gets 1.
        int newOrder = lastCategory != null ? lastCategory.order + 1 : 1;
        // The id is null so that the row's id comes from the insert, as returned by
        // insertAndReturnId.
        CategoryEntity newCategory = new CategoryEntity(null, categoryName, newOrder);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertedId;
        try {
            insertedId = adapters.insertAdapter.insertAndReturnId(newCategory);
            // Without marking success, endTransaction would roll the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        Long idCopy = Long.valueOf(insertedId);
        return CategoryMapper.toCategory(new CategoryEntity(idCopy, categoryName, newOrder));
    }

    public final ArrayList getAllCategories() {
        DaoAdapters adapters = this.holder;
        // There is no ORDER BY, so rows come back in whatever order the database returns, not
        // sorted by `order`.
        RoomQuery sql = RoomQuery.acquire(0, "SELECT * FROM categories");
        AppDatabase database = adapters.database;
        database.assertNotSuspendingTransaction();
        Cursor columnCursor = database.query(sql);
        ArrayList entityList;
        try {
            int indexId = CursorUtil.getColumnIndexOrThrow(columnCursor, "id");
            int indexName = CursorUtil.getColumnIndexOrThrow(columnCursor, "name");
            int indexOrder = CursorUtil.getColumnIndexOrThrow(columnCursor, "order");
            entityList = new ArrayList(columnCursor.getCount());
            while (columnCursor.moveToNext()) {
                Long id = columnCursor.isNull(indexId) ? null : Long.valueOf(columnCursor.getLong(indexId));
                String name = columnCursor.getString(indexName);
                int order = columnCursor.getInt(indexOrder);
                entityList.add(new CategoryEntity(id, name, order));
            }
        } finally {
            columnCursor.close();
            sql.release();
        }
        ArrayList mapperList = new ArrayList(CollectionUtils.collectionSizeOrDefault(entityList, 10));
        for (Object obj : entityList) {
            // Mapping is one-to-one and keeps the cursor's row order.
            mapperList.add(CategoryMapper.toCategory((CategoryEntity) obj));
        }
        return mapperList;
    }

}
