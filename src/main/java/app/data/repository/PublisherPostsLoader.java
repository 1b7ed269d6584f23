/*
 * Factory that builds a new PostPagingSource on each invoke from the repository's post service and
 * the stored publishers filter, passing null as the last argument.
 */
package app.data.repository;

import app.paging.PostPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PublisherPostsLoader extends Lambda implements Function0 {
    public final String publishers;
    public final PostRepository repository;

    @Override
    public Object invoke() {
        return new PostPagingSource(this.repository.getPostService(), this.publishers, null);
    }

    public PublisherPostsLoader(PostRepository repository, String publishers) {
        super(0);
        this.repository = repository;
        this.publishers = publishers;
    }
}
