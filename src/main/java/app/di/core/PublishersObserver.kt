/*
 * Copies each loaded publisher's name into the view model's publisherNames, keyed by publisherId.
 * Non-success states and null data change nothing, and for a repeated id the last name is kept.
 */
package app.di.core

import androidx.lifecycle.Observer
import app.resource.Resource
import com.dorravan.nyasanews.MainActivity
import com.dorravan.nyasanews.data.models.Publisher

class PublishersObserver(val activity: MainActivity) : Observer<Resource<List<Publisher>>> {
    override fun onChanged(t: Resource<List<Publisher>>?) {
        if (t is Resource.ResourceSuccess) t.data?.forEach { activity.viewModel.publisherNames[it.publisherId] = it.name }
    }
}
