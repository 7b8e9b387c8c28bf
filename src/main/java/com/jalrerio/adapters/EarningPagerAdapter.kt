/*
 * Provides the two earnings tabs: transactions first, then sales summary. Each tab title comes
 * from a string resource indexed by the page position.
 */
package com.jalrerio.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.jalrerio.R
import com.jalrerio.fragments.SalesSummaryListFragment
import com.jalrerio.fragments.TransactionsListFragment

class EarningPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * The order here must match getItem: index 0 is the transactions title and index 1 is the
     * sales title.
     */
    private val TAB_TITLES = arrayOf(
            R.string.tab_text_earning_transaction,
            R.string.tab_text_earning_sales
    )

    /**
     * Position 0 gives the transactions list. Any other position gives the sales summary.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            TransactionsListFragment.newInstance()
        } else SalesSummaryListFragment.newInstance()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(TAB_TITLES[position])
    }

    /**
     * Fixed at 2 so that getPageTitle never indexes past TAB_TITLES.
     */
    override fun getCount(): Int {
        return 2
    }
}
