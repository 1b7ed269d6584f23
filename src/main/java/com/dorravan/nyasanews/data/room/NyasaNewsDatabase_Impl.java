/*
 * Room database implementation for the news cache. At schema version 1 it creates eleven tables,
 * and it drops or clears all of them through the shared TABLES list. createOpenHelper wires a
 * RoomOpenHelper delegate that builds the schema, runs registered callbacks on create, open and
 * destructive migration, and starts invalidation tracking once the database is open. Because the
 * invalidation tracker, drop and clear all read TABLES, a table added to the schema needs a TABLES
 * entry as well. Each DAO getter creates its DAO lazily, once per database instance.
 */
package com.dorravan.nyasanews.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.BookmarkDao;
import app.data.dao.BookmarkDaoImpl;
import app.data.dao.CategoryDao;
import app.data.dao.CategoryDaoImpl;
import app.data.dao.CategoryPostDao;
import app.data.dao.CategoryPostDaoImpl;
import app.data.dao.PopularPostDao;
import app.data.dao.PopularPostDaoImpl;
import app.data.dao.PostDao;
import app.data.dao.PostDaoImpl;
import app.data.dao.PublisherDao;
import app.data.dao.PublisherDaoImpl;
import app.data.dao.RemoteKeyDao;
import app.data.dao.RemoteKeyDaoImpl;
import app.data.dao.TransactionDao;
import app.data.dao.TransactionDaoImpl;
import app.data.dao.UserPublisherDao;
import app.data.dao.UserPublisherDaoImpl;

import java.util.HashMap;
import java.util.Set;

public final class NyasaNewsDatabase_Impl extends NyasaNewsDatabase {
  /**
   * Shared by posts, category_posts, popular_posts and bookmarks, so a change here alters all four
   * schemas. The pub_-prefixed columns keep publisher fields in the same row as the post.
   */
  private static final String POST_COLUMNS = "`id` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `title` TEXT, `excerpt` TEXT, `content` TEXT, `date` INTEGER, `modified` INTEGER, `link` TEXT, `featuredMedia` TEXT, `featureCaption` TEXT, `pub_publisherId` INTEGER, `pub_name` TEXT, `pub_url` TEXT, `pub_logo` TEXT";

  /**
   * Drives dropAllTables, clearAllTables and the invalidation tracker; it lists the same eleven
   * tables created in createAllTables.
   */
  private static final String[] TABLES = {"posts", "post_category", "post_tags", "categories", "category_posts", "popular_posts", "bookmarks", "db_transactions", "publishers", "user_publishers", "remote_keys"};

  /**
   * The DAO fields are volatile so the unlocked first check in each getter sees a fully built
   * instance.
   */
  private volatile BookmarkDao _bookmarkDao;

  private volatile CategoryDao _categoryDao;

  private volatile CategoryPostDao _categoryPostDao;

  private volatile PopularPostDao _popularPostDao;

  private volatile PostDao _postDao;

  private volatile PublisherDao _publisherDao;

  private volatile UserPublisherDao _userPublisherDao;

  private volatile TransactionDao _transactionDao;

  private volatile RemoteKeyDao _remoteKeyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version. The first string after the delegate matches the
    // identity hash written to the master table below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (" + POST_COLUMNS + ", PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_category` (`postId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, PRIMARY KEY(`postId`, `categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_tags` (`postId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`postId`, `tagId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT, PRIMARY KEY(`categoryId`))");
        // The autoincrement surrogate key means post id is not unique here, so the same post can
        // be stored more than once; bookmarks below works the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_posts` (`categoryPostId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + POST_COLUMNS + ")");
        // post_id is the key, separate from the shared id column, so one row exists per post_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `popular_posts` (`post_id` INTEGER NOT NULL, `visits` INTEGER NOT NULL, " + POST_COLUMNS + ", PRIMARY KEY(`post_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + POST_COLUMNS + ")");
        // Keyed by model name, so there is at most one row per model.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_transactions` (`model` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`model`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `publishers` (`publisherId` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `logo` TEXT, PRIMARY KEY(`publisherId`))");
        // publisher_id has no uniqueness constraint; uniqueness applies only to user_publisher_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_publishers` (`user_publisher_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publisher_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`postId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`postId`))");
        // Creates Room's master table and records the identity hash that the open helper compares
        // on later opens.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery("a6c1e3f0d2b94c7e8f5a1b2c3d4e5f60"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Every table in TABLES is dropped before callbacks hear about the destructive migration.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks is null when no callbacks were registered, so each notification loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before invalidation tracking starts and before callbacks
        // run, so both see it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "a6c1e3f0d2b94c7e8f5a1b2c3d4e5f60", "0e1c5a7f3b9d2c4e6a8b0d1f2e3c4b5a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean there are no shadow tables or views; only the TABLES names are tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All tables are emptied inside one transaction, so a failure leaves every table as it was.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run after the transaction ends to reclaim space. VACUUM
      // cannot run inside a transaction, so it is skipped when this call is nested in an outer
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Double-checked locking, repeated in every DAO getter below: the first check skips the lock
    // once the DAO exists.
    if (_bookmarkDao == null) {
      synchronized (this) {
        // The second check, inside the lock, stops two threads that both passed the first check
        // from creating separate instances.
        if (_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDaoImpl(this);
        }
      }
    }
    return _bookmarkDao;
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao == null) {
      synchronized (this) {
        if (_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
      }
    }
    return _categoryDao;
  }

  @Override
  public CategoryPostDao categoryPostDao() {
    if (_categoryPostDao == null) {
      synchronized (this) {
        if (_categoryPostDao == null) {
          _categoryPostDao = new CategoryPostDaoImpl(this);
        }
      }
    }
    return _categoryPostDao;
  }

  @Override
  public PopularPostDao popularPostDao() {
    if (_popularPostDao == null) {
      synchronized (this) {
        if (_popularPostDao == null) {
          _popularPostDao = new PopularPostDaoImpl(this);
        }
      }
    }
    return _popularPostDao;
  }

  @Override
  public PostDao postDao() {
    if (_postDao == null) {
      synchronized (this) {
        if (_postDao == null) {
          _postDao = new PostDaoImpl(this);
        }
      }
    }
    return _postDao;
  }

  @Override
  public PublisherDao publisherDao() {
    if (_publisherDao == null) {
      synchronized (this) {
        if (_publisherDao == null) {
          _publisherDao = new PublisherDaoImpl(this);
        }
      }
    }
    return _publisherDao;
  }

  @Override
  public UserPublisherDao userPublisherDao() {
    if (_userPublisherDao == null) {
      synchronized (this) {
        if (_userPublisherDao == null) {
          // One UserPublisherDaoImpl per database means its insert adapter and delete statement
          // are built once.
          _userPublisherDao = new UserPublisherDaoImpl(this);
        }
      }
    }
    return _userPublisherDao;
  }

  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao == null) {
      synchronized (this) {
        if (_transactionDao == null) {
          _transactionDao = new TransactionDaoImpl(this);
        }
      }
    }
    return _transactionDao;
  }

  @Override
  public RemoteKeyDao remoteKeyDao() {
    if (_remoteKeyDao == null) {
      synchronized (this) {
        if (_remoteKeyDao == null) {
          _remoteKeyDao = new RemoteKeyDaoImpl(this);
        }
      }
    }
    return _remoteKeyDao;
  }
}
