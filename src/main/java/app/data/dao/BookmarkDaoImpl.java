package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import app.data.converter.DateConverter;
import app.data.model.Bookmark;

import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.data.models.Publisher;

import d.a.o1;
import d.y.w;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BookmarkDaoImpl extends BookmarkDao {
  public final d.y.o database;

  public final DateConverter dateConverter = new DateConverter();

  public final d.y.j_2<Bookmark> __insertionAdapterOfBookmark;

  public final d.y.i_2<Bookmark> __deletionAdapterOfBookmark;

  public BookmarkDaoImpl(d.y.o database) {
    this.database = database;
    this.__insertionAdapterOfBookmark = new d.y.j_2<Bookmark>(database) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `bookmarks` (`bookmarkId`,`id`,`publisherId`,`title`,`excerpt`,`content`,`date`,`modified`,`link`,`featuredMedia`,`featureCaption`,`pub_publisherId`,`pub_name`,`pub_url`,`pub_logo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(d.a0.a.f_2 statement, Bookmark value) {
        statement.R(1, value.bookmarkId);
        final Post _tmpPost = value.post;
        if (_tmpPost != null) {
          statement.R(2, _tmpPost.getId());
          statement.R(3, _tmpPost.getPublisherId());
          if (_tmpPost.getTitle() == null) {
            statement.x(4);
          } else {
            statement.o(4, _tmpPost.getTitle());
          }
          if (_tmpPost.getExcerpt() == null) {
            statement.x(5);
          } else {
            statement.o(5, _tmpPost.getExcerpt());
          }
          if (_tmpPost.getContent() == null) {
            statement.x(6);
          } else {
            statement.o(6, _tmpPost.getContent());
          }
          final Long _tmp = dateConverter.toTimestamp(_tmpPost.getDate());
          if (_tmp == null) {
            statement.x(7);
          } else {
            statement.R(7, _tmp);
          }
          final Long _tmp_1 = dateConverter.toTimestamp(_tmpPost.getModified());
          if (_tmp_1 == null) {
            statement.x(8);
          } else {
            statement.R(8, _tmp_1);
          }
          if (_tmpPost.getLink() == null) {
            statement.x(9);
          } else {
            statement.o(9, _tmpPost.getLink());
          }
          if (_tmpPost.getFeaturedMedia() == null) {
            statement.x(10);
          } else {
            statement.o(10, _tmpPost.getFeaturedMedia());
          }
          if (_tmpPost.getFeatureCaption() == null) {
            statement.x(11);
          } else {
            statement.o(11, _tmpPost.getFeatureCaption());
          }
          final Publisher _tmpPublisher = _tmpPost.getPublisher();
          if (_tmpPublisher != null) {
            statement.R(12, _tmpPublisher.getPublisherId());
            if (_tmpPublisher.getName() == null) {
              statement.x(13);
            } else {
              statement.o(13, _tmpPublisher.getName());
            }
            if (_tmpPublisher.getUrl() == null) {
              statement.x(14);
            } else {
              statement.o(14, _tmpPublisher.getUrl());
            }
            if (_tmpPublisher.getLogo() == null) {
              statement.x(15);
            } else {
              statement.o(15, _tmpPublisher.getLogo());
            }
          } else {
            statement.x(12);
            statement.x(13);
            statement.x(14);
            statement.x(15);
          }
        } else {
          statement.x(2);
          statement.x(3);
          statement.x(4);
          statement.x(5);
          statement.x(6);
          statement.x(7);
          statement.x(8);
          statement.x(9);
          statement.x(10);
          statement.x(11);
          statement.x(12);
          statement.x(13);
          statement.x(14);
          statement.x(15);
        }
      }
    };
    this.__deletionAdapterOfBookmark = new d.y.i_2<Bookmark>(database) {
      @Override
      public String c() {
        return "DELETE FROM `bookmarks` WHERE `bookmarkId` = ?";
      }
    };
  }

  @Override
  public Object saveBookmark(final Bookmark bookmark, j.n.d_2<? super String> continuation) {
    return d.w.m_2.x(database, new j.p.a.l_2() {
      @Override
      public Object l(Object transactionContinuation) {
        return BookmarkDao.defaultSaveBookmark(BookmarkDaoImpl.this, bookmark, (j.n.d_2) transactionContinuation);
      }
    }, continuation);
  }

  @Override
  public Object insertBookmark(final Bookmark bookmark, j.n.d_2<? super Long> continuation) {
    return d.y.f_2.b(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.a();
        database.i();
        try {
          final d.a0.a.f_2 _stmt = __insertionAdapterOfBookmark.a();
          final long _result;
          try {
            __insertionAdapterOfBookmark.e(_stmt, bookmark);
            _result = _stmt.g0();
          } catch (Throwable e) {
            __insertionAdapterOfBookmark.d(_stmt);
            throw e;
          }
          // hand the shared statement back to the adapter
          if (_stmt == __insertionAdapterOfBookmark.c) {
            __insertionAdapterOfBookmark.a_4.set(false);
          }
          database.n();
          return _result;
        } finally {
          database.j();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBookmark(final Bookmark bookmark, j.n.d_2<? super Integer> continuation) {
    return d.y.f_2.b(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.a();
        database.i();
        try {
          final d.a0.a.f_2 _stmt = __deletionAdapterOfBookmark.a();
          final int _affected;
          try {
            _stmt.R(1, bookmark.bookmarkId);
            _affected = _stmt.s();
          } catch (Throwable e) {
            __deletionAdapterOfBookmark.d(_stmt);
            throw e;
          }
          // hand the shared statement back to the adapter
          if (_stmt == __deletionAdapterOfBookmark.c) {
            __deletionAdapterOfBookmark.a_4.set(false);
          }
          int _total = 0;
          _total += _affected;
          database.n();
          return _total;
        } finally {
          database.j();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Bookmark>> getBookmarks() {
    final String _sql = "SELECT * FROM bookmarks ORDER BY date DESC";
    final w _statement = w.g(_sql, 0);
    return database.e_4.b(new String[]{"bookmarks"}, false, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() throws Exception {
        final Cursor _cursor = d.y.e0.b.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfBookmarkId = d.w.m_2.l(_cursor, "bookmarkId");
          final int _cursorIndexOfId = d.w.m_2.l(_cursor, "id");
          final int _cursorIndexOfPublisherId = d.w.m_2.l(_cursor, "publisherId");
          final int _cursorIndexOfTitle = d.w.m_2.l(_cursor, "title");
          final int _cursorIndexOfExcerpt = d.w.m_2.l(_cursor, "excerpt");
          final int _cursorIndexOfContent = d.w.m_2.l(_cursor, "content");
          final int _cursorIndexOfDate = d.w.m_2.l(_cursor, "date");
          final int _cursorIndexOfModified = d.w.m_2.l(_cursor, "modified");
          final int _cursorIndexOfLink = d.w.m_2.l(_cursor, "link");
          final int _cursorIndexOfFeaturedMedia = d.w.m_2.l(_cursor, "featuredMedia");
          final int _cursorIndexOfFeatureCaption = d.w.m_2.l(_cursor, "featureCaption");
          final int _cursorIndexOfPublisherId1 = d.w.m_2.l(_cursor, "pub_publisherId");
          final int _cursorIndexOfName = d.w.m_2.l(_cursor, "pub_name");
          final int _cursorIndexOfUrl = d.w.m_2.l(_cursor, "pub_url");
          final int _cursorIndexOfLogo = d.w.m_2.l(_cursor, "pub_logo");
          final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bookmark _item;
            final long _tmpBookmarkId;
            _tmpBookmarkId = _cursor.getLong(_cursorIndexOfBookmarkId);
            final Post _tmpPost;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfExcerpt) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfFeaturedMedia) && _cursor.isNull(_cursorIndexOfFeatureCaption) && _cursor.isNull(_cursorIndexOfPublisherId1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLogo)) {
              _tmpPost = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPublisherId;
              _tmpPublisherId = _cursor.getInt(_cursorIndexOfPublisherId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpExcerpt;
              if (_cursor.isNull(_cursorIndexOfExcerpt)) {
                _tmpExcerpt = null;
              } else {
                _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDate);
              }
              final Date _tmpDate;
              _tmpDate = dateConverter.toDate(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfModified)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
              }
              final Date _tmpModified;
              _tmpModified = dateConverter.toDate(_tmp_1);
              final String _tmpLink;
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null;
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
              }
              final String _tmpFeaturedMedia;
              if (_cursor.isNull(_cursorIndexOfFeaturedMedia)) {
                _tmpFeaturedMedia = null;
              } else {
                _tmpFeaturedMedia = _cursor.getString(_cursorIndexOfFeaturedMedia);
              }
              final String _tmpFeatureCaption;
              if (_cursor.isNull(_cursorIndexOfFeatureCaption)) {
                _tmpFeatureCaption = null;
              } else {
                _tmpFeatureCaption = _cursor.getString(_cursorIndexOfFeatureCaption);
              }
              final Publisher _tmpPublisher;
              if (_cursor.isNull(_cursorIndexOfPublisherId1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLogo)) {
                _tmpPublisher = null;
              } else {
                final int _tmpPublisherId1;
                _tmpPublisherId1 = _cursor.getInt(_cursorIndexOfPublisherId1);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpLogo;
                if (_cursor.isNull(_cursorIndexOfLogo)) {
                  _tmpLogo = null;
                } else {
                  _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                }
                _tmpPublisher = new Publisher(_tmpPublisherId1,_tmpName,_tmpUrl,_tmpLogo);
              }
              _tmpPost = new Post(_tmpId,_tmpPublisherId,_tmpTitle,_tmpExcerpt,_tmpContent,_tmpDate,_tmpModified,_tmpLink,_tmpFeaturedMedia,_tmpFeatureCaption,_tmpPublisher);
            }
            _item = new Bookmark(_tmpBookmarkId,_tmpPost);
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

  @Override
  public Object findById(final long id, j.n.d_2<? super Bookmark> continuation) {
    final String _sql = "SELECT * FROM bookmarks WHERE id=?";
    final w _statement = w.g(_sql, 1);
    int _argIndex = 1;
    _statement.R(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d.y.f_2.a(database, false, _cancellationSignal, new Callable<Bookmark>() {
      @Override
      public Bookmark call() throws Exception {
        final Cursor _cursor = d.y.e0.b.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfBookmarkId = d.w.m_2.l(_cursor, "bookmarkId");
          final int _cursorIndexOfId = d.w.m_2.l(_cursor, "id");
          final int _cursorIndexOfPublisherId = d.w.m_2.l(_cursor, "publisherId");
          final int _cursorIndexOfTitle = d.w.m_2.l(_cursor, "title");
          final int _cursorIndexOfExcerpt = d.w.m_2.l(_cursor, "excerpt");
          final int _cursorIndexOfContent = d.w.m_2.l(_cursor, "content");
          final int _cursorIndexOfDate = d.w.m_2.l(_cursor, "date");
          final int _cursorIndexOfModified = d.w.m_2.l(_cursor, "modified");
          final int _cursorIndexOfLink = d.w.m_2.l(_cursor, "link");
          final int _cursorIndexOfFeaturedMedia = d.w.m_2.l(_cursor, "featuredMedia");
          final int _cursorIndexOfFeatureCaption = d.w.m_2.l(_cursor, "featureCaption");
          final int _cursorIndexOfPublisherId1 = d.w.m_2.l(_cursor, "pub_publisherId");
          final int _cursorIndexOfName = d.w.m_2.l(_cursor, "pub_name");
          final int _cursorIndexOfUrl = d.w.m_2.l(_cursor, "pub_url");
          final int _cursorIndexOfLogo = d.w.m_2.l(_cursor, "pub_logo");
          final Bookmark _result;
          if(_cursor.moveToFirst()) {
            final long _tmpBookmarkId;
            _tmpBookmarkId = _cursor.getLong(_cursorIndexOfBookmarkId);
            final Post _tmpPost;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfExcerpt) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfFeaturedMedia) && _cursor.isNull(_cursorIndexOfFeatureCaption) && _cursor.isNull(_cursorIndexOfPublisherId1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLogo)) {
              _tmpPost = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPublisherId;
              _tmpPublisherId = _cursor.getInt(_cursorIndexOfPublisherId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpExcerpt;
              if (_cursor.isNull(_cursorIndexOfExcerpt)) {
                _tmpExcerpt = null;
              } else {
                _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDate);
              }
              final Date _tmpDate;
              _tmpDate = dateConverter.toDate(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfModified)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
              }
              final Date _tmpModified;
              _tmpModified = dateConverter.toDate(_tmp_1);
              final String _tmpLink;
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null;
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
              }
              final String _tmpFeaturedMedia;
              if (_cursor.isNull(_cursorIndexOfFeaturedMedia)) {
                _tmpFeaturedMedia = null;
              } else {
                _tmpFeaturedMedia = _cursor.getString(_cursorIndexOfFeaturedMedia);
              }
              final String _tmpFeatureCaption;
              if (_cursor.isNull(_cursorIndexOfFeatureCaption)) {
                _tmpFeatureCaption = null;
              } else {
                _tmpFeatureCaption = _cursor.getString(_cursorIndexOfFeatureCaption);
              }
              final Publisher _tmpPublisher;
              if (_cursor.isNull(_cursorIndexOfPublisherId1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLogo)) {
                _tmpPublisher = null;
              } else {
                final int _tmpPublisherId1;
                _tmpPublisherId1 = _cursor.getInt(_cursorIndexOfPublisherId1);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpLogo;
                if (_cursor.isNull(_cursorIndexOfLogo)) {
                  _tmpLogo = null;
                } else {
                  _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                }
                _tmpPublisher = new Publisher(_tmpPublisherId1,_tmpName,_tmpUrl,_tmpLogo);
              }
              _tmpPost = new Post(_tmpId,_tmpPublisherId,_tmpTitle,_tmpExcerpt,_tmpContent,_tmpDate,_tmpModified,_tmpLink,_tmpFeaturedMedia,_tmpFeatureCaption,_tmpPublisher);
            }
            _result = new Bookmark(_tmpBookmarkId,_tmpPost);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.r();
        }
      }
    }, continuation);
  }

  @Override
  public o1<Integer, Bookmark> getBookmarksPagingSource() {
    final String _sql = "SELECT * FROM bookmarks ORDER BY date DESC";
    final w _statement = w.g(_sql, 0);
    final d.a.s.b<Integer, Bookmark> _factory = new d.a.s.b<Integer, Bookmark>() {
      @Override
      public d.a.s a() {
        return new BookmarkDataSource(BookmarkDaoImpl.this,database,_statement,false,false,"bookmarks");
      }
    };
    return new d.a.d0<>(k.a.p0.b_4, _factory.a());
  }
}
