/*
 * Keeps a StringResolver and a CategoryDao, both supplied by the constructor and stored in final
 * fields.
 */
package data.category;

import app.onboarding.StringResolver;

public final class CategoryRepository {
    public final StringResolver api;
    public final CategoryDao categoryDao;

    public CategoryRepository(StringResolver api, CategoryDao categoryDao) {
        this.api = api;
        this.categoryDao = categoryDao;
    }
}
