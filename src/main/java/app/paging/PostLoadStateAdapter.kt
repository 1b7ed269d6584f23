/*
 * Footer for the paged post list that shows a spinner while a page loads and a Retry button after
 * a load fails. Its views are built in code, and the button calls the retry function given at
 * construction.
 */
package app.paging

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

class PostLoadStateAdapter(private val retry: () -> Unit) : LoadStateAdapter<PostLoadStateAdapter.ViewHolder>() {

    class ViewHolder(layout: LinearLayout) : RecyclerView.ViewHolder(layout) {
        val progressBar = ProgressBar(layout.context)
        val retryButton = Button(layout.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val layout = LinearLayout(parent.context)
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = ViewHolder(layout)
        holder.retryButton.text = "Retry"
        holder.retryButton.setOnClickListener { retry() }
        layout.addView(holder.progressBar)
        layout.addView(holder.retryButton)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        // For Loading or Error exactly one view is visible; LoadStateAdapter shows no item at all
        // for NotLoading, so the case with both hidden never appears.
        holder.progressBar.isVisible = loadState is LoadState.Loading
        holder.retryButton.isVisible = loadState is LoadState.Error
    }
}
