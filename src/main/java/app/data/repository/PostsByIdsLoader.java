package app.data.repository;

import java.util.List;

import app.data.dao.PostDao;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostsByIdsLoader extends Lambda implements Function0 {
    public final List ids;
    public final PostRepository repository;

    @Override
    public Object invoke() {
        PostDao dao = this.repository.getPostDao();
        List postIds = this.ids;
        return dao.getPostsByIds(postIds);
    }

    public PostsByIdsLoader(PostRepository repository, List ids) {
        super(0);
        this.repository = repository;
        this.ids = ids;
    }
}
