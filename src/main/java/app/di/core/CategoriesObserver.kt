/*
 * Passes successfully loaded categories to the activity's view model. Loading and error states are
 * ignored and change nothing.
 */
package app.di.core

import androidx.lifecycle.Observer
import app.resource.Resource
import com.dorravan.nyasanews.MainActivity
import com.dorravan.nyasanews.data.models.Category

class CategoriesObserver(val activity: MainActivity) : Observer<Resource<List<Category>>> {
    override fun onChanged(t: Resource<List<Category>>?) {
        if (t is Resource.ResourceSuccess) activity.viewModel.setCategories(t.data)
    }
}
