package app.data.dao;

import androidx.lifecycle.LiveData;

import com.dorravan.nyasanews.data.models.Category;

import java.util.List;

public abstract class CategoryDao {
  public abstract LiveData<List<Category>> getCategories();

  public abstract Object insertCategories(List<Category> categories, j.n.d_2<? super j.k_2> continuation);
}
