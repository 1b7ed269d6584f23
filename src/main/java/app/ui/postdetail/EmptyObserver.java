/*
 * Stateless observer shared through INSTANCE that checks whether a Resource is a success or an
 * error but takes no action; a value that is not a Resource throws ClassCastException.
 */
package app.ui.postdetail;

import androidx.lifecycle.Observer;

import app.resource.Resource;

public final class EmptyObserver<T> implements Observer<T> {
    @Override
    public void onChanged(T t) {
        Resource response = (Resource) t;
        if (response instanceof Resource.ResourceSuccess) {
        } else {
            boolean isError = response instanceof Resource.ErrorResult;
        }


    }

    public static final EmptyObserver INSTANCE;

    public EmptyObserver() {
    }

    static {
        INSTANCE = new EmptyObserver();
    }
}
