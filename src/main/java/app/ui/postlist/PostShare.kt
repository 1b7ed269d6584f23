/*
 * Shares a post as plain text, title then link on the next line, through the system app chooser.
 */
package app.ui.postlist

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dorravan.nyasanews.data.models.Post

fun Fragment.share(post: Post) {
    val sendIntent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, post.title + " \n " + post.link).setType("text/plain")
    startActivity(Intent.createChooser(sendIntent, null))
}
