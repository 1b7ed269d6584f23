/*
 * Reads and writes posts, with their post–category and post–tag links, through a RoomDatabase on
 * behalf of the abstract PostDao. Each suspend-style method takes a Continuation and hands a
 * Callable to CoroutinesRoom.execute. Reads open a cursor, map each row to a Post whose Publisher
 * is rebuilt from the pub_ columns, then close the cursor and release the pooled query. Writes
 * wrap an insertion adapter or the shared delete statement in beginTransaction,
 * setTransactionSuccessful and endTransaction. One DateConverter turns Date values into Long
 * column values on write and back on read, and PostsDataSource reaches that same instance through
 * PostsQueryFactory, which is also how paged reads flow from getPostsByPublisherIds into a
 * LegacyPagingSource.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.paging.LegacyPagingSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateConverter;
import app.data.model.PostCategoryCrossRef;
import app.data.model.PostTag;

import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.data.models.Publisher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Dispatchers;

/**
 * Concrete PostDao whose methods return Object and deliver their result through the passed
 * Continuation, the form Kotlin suspend functions take when seen from Java.
 */
public final class PostDaoImpl extends PostDao {
    /**
     * Target of every query, transaction and statement in this class; PostsQueryFactory also reads
     * it to hand to each new PostsDataSource.
     */
    public final RoomDatabase database;

    /**
     * Writes Post rows, including the flattened Publisher, with INSERT OR REPLACE, so a row that
     * conflicts on a unique key is replaced by the new one rather than failing the batch.
     */
    public final EntityInsertionAdapter<Post> postInsertionAdapter;

    /**
     * Writes post–category link rows; a row that conflicts on a unique key replaces the existing
     * one.
     */
    public final EntityInsertionAdapter<PostCategoryCrossRef> postCategoryInsertionAdapter;

    /**
     * Writes post–tag link rows with INSERT OR IGNORE, so a conflicting pair is skipped and the
     * existing row kept, unlike the two adapters above.
     */
    public final EntityInsertionAdapter<PostTag> postTagInsertionAdapter;

    /**
     * One compiled DELETE reused across calls; deleteAllPosts acquires it and must release it
     * after use so the next call can take it again.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Converts between Date fields and the Long values stored in the date and modified columns;
     * the same instance serves binding and row mapping here and, via factory.postDao,
     * PostsDataSource, so dates round-trip the same way on every path.
     */
    public final DateConverter dateConverter = new DateConverter();

