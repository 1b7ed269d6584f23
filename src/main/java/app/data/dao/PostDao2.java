package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.converter.DateConverter;
import app.data.model.PostCategoryCrossRef;
import app.data.model.PostTag;

import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.data.models.Publisher;

import d.a.o1;
import d.y.w;
import d.y.z;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import k.a.p0;

public final class PostDao2 extends PostDao {
    public final d.y.o database;

    public final d.y.j_2<Post> postInsertionAdapter;

    public final d.y.j_2<PostCategoryCrossRef> postCategoryInsertionAdapter;

    public final d.y.j_2<PostTag> postTagInsertionAdapter;

    public final z deleteAllStatement;

    public final DateConverter dateConverter = new DateConverter();

    public PostDao2(final d.y.o __db) {
        this.database = __db;
        this.postInsertionAdapter = new d.y.j_2<Post>(__db) {
            @Override
            public void e(d.a0.a.f_2 statement, Post entity) {
                statement.R(1, entity.getId());
                statement.R(2, entity.getPublisherId());
                if (entity.getTitle() == null) {
                    statement.x(3);
                } else {
                    statement.o(3, entity.getTitle());
                }
                if (entity.getExcerpt() == null) {
                    statement.x(4);
                } else {
                    statement.o(4, entity.getExcerpt());
                }
                if (entity.getContent() == null) {
                    statement.x(5);
                } else {
                    statement.o(5, entity.getContent());
                }
                final Long _tmp;
                _tmp = dateConverter.toTimestamp(entity.getDate());
                if (_tmp == null) {
                    statement.x(6);
                } else {
                    statement.R(6, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = dateConverter.toTimestamp(entity.getModified());
                if (_tmp_1 == null) {
                    statement.x(7);
                } else {
                    statement.R(7, _tmp_1);
                }
                if (entity.getLink() == null) {
                    statement.x(8);
                } else {
                    statement.o(8, entity.getLink());
                }
                if (entity.getFeaturedMedia() == null) {
                    statement.x(9);
                } else {
                    statement.o(9, entity.getFeaturedMedia());
                }
                if (entity.getFeatureCaption() == null) {
                    statement.x(10);
                } else {
                    statement.o(10, entity.getFeatureCaption());
                }
                final Publisher _tmp_2;
                _tmp_2 = entity.getPublisher();
                if (_tmp_2 != null) {
                    statement.R(11, _tmp_2.getPublisherId());
                    if (_tmp_2.getName() == null) {
                        statement.x(12);
                    } else {
                        statement.o(12, _tmp_2.getName());
                    }
                    if (_tmp_2.getUrl() == null) {
                        statement.x(13);
                    } else {
                        statement.o(13, _tmp_2.getUrl());
                    }
                    if (_tmp_2.getLogo() == null) {
                        statement.x(14);
                    } else {
                        statement.o(14, _tmp_2.getLogo());
                    }
                } else {
                    statement.x(11);
                    statement.x(12);
                    statement.x(13);
                    statement.x(14);
                }
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `posts` (`id`,`publisherId`,`title`,`excerpt`,`content`,`date`,`modified`,`link`,`featuredMedia`,`featureCaption`,`pub_publisherId`,`pub_name`,`pub_url`,`pub_logo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.postCategoryInsertionAdapter = new d.y.j_2<PostCategoryCrossRef>(__db) {
            @Override
            public void e(d.a0.a.f_2 statement, PostCategoryCrossRef entity) {
                statement.R(1, entity.postId);
                statement.R(2, entity.categoryId);
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `post_category` (`postId`,`categoryId`) VALUES (?,?)";
            }
        };
        this.postTagInsertionAdapter = new d.y.j_2<PostTag>(__db) {
            @Override
            public void e(d.a0.a.f_2 statement, PostTag entity) {
                statement.R(1, entity.postId);
                statement.R(2, entity.tagId);
            }

            @Override
            public String c() {
                return "INSERT OR IGNORE INTO `post_tags` (`postId`,`tagId`) VALUES (?,?)";
            }
        };
        // Unused flag, created and discarded
        new AtomicBoolean(false);
        this.deleteAllStatement = new z(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM posts";
                return _query;
            }
        };
    }

    @Override
    public Object getFirstPost(j.n.d_2<? super Post> $completion) {
        final String _sql = "SELECT * FROM posts ORDER BY posts.date DESC LIMIT 1";
        final w _statement = w.g(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return d.y.f_2.a(database, false, _cancellationSignal, new Callable<Post>() {
            @Override
            public Post call() throws Exception {
                final Cursor _cursor = d.y.e0.b.b(database, _statement, false, null);
                try {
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
                    final int _cursorIndexOfPublisherPublisherId = d.w.m_2.l(_cursor, "pub_publisherId");
                    final int _cursorIndexOfPublisherName = d.w.m_2.l(_cursor, "pub_name");
                    final int _cursorIndexOfPublisherUrl = d.w.m_2.l(_cursor, "pub_url");
                    final int _cursorIndexOfPublisherLogo = d.w.m_2.l(_cursor, "pub_logo");
                    final Post _result;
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
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public o1<Integer, Post> getPostsPagingSource(List<Integer> postTypes) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM posts WHERE publisherId IN (");
        final int _inputSize = postTypes.size();
        d.y.e0.c.a(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY date DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final w _statement = w.g(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : postTypes) {
            if (_item == null) {
                _statement.x(_argIndex);
            } else {
                _statement.R(_argIndex, _item);
            }
            _argIndex++;
        }
        d.a.s.b<Integer, Post> factory = new PostsQueryFactory(this, _statement);

        return new d.a.d0(p0.b_4,factory.a());

    }

    @Override
    public Object getPostById(long id, j.n.d_2<? super Post> $completion) {
        final String _sql = "SELECT * FROM posts WHERE id=?";
        final w _statement = w.g(_sql, 1);
        int _argIndex = 1;
        _statement.R(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return d.y.f_2.a(database, false, _cancellationSignal, new Callable<Post>() {
            @Override
            public Post call() throws Exception {
                final Cursor _cursor = d.y.e0.b.b(database, _statement, false, null);
                try {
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
                    final int _cursorIndexOfPublisherPublisherId = d.w.m_2.l(_cursor, "pub_publisherId");
                    final int _cursorIndexOfPublisherName = d.w.m_2.l(_cursor, "pub_name");
                    final int _cursorIndexOfPublisherUrl = d.w.m_2.l(_cursor, "pub_url");
                    final int _cursorIndexOfPublisherLogo = d.w.m_2.l(_cursor, "pub_logo");
                    final Post _result;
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
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object getTagRefsForPost(long postId, j.n.d_2<? super List<PostTag>> $completion) {
        final String _sql = "SELECT * FROM post_tags WHERE postId = ?";
        final w _statement = w.g(_sql, 1);
        int _argIndex = 1;
        _statement.R(_argIndex, postId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return d.y.f_2.a(database, false, _cancellationSignal, new Callable<List<PostTag>>() {
            @Override
            public List<PostTag> call() throws Exception {
                final Cursor _cursor = d.y.e0.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfPostId = d.w.m_2.l(_cursor, "postId");
                    final int _cursorIndexOfTagId = d.w.m_2.l(_cursor, "tagId");
                    final List<PostTag> _result = new ArrayList<PostTag>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PostTag _item;
                        final long _tmpPostId;
                        _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
                        final long _tmpTagId;
                        _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                        _item = new PostTag(_tmpPostId, _tmpTagId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object getPostsForCategory(int publisherId, long fromPostId, int max, j.n.d_2<? super List<Post>> $completion) {
        final String _sql = "SELECT * FROM posts WHERE publisherId= ? AND id <> ? ORDER BY date DESC LIMIT ?  ";
        final w _statement = w.g(_sql, 3);
        int _argIndex = 1;
        _statement.R(_argIndex, publisherId);
        _argIndex = 2;
        _statement.R(_argIndex, fromPostId);
        _argIndex = 3;
        _statement.R(_argIndex, max);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return d.y.f_2.a(database, false, _cancellationSignal, new Callable<List<Post>>() {
            @Override
            public List<Post> call() throws Exception {
                final Cursor _cursor = d.y.e0.b.b(database, _statement, false, null);
                try {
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
                    final int _cursorIndexOfPublisherPublisherId = d.w.m_2.l(_cursor, "pub_publisherId");
                    final int _cursorIndexOfPublisherName = d.w.m_2.l(_cursor, "pub_name");
                    final int _cursorIndexOfPublisherUrl = d.w.m_2.l(_cursor, "pub_url");
                    final int _cursorIndexOfPublisherLogo = d.w.m_2.l(_cursor, "pub_logo");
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
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertCategoryRefs(List<PostCategoryCrossRef> postTypes,
                                     j.n.d_2<? super j.k_2> $completion) {
        return d.y.f_2.b(database, true, new Callable<j.k_2>() {
            @Override
            public j.k_2 call() throws Exception {
                database.a();
                database.i();
                try {
                    postCategoryInsertionAdapter.f(postTypes);
                    database.n();
                    return j.k_2.a;
                } finally {
                    database.j();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllPosts(j.n.d_2<? super j.k_2> $completion) {
        return d.y.f_2.b(database, true, new Callable<j.k_2>() {
            @Override
            public j.k_2 call() throws Exception {
                final d.a0.a.f_2 _stmt = deleteAllStatement.a();
                database.a();
                database.i();
                try {
                    _stmt.s();
                    database.n();
                    return j.k_2.a;
                } finally {
                    database.j();
                    deleteAllStatement.d(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object insertTagRefs(List<PostTag> postTagCrossRef, j.n.d_2<? super j.k_2> $completion) {
        return d.y.f_2.b(database, true, new Callable<j.k_2>() {
            @Override
            public j.k_2 call() throws Exception {
                database.a();
                database.i();
                try {
                    postTagInsertionAdapter.f(postTagCrossRef);
                    database.n();
                    return j.k_2.a;
                } finally {
                    database.j();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertPosts(List<Post> posts, j.n.d_2<? super j.k_2> $completion) {
        return d.y.f_2.b(database, true, new Callable<j.k_2>() {
            @Override
            public j.k_2 call() throws Exception {
                database.a();
                database.i();
                try {
                    postInsertionAdapter.f(posts);
                    database.n();
                    return j.k_2.a;
                } finally {
                    database.j();
                }
            }
        }, $completion);
    }

    @Override
    public Object savePostsWithCategories(final List<Post> posts,
                                          j.n.d_2<? super j.k_2> $completion) {
        return d.w.m_2.x(database, new j.p.a.l_2<j.n.d_2<? super j.k_2>, Object>() {
            @Override
            public Object l(j.n.d_2<? super j.k_2> p1) {
                return PostDao.superSavePostsWithCategories(PostDao2.this, posts, p1);
            }
        }, $completion);
    }

    static class PostsQueryFactory extends d.a.s.b<Integer, Post> {
        final PostDao2 postDao;

        final w sqLiteQuery;

        PostsQueryFactory(PostDao2 postDao, w sqLiteQuery) {
            this.postDao = postDao;
            this.sqLiteQuery = sqLiteQuery;
        }

        @Override
        public d.a.s a() {
            return new PostsDataSource(PostsQueryFactory.this, postDao.database, sqLiteQuery, false, false, "posts");

        }
    }
}
