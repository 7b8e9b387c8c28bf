/*
 * Shows the settings screen inflated from R.xml.preferences and wires three of its entries. Two
 * entries start other screens when clicked, and the language list switches the app locale when
 * changed. Each entry is looked up by key and is skipped if the resource lacks it.
 */
package com.jalrerio.visual_search

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

import com.jalrerio.R
import com.jalrerio.activity.CreditsListActivity
import com.jalrerio.activity.FAQListFragment
import com.jalrerio.utils.Constants
import com.jalrerio.utils.LocaleHelper

class SettingsFragment: PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreatePreferences; the click
     * listeners read it later, so using it before attach throws.
     */
    lateinit var mContext: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        // Must follow setPreferencesFromResource, because findPreference only searches the
        // hierarchy that has already been inflated.
        checkPreferences()
    }
    private fun checkPreferences() {
        val howToPref = findPreference<PreferenceScreen>("pref_how_to")
        val creditsPref = findPreference<PreferenceScreen>("pref_credits")
        val languagePref = findPreference<ListPreference>(Constants.PREF_LANGUAGE)

            if (howToPref != null) {
                howToPref.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                    override fun onPreferenceClick(preference: Preference?): Boolean {
                        mContext.startActivity(Intent(mContext, FAQListFragment::class.java))
                        // Returning true marks the click as handled.
                        return true
                    }
                }
            }
        if (creditsPref != null) {
            creditsPref.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference?): Boolean {
                    mContext.startActivity(Intent(mContext, CreditsListActivity::class.java))
                    return true
                }
            }
        }

        if (languagePref != null)
            // The fragment is registered only on the language entry, so onPreferenceChange handles
            // language changes alone.
            languagePref.onPreferenceChangeListener = this

    }
    /**
     * Applies the chosen language immediately: the open screen is made again in it. Returning
     * true lets the ListPreference persist the new value before that.
     */
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        LocaleHelper.setLocale(context, newValue.toString())
        activity?.recreate()
        return true
    }

}
