package com.jalrerio.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.jalrerio.adapters.FAQAdapter
import com.jalrerio.view_model.FAQViewModel

/**
 * Holds only an adapter and view model, neither of which is assigned in the code shown here.
 */
class FAQListFragment : Fragment() {
    lateinit var adapter: FAQAdapter
    lateinit var viewModel: FAQViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
