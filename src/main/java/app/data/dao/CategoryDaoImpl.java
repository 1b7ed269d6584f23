package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.dorravan.nyasanews.data.models.Category;

import d.y.w;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CategoryDaoImpl extends CategoryDao {
  public final d.y.o database;

  public final d.y.j_2<Category> __insertionAdapterOfCategory;

  public CategoryDaoImpl(d.y.o database) {
    this.database = database;
    this.__insertionAdapterOfCategory = new d.y.j_2<Category>(database) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `categories` (`categoryId`,`categoryName`) VALUES (?,?)";
      }

      @Override
      public void e(d.a0.a.f_2 statement, Category value) {
        statement.R(1, value.getCategoryId());
        if (value.getCategoryName() == null) {
          statement.x(2);
        } else {
          statement.o(2, value.getCategoryName());
        }
      }
    };
  }

  @Override
  public Object insertCategories(final List<Category> categories, j.n.d_2<? super j.k_2> continuation) {
    return d.y.f_2.b(database, true, new Callable<j.k_2>() {
      @Override
      public j.k_2 call() throws Exception {
        database.a();
        database.i();
        try {
          __insertionAdapterOfCategory.f(categories);
          database.n();
          return j.k_2.a;
        } finally {
          database.j();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Category>> getCategories() {
    final String _sql = "SELECT * FROM categories";
    final w _statement = w.g(_sql, 0);
    return database.e_4.b(new String[]{"categories"}, false, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = d.y.e0.b.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = d.w.m_2.l(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = d.w.m_2.l(_cursor, "categoryName");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Category _item;
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            _item = new Category(_tmpCategoryId,_tmpCategoryName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.r();
      }
    });
  }
}
