/*
 * Base fragment that adds a search action to the options menu, restyles the platform SearchView's
 * inner text field, icon and plate, and hands each submitted query to the subclass's
 * onQuerySubmit. onCreate must opt in to the options menu before onCreateOptionsMenu is called.
 * Tapping the search item also asks the activity to start its own search.
 */
package ui.search

import android.app.SearchManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dorravan.nyasanews.R

abstract class SearchMenuFragment : Fragment(){

    abstract fun onQuerySubmit (query: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        // The cast throws if the fragment is detached, because activity is then null.
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager

        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        //Get text in search bar
        val searchTextId = searchView.context
            .resources
            .getIdentifier("android:id/search_src_text", null, null)
        // Inner views of the framework SearchView are found by their android id names through
        // getIdentifier. A missing name gives 0, findViewById then returns null, and the cast
        // throws.
        val searchText = searchView.findViewById<View>(searchTextId) as TextView
        searchText.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.light_grey))
        searchText.setTextColor(Color.DKGRAY)
        searchText.setHintTextColor(Color.LTGRAY)
        searchText.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.rounded_corner)

        //Get image in search bar
        val searchMagIconId = searchView.context
            .resources
            .getIdentifier("android:id/search_mag_icon", null, null)
        val searchMagIcon = searchView.findViewById<View>(searchMagIconId) as ImageView
        searchMagIcon.scaleType = ImageView.ScaleType.CENTER
        searchMagIcon.setColorFilter(Color.BLUE)
        searchMagIcon.setImageResource(R.drawable.ic_baseline_arrow_forward_24)
        searchMagIcon.visibility = View.GONE


        val searchPlateId: Int = searchView.getContext()
            .getResources()
            .getIdentifier("android:id/search_plate", null, null)
        val searchPlate = searchView.findViewById<View>(searchPlateId) as LinearLayout
        searchPlate.setBackgroundColor(Color.TRANSPARENT)

        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.setIconifiedByDefault(true)
        searchView.queryHint = "Search for articles and topics"
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let { onQuerySubmit(it) }
                // Returning false lets the SearchView also run its default action, such as sending
                // the query to the searchable activity set above.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean { return when (item.itemId) {
            R.id.action_search -> {
                // Returns true to mark the click as handled, even when activity is null.
                activity?.onSearchRequested()
                true
            }
            else -> false
        }
    }
}
