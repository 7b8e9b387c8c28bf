/*
 * Shows a pager of earning pages with a tab strip bound to it, all set up once the fragment's view
 * exists. The context kept at attach time feeds the pager adapter, and the tabs are linked only
 * after that adapter is set.
 */
package com.jalrerio.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.jalrerio.R
import com.jalrerio.adapters.EarningPagerAdapter
import kotlinx.android.synthetic.main.fragment_earning.view.*

class EarningFragment : Fragment(), LifecycleOwner {
    lateinit var mContext: Context

    companion object {
        fun newInstance(): EarningFragment {
            return EarningFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_earning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the child fragment manager because the pager's pages are fragments nested inside
        // this one and must follow its lifecycle.
        val adapter = EarningPagerAdapter(mContext, childFragmentManager)
        view.viewPagerEarning.adapter = adapter
        // The tabs are filled from the pager's adapter, so the adapter must be assigned first.
        view.tabs.setupWithViewPager(view.viewPagerEarning)
    }

}
