/*
 * Shows the credits screen as a vertical list, reading a JSON array bundled in the app's assets,
 * parsing it with Gson into Credits objects and binding them to a RecyclerView through
 * CreditsAdapter.
 */
package com.jalrerio.activity

import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrerio.R
import com.jalrerio.adapters.CreditsAdapter
import com.jalrerio.models.Credits

class CreditsListActivity : BaseActivity() {
    /**
     * Assigned only in setAdapter, so reading it before onCreate finishes throws.
     */
    lateinit var adapter: CreditsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credits_list)

        inIt()
        setAdapter()
    }

    private fun inIt() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = resources.getString(R.string.credits)
        // The toolbar's navigation icon closes the screen through the normal back handling.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<RecyclerView>(R.id.recyclerCredits).layoutManager = LinearLayoutManager(this)
    }

    private fun setAdapter() {
        // Reads the whole asset into one string; a missing file throws IOException.
        val list =
            applicationContext.assets.open("json/credits.json").bufferedReader().use { it.readText() }
        Log.d("Test", "test $list")
        val listCredits: ArrayList<Credits> =
            Gson().fromJson(list, object : TypeToken<ArrayList<Credits>>() {}.type)
        adapter = CreditsAdapter(this, listCredits)
        findViewById<RecyclerView>(R.id.recyclerCredits).adapter = adapter
    }
}
