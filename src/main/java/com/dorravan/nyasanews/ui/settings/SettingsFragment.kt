/*
 * Builds the settings screen from the root_preferences XML, starting at rootKey when one is given,
 * else at the root.
 */
package com.dorravan.nyasanews.ui.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.dorravan.nyasanews.R

class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
    }
}
