/*
 * Joins a UserPublisher with its Publisher in one value, so callers get both from a single object.
 * Both parts are required and non-null, and equality, hashing and the string form all cover the
 * pair.
 */
package app.data.model;

import com.dorravan.nyasanews.data.models.Publisher;
import com.dorravan.nyasanews.data.models.UserPublisher;

import kotlin.jvm.internal.Intrinsics;

public final class UserPublisherAndPublisher {

    public final UserPublisher userPublisher;

    public final Publisher publisher;

    /**
     * Checks userPublisher before publisher, so when both are null the exception names
     * userPublisher.
     */
    public UserPublisherAndPublisher(UserPublisher userPublisher, Publisher publisher) {
        Intrinsics.checkNotNullParameter(userPublisher, "userPublisher");
        Intrinsics.checkNotNullParameter(publisher, "publisher");
        this.userPublisher = userPublisher;
        this.publisher = publisher;
    }

    @Override
    public String toString() {
        return "UserPublisherAndPublisher(userPublisher=" + this.userPublisher + ", publisher=" + this.publisher + ")";
    }

    /**
     * Follows the same field order as equals: the userPublisher hash times 31, plus the publisher
     * hash.
     */
    @Override
    public int hashCode() {
        UserPublisher currentUserPublisher = this.userPublisher;
        int result = currentUserPublisher != null ? currentUserPublisher.hashCode() : 0;
        result *= 31;
        Publisher currentPublisher = this.publisher;
        result += currentPublisher != null ? currentPublisher.hashCode() : 0;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Both parts must be equal, so an instance with the same publisher but a different
        // UserPublisher does not match.
        if (this != o) {
            if (o instanceof UserPublisherAndPublisher) {
                UserPublisherAndPublisher other = (UserPublisherAndPublisher)o;
                if (Intrinsics.areEqual(this.userPublisher, other.userPublisher) && Intrinsics.areEqual(this.publisher, other.publisher)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
