package app.data.repository;

import app.paging.SearchPostPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PagedPostsLoader extends Lambda implements Function0 {
    public final String query;
    public final String publishers;
    public final PostRepository2 repository;

    @Override
    public Object invoke() {
        return new SearchPostPagingSource(this.repository.postApi, this.publishers, this.query);
    }

    public PagedPostsLoader(PostRepository2 repository, String publishers, String query) {
        super(0);
        this.repository = repository;
        this.publishers = publishers;
        this.query = query;
    }
}
