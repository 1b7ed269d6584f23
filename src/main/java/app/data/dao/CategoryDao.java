/*
 * Declares the category operations: a LiveData list of all categories and a suspending bulk insert
 * that takes a Continuation.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.dorravan.nyasanews.data.models.Category;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public abstract class CategoryDao {
  public abstract LiveData<List<Category>> getCategories();

  public abstract Object insertCategories(List<Category> categories, Continuation<? super Unit> continuation);
}
