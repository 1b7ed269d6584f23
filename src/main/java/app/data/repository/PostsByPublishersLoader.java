/*
 * Deferred query: each invoke asks the post repository's DAO for posts matching the stored
 * publisher ids and returns that result.
 */
package app.data.repository;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostsByPublishersLoader extends Lambda implements Function0 {
    /**
     * A raw List, kept by reference and passed to the DAO unchanged on every invoke.
     */
    public final List publisherIds;
    public final PostRepository repository;

    @Override
    public Object invoke() {
        return this.repository.getPostDao().getPostsByPublisherIds(this.publisherIds);
    }

    public PostsByPublishersLoader(PostRepository repository, List publisherIds) {
        super(0);
        this.repository = repository;
        this.publisherIds = publisherIds;
    }
}
