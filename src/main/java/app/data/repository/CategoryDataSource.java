/*
 * Holds the category DAO and the category Retrofit service side by side and extends ApiResponse.
 * Both are required at construction and cannot change afterwards.
 */
package app.data.repository;

import app.api.ApiResponse;
import app.api.CategoryApi;
import app.data.dao.CategoryDao;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDataSource extends ApiResponse {
    public final CategoryDao categoryDao;
    public final CategoryApi categoryService;

    /**
     * A null argument fails at once with an exception naming it.
     */
    public CategoryDataSource(CategoryDao categoryDao, CategoryApi categoryService) {
        super();
        Intrinsics.checkNotNullParameter(categoryDao, "categoryDao");
        Intrinsics.checkNotNullParameter(categoryService, "categoryService");
        this.categoryDao = categoryDao;
        this.categoryService = categoryService;
    }
}
