/*
 * Loads the FAQ list through a view model and shows it in a vertical list once the request
 * succeeds. After the view is created, the view model and layout manager are set up first, then
 * the request is sent with a fixed language key and its response is observed. Any status other
 * than success leaves the list as it was.
 */
package com.jalrerio.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrerio.R
import com.jalrerio.adapters.FAQAdapter
import com.jalrerio.utils.Resource
import com.jalrerio.view_model.FAQViewModel
import kotlinx.android.synthetic.main.fragment_help.view.*
import unnamed.FAQHeading

class HelpFragment : Fragment(), LifecycleOwner {
    /**
     * Set in onAttach, which runs before the view callbacks that read it.
     */
    lateinit var mContext: Context
    lateinit var adapter: FAQAdapter
    lateinit var viewModel: FAQViewModel

    companion object {
        fun newInstance(): HelpFragment {
            return HelpFragment()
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
        return layoutInflater.inflate(R.layout.fragment_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inIt()
        getFAQList()
    }

    private fun inIt() {
        // Scoped to this fragment, so the same instance comes back while the fragment lives.
        viewModel = ViewModelProvider(this).get(FAQViewModel::class.java)
        requireView().recyclerSubFAQ.layoutManager = LinearLayoutManager(mContext)
    }

    private fun getFAQList() {
        val map: HashMap<String, String> = HashMap()
        map.put("lang", "E")
        // The request starts before the observer is attached. LiveData hands its latest value to a
        // new observer, so a result that is already set is still shown.
        viewModel.getFAQApi(map)
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.faqListResponse.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A new adapter is built on each success; a null data list shows an empty list.
                    adapter = FAQAdapter(mContext, (it.data?.data ?: ArrayList<FAQHeading>()) as ArrayList<FAQHeading>)
                    requireView().recyclerSubFAQ.adapter = adapter
                }
                else -> {}
            }
        })
    }

}
