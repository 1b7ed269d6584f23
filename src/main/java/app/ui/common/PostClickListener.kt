/*
 * Callbacks a post list raises to open, bookmark or share a post by id.
 */
package app.ui.common

interface PostClickListener {
    fun openPostViewPager(position: Int, id: Long)
    fun bookmarkPost(id: Long)
    fun sharePost(id: Long)
}
