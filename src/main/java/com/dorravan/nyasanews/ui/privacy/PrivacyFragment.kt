/*
 * Shows the privacy policy string resource as scrollable text built in code, with no layout file.
 */
package com.dorravan.nyasanews.ui.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorravan.nyasanews.R

class PrivacyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        text.setText(R.string.privacy_policy)
        // Padding is in raw pixels, so it looks smaller on denser screens.
        text.setPadding(48, 48, 48, 48)
        return ScrollView(requireContext()).apply { addView(text) }
    }
}
