package com.jalrerio.activity

import android.os.Bundle

import com.jalrerio.adapters.FAQAdapter
import com.jalrerio.fragments.HelpFragment
import com.jalrerio.view_model.FAQViewModel

/**
 * The FAQ list of the help tab as a screen of its own, opened by Settings' "How to use".
 */
class FAQListFragment : BaseActivity() {
    lateinit var adapter: FAQAdapter
    lateinit var viewModel: FAQViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, HelpFragment.newInstance()).commit()
    }
}