    /**
     * Builds the three insertion adapters and the delete statement once, each tied to __db; the
     * write methods below run them inside their own transactions.
     */
    public PostDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.postInsertionAdapter = new EntityInsertionAdapter<Post>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Post entity) {
                // id and publisherId are bound directly with no null branch, so these two columns
                // always receive a number.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getPublisherId());
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getExcerpt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getExcerpt());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getContent());
                }
                final Long _tmp;
                // A Date is stored as the Long from toTimestamp; when that call returns null the
                // column is stored as NULL.
                _tmp = dateConverter.toTimestamp(entity.getDate());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = dateConverter.toTimestamp(entity.getModified());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                if (entity.getLink() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLink());
                }
                if (entity.getFeaturedMedia() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getFeaturedMedia());
                }
                if (entity.getFeatureCaption() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getFeatureCaption());
                }
                // The nested Publisher is flattened into pub_ columns 11 to 14; the readers
                // rebuild it only when at least one of those columns is non-NULL.
                final Publisher _tmp_2;
                _tmp_2 = entity.getPublisher();
                // With a Publisher present, pub_publisherId is always bound as a number, so such a
                // row always reads back with a non-null Publisher even if name, url and logo are
                // all null.
                if (_tmp_2 != null) {
                    statement.bindLong(11, _tmp_2.getPublisherId());
                    if (_tmp_2.getName() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmp_2.getName());
                    }
                    if (_tmp_2.getUrl() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmp_2.getUrl());
                    }
                    if (_tmp_2.getLogo() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmp_2.getLogo());
                    }
                } else {
                    // A missing Publisher writes NULL into all four pub_ columns, which is exactly
                    // the case the readers turn back into a null Publisher.
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `posts` (`id`,`publisherId`,`title`,`excerpt`,`content`,`date`,`modified`,`link`,`featuredMedia`,`featureCaption`,`pub_publisherId`,`pub_name`,`pub_url`,`pub_logo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.postCategoryInsertionAdapter = new EntityInsertionAdapter<PostCategoryCrossRef>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, PostCategoryCrossRef entity) {
                // The public postId and categoryId fields are bound as longs at positions 1 and 2,
                // matching the column list in createQuery.
                statement.bindLong(1, entity.postId);
                statement.bindLong(2, entity.categoryId);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `post_category` (`postId`,`categoryId`) VALUES (?,?)";
            }
        };
        this.postTagInsertionAdapter = new EntityInsertionAdapter<PostTag>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, PostTag entity) {
                statement.bindLong(1, entity.postId);
                statement.bindLong(2, entity.tagId);
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `post_tags` (`postId`,`tagId`) VALUES (?,?)";
            }
        };
        // Unused flag, created and discarded
        new AtomicBoolean(false);
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The statement names only the posts table, so link rows in post_category and
                // post_tags are not removed by it.
                return "DELETE FROM posts";
            }
        };
    }

    /**
     * Returns the post with the latest date, or null when the table is empty. SQLite orders NULL
     * below every value, so under DESC a post without a date comes last and is chosen only if no
     * post has a date.
     */
    @Override
    public Object getFirstPost(Continuation<? super Post> $completion) {
        final String _sql = "SELECT * FROM posts ORDER BY posts.date DESC LIMIT 1";
        // Takes a pooled query with zero arguments; it has to be released exactly once, which the
        // finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passed to CoroutinesRoom.execute so the running query can be cancelled when the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false argument runs the read outside a transaction; a single SELECT needs none.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Post>() {
            @Override
            public Post call() throws Exception {
                // The false argument returns the cursor as is rather than a copy; it is read
                // completely before being closed below.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, and a missing column
                    // throws instead of reading the wrong data, so schema renames surface here.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfFeaturedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredMedia");
                    final int _cursorIndexOfFeatureCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "featureCaption");
                    final int _cursorIndexOfPublisherPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_publisherId");
                    final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_name");
                    final int _cursorIndexOfPublisherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_url");
                    final int _cursorIndexOfPublisherLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_logo");
                    final Post _result;
                    // moveToFirst returns false for an empty result, which leads to the null
                    // result below; only the first row is read, matching LIMIT 1.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpPublisherId;
                        // publisherId is read with getInt, so the Post holds it as an int while
                        // the writer binds it with bindLong.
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
                        // getLong returns a primitive and cannot express NULL, so the isNull check
                        // is what keeps a missing date as a null Long for the converter.
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate);
                        }
                        final Date _tmpDate;
                        _tmpDate = dateConverter.fromTimestamp(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfModified)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
                        }
                        final Date _tmpModified;
                        _tmpModified = dateConverter.fromTimestamp(_tmp_1);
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
                        // A Publisher is built when at least one pub_ column is non-NULL; a row
                        // with only pub_name set still yields a Publisher, with null url and logo.
                        if (_cursor.isNull(_cursorIndexOfPublisherPublisherId) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfPublisherUrl) && _cursor.isNull(_cursorIndexOfPublisherLogo)) {
                            _tmpPublisher = null;
                        } else {
                            final int _tmpPublisherPublisherId;
                            // The value goes into a primitive int, so it is read without an isNull
                            // check.
                            _tmpPublisherPublisherId = _cursor.getInt(_cursorIndexOfPublisherPublisherId);
                            final String _tmpPublisherName;
                            if (_cursor.isNull(_cursorIndexOfPublisherName)) {
                                _tmpPublisherName = null;
                            } else {
                                _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                            }
                            final String _tmpPublisherUrl;
                            if (_cursor.isNull(_cursorIndexOfPublisherUrl)) {
                                _tmpPublisherUrl = null;
                            } else {
                                _tmpPublisherUrl = _cursor.getString(_cursorIndexOfPublisherUrl);
                            }
                            final String _tmpPublisherLogo;
                            if (_cursor.isNull(_cursorIndexOfPublisherLogo)) {
                                _tmpPublisherLogo = null;
                            } else {
                                _tmpPublisherLogo = _cursor.getString(_cursorIndexOfPublisherLogo);
                            }
                            _tmpPublisher = new Publisher(_tmpPublisherPublisherId, _tmpPublisherName, _tmpPublisherUrl, _tmpPublisherLogo);
                        }
                        // Arguments follow the Post constructor's parameter order, which must stay
                        // in step with the column reads above.
                        _result = new Post(_tmpId, _tmpPublisherId, _tmpTitle, _tmpExcerpt, _tmpContent, _tmpDate, _tmpModified, _tmpLink, _tmpFeaturedMedia, _tmpFeatureCaption, _tmpPublisher);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Builds a paged source of posts whose publisherId is in the given list, newest first. The SQL
     * text and bound values are fixed here, so a different list needs a new call.
     */
    @Override
    public PagingSource<Integer, Post> getPostsByPublisherIds(List<Integer> publisherIds) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM posts WHERE publisherId IN (");
        final int _inputSize = publisherIds.size();
        // One ? is appended per element; for [3, 7] the SQL becomes SELECT * FROM posts WHERE
        // publisherId IN (?,?) ORDER BY date DESC, with 3 bound at index 1 and 7 at index 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY date DESC");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the list size, since the query has no other placeholders.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : publisherIds) {
            // A null element is bound as NULL, which matches no row because publisherId = NULL is
            // never true in SQL.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The factory keeps this DAO and the bound query; PostsDataSource runs that query a page
        // at a time and maps its rows in convertRows.
        DataSource.Factory<Integer, Post> factory = new PostsQueryFactory(this, _statement);

        // LegacyPagingSource adapts the DataSource to the PagingSource API and runs its loads on
        // the IO dispatcher; create() is called once here, so this PagingSource wraps a single
        // data source.
        return new LegacyPagingSource<>(Dispatchers.getIO(),factory.create());

    }

    /**
     * Looks up one post by id and returns it, or null when no row has that id; the row mapping
     * matches getFirstPost.
     */
    @Override
    public Object getPostById(long id, Continuation<? super Post> $completion) {
        final String _sql = "SELECT * FROM posts WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id goes to placeholder 1, the only argument declared in acquire.
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Post>() {
            @Override
            public Post call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfFeaturedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredMedia");
                    final int _cursorIndexOfFeatureCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "featureCaption");
                    final int _cursorIndexOfPublisherPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_publisherId");
                    final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_name");
                    final int _cursorIndexOfPublisherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_url");
                    final int _cursorIndexOfPublisherLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_logo");
                    final Post _result;
                    // Only the first matching row is read; any further rows with the same id would
                    // be ignored.
                    if (_cursor.moveToFirst()) {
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
                        _tmpDate = dateConverter.fromTimestamp(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfModified)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
                        }
                        final Date _tmpModified;
                        _tmpModified = dateConverter.fromTimestamp(_tmp_1);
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
                        if (_cursor.isNull(_cursorIndexOfPublisherPublisherId) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfPublisherUrl) && _cursor.isNull(_cursorIndexOfPublisherLogo)) {
                            _tmpPublisher = null;
                        } else {
                            final int _tmpPublisherPublisherId;
                            _tmpPublisherPublisherId = _cursor.getInt(_cursorIndexOfPublisherPublisherId);
                            final String _tmpPublisherName;
                            if (_cursor.isNull(_cursorIndexOfPublisherName)) {
                                _tmpPublisherName = null;
                            } else {
                                _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                            }
                            final String _tmpPublisherUrl;
                            if (_cursor.isNull(_cursorIndexOfPublisherUrl)) {
                                _tmpPublisherUrl = null;
                            } else {
                                _tmpPublisherUrl = _cursor.getString(_cursorIndexOfPublisherUrl);
                            }
                            final String _tmpPublisherLogo;
                            if (_cursor.isNull(_cursorIndexOfPublisherLogo)) {
                                _tmpPublisherLogo = null;
                            } else {
                                _tmpPublisherLogo = _cursor.getString(_cursorIndexOfPublisherLogo);
                            }
                            _tmpPublisher = new Publisher(_tmpPublisherPublisherId, _tmpPublisherName, _tmpPublisherUrl, _tmpPublisherLogo);
                        }
                        _result = new Post(_tmpId, _tmpPublisherId, _tmpTitle, _tmpExcerpt, _tmpContent, _tmpDate, _tmpModified, _tmpLink, _tmpFeaturedMedia, _tmpFeatureCaption, _tmpPublisher);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing and releasing here covers the found, not-found and exception paths
                    // alike.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns every post_tags row for the post as PostTag objects; with no rows the result is an
     * empty list, not null.
     */
    @Override
    public Object getTagRefsForPost(long postId, Continuation<? super List<PostTag>> $completion) {
        final String _sql = "SELECT * FROM post_tags WHERE postId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, postId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PostTag>>() {
            @Override
            public List<PostTag> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
                    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
                    // The list is presized to the cursor's row count, so it does not grow while
                    // filling.
                    final List<PostTag> _result = new ArrayList<PostTag>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and the loop body never runs for an empty result.
                    while (_cursor.moveToNext()) {
                        final PostTag _item;
                        final long _tmpPostId;
                        _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
                        final long _tmpTagId;
                        _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                        // Both ids are read as longs with no null checks.
                        _item = new PostTag(_tmpPostId, _tmpTagId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns up to max posts of one publisher, newest first, leaving out the post with id
     * fromPostId; for (5, 42, 3) it gives at most three posts of publisher 5 other than post 42,
     * or an empty list when none match.
     */
    @Override
    public Object getPostsForCategory(int publisherId, long fromPostId, int max, Continuation<? super List<Post>> $completion) {
        // SQLite treats a negative LIMIT as no limit, so max = -1 would return all of the
        // publisher's other posts.
        final String _sql = "SELECT * FROM posts WHERE publisherId= ? AND id <> ? ORDER BY date DESC LIMIT ?  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Placeholders are numbered in the order they appear in the SQL: publisherId at 1, the
        // excluded id at 2, the limit at 3.
        _statement.bindLong(_argIndex, publisherId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, fromPostId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, max);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Post>>() {
            @Override
            public List<Post> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfFeaturedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredMedia");
                    final int _cursorIndexOfFeatureCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "featureCaption");
                    final int _cursorIndexOfPublisherPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_publisherId");
                    final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_name");
                    final int _cursorIndexOfPublisherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_url");
                    final int _cursorIndexOfPublisherLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_logo");
                    // Presized from the row count; an empty cursor leaves it empty.
                    final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Post _item;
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
                        _tmpDate = dateConverter.fromTimestamp(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfModified)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
                        }
                        final Date _tmpModified;
                        _tmpModified = dateConverter.fromTimestamp(_tmp_1);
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
                        if (_cursor.isNull(_cursorIndexOfPublisherPublisherId) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfPublisherUrl) && _cursor.isNull(_cursorIndexOfPublisherLogo)) {
                            _tmpPublisher = null;
                        } else {
                            final int _tmpPublisherPublisherId;
                            _tmpPublisherPublisherId = _cursor.getInt(_cursorIndexOfPublisherPublisherId);
                            final String _tmpPublisherName;
                            if (_cursor.isNull(_cursorIndexOfPublisherName)) {
                                _tmpPublisherName = null;
                            } else {
                                _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                            }
                            final String _tmpPublisherUrl;
                            if (_cursor.isNull(_cursorIndexOfPublisherUrl)) {
                                _tmpPublisherUrl = null;
                            } else {
                                _tmpPublisherUrl = _cursor.getString(_cursorIndexOfPublisherUrl);
                            }
                            final String _tmpPublisherLogo;
                            if (_cursor.isNull(_cursorIndexOfPublisherLogo)) {
                                _tmpPublisherLogo = null;
                            } else {
                                _tmpPublisherLogo = _cursor.getString(_cursorIndexOfPublisherLogo);
                            }
                            _tmpPublisher = new Publisher(_tmpPublisherPublisherId, _tmpPublisherName, _tmpPublisherUrl, _tmpPublisherLogo);
                        }
                        _item = new Post(_tmpId, _tmpPublisherId, _tmpTitle, _tmpExcerpt, _tmpContent, _tmpDate, _tmpModified, _tmpLink, _tmpFeaturedMedia, _tmpFeatureCaption, _tmpPublisher);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Inserts the post–category links in one transaction; the true flag marks the block as
     * transactional for CoroutinesRoom.execute, and the explicit begin and end around the insert
     * make the batch all-or-nothing.
     */
    @Override
    public Object insertCategoryRefs(List<PostCategoryCrossRef> refs,
                                     Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back every row of the batch already written.
                database.beginTransaction();
                try {
                    postCategoryInsertionAdapter.insert(refs);
                    // Must come after the insert and before endTransaction, because endTransaction
                    // commits only when this was called.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes all rows of posts in one transaction and completes with Unit.
     */
    @Override
    public Object deleteAllPosts(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction begins and released only
                // after it ends, so it is held for the whole write and then handed back for the
                // next call.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The returned count of removed rows is not used.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Inserts post–tag links in one transaction; pairs that conflict with an existing row are
     * skipped by the adapter's OR IGNORE, so repeating a call with the same list leaves those rows
     * as they were.
     */
    @Override
    public Object insertTagRefs(List<PostTag> postTagCrossRef, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    postTagInsertionAdapter.insert(postTagCrossRef);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts or replaces the given posts in one transaction; if any row fails, none of the batch
     * is kept.
     */
    @Override
    public Object insertPosts(List<Post> posts, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    postInsertionAdapter.insert(posts);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs PostDao's own savePostsWithCategories inside RoomDatabaseKt.withTransaction, so the DAO
     * writes it makes share one transaction and an exception thrown from it rolls them all back.
     */
    @Override
    public Object savePostsWithCategories(final List<Post> posts,
                                          Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> p1) {
                // p1 is the continuation supplied by withTransaction, not the caller's
                // $completion, so the inner work finishes inside the transaction block before
                // $completion is resumed.
                return PostDaoImpl.super.savePostsWithCategories(posts, p1);
            }
        }, $completion);
    }

    /**
     * Creates PostsDataSource instances that all run the same prebound query; each create() call
     * returns a new data source over it.
     */
    static class PostsQueryFactory extends DataSource.Factory<Integer, Post> {
        /**
         * Gives each data source access to the database and to this DAO's dateConverter.
         */
        final PostDaoImpl postDao;

        /**
         * Already carries the bound publisher ids, so every data source built from it selects the
         * same set of posts.
         */
        final RoomSQLiteQuery sqLiteQuery;

        PostsQueryFactory(PostDaoImpl postDao, RoomSQLiteQuery sqLiteQuery) {
            this.postDao = postDao;
            this.sqLiteQuery = sqLiteQuery;
        }

        @Override
        public DataSource<Integer, Post> create() {
            // inTransaction and registerObserver are both false, so the data source does not watch
            // the posts table for changes by itself; "posts" is the one table name it is tied to.
            return new PostsDataSource(PostsQueryFactory.this, postDao.database, sqLiteQuery, false, false, "posts");

        }
    }
}
