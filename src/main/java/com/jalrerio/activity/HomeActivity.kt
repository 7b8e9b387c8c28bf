/*
 * HomeActivity is the main screen: a bottom navigation bar swaps fragments into one container, and
 * a side drawer and toolbar buttons open the other screens. onCreate first assigns the permission
 * manager and the view model, then picks the starting tab from the "pos" extra. It then loads the
 * drawer menu that matches the stored supplier flag and fills the drawer header. After that it
 * subscribes to the application bus for cart badge updates, starts a remote-config check for an
 * update prompt, and requests app settings, whose success can redirect to mobile verification.
 * Most methods share state through StaticDataHelper preferences (supplier flag, stored user,
 * "ITEMS_COUNT", APIRefresh), and busSubscription lives from onCreate until onDestroy disposes it.
 */
package com.jalrerio.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.karan.churi.PermissionManager.PermissionManager
import com.jalrerio.BuildConfig
import com.jalrerio.R
import com.jalrerio.activity.reseller.ResellerCartActivity
import com.jalrerio.activity.reseller.ResellerChequeDetailsActivity
import com.jalrerio.activity.reseller.ResellerWalletProfileActivity
import com.jalrerio.activity.seller.SellerManifestListActivity
import com.jalrerio.application.MyUIApplication
import com.jalrerio.fragments.EarningFragment
import com.jalrerio.fragments.HelpFragment
import com.jalrerio.fragments.HomeFragment
import com.jalrerio.fragments.OfferFragment
import com.jalrerio.fragments.OrdersFragment
import com.jalrerio.fragments.SupplierOrderListFragment
import com.jalrerio.fragments.dialog_fragments.CatalogBottomFragment
import com.jalrerio.fragments.dialog_fragments.OfferDialog
import com.jalrerio.interfaces.OnItemClickListener
import com.jalrerio.models.Catalog_model
import com.jalrerio.models.UserModel
import com.jalrerio.utils.AppUtils
import com.jalrerio.utils.ContactHelper
import com.jalrerio.utils.FirebaseDynamicLink
import com.jalrerio.utils.GlobalData
import com.jalrerio.utils.Logger
import com.jalrerio.utils.Resource
import com.jalrerio.utils.StaticDataHelper
import com.jalrerio.view_model.HomeAViewModel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_home.*

import unnamed.AppSettingResponse

/**
 * Handles drawer item clicks through onNavigationItemSelected and catalog item clicks through
 * onRecyclerItemClick, on top of the shared BaseActivity behaviour.
 */
class HomeActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    OnItemClickListener {

    /**
     * Assigned in onCreate and read again in onRequestPermissionsResult, which depends on that
     * earlier assignment having happened.
     */
    lateinit var permission: PermissionManager
    /**
     * Holds the same view as nav_view once onCreate runs; setNavigationHeaderData dereferences it
     * with !!, so it must be set before that call.
     */
    var navigationView: NavigationView? = null
    /**
     * Only showWalletRewardDialog reads this, to decide whether the reward offer may appear.
     */
    var isFirstTimeLogin: Boolean = false
    /**
     * Lets onDestroy stop the bus subscription made in registerBus.
     */
    private var busSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        setContentView(R.layout.activity_home)

        // PermissionManager is subclassed anonymously with no overrides; the request results come
        // back through onRequestPermissionsResult below.
        permission = object : PermissionManager() {}
        permission.checkAndRequestPermissions(this)

        // Must be created before getAppSettings at the end of onCreate, which calls into it and
        // observes its LiveData.
        viewModel = ViewModelProvider(this).get(HomeAViewModel::class.java)


        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setHomeAsUpIndicator(R.mipmap.menu)
        }

        // A missing extra counts as false, so the reward dialog stays off unless the launcher
        // passes true.
        isFirstTimeLogin = intent.getBooleanExtra("isFirstTime", false);

        val navView: BottomNavigationView = findViewById(R.id.navigation)

        // The listener is attached before selectedItemId is set below, so that selection runs the
        // listener and loads the first fragment.
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        // A "pos" of 3 opens Orders and 4 opens Help; any other value, including a missing extra
        // (read as 0), opens Home. For example, pos=4 selects navigation_help, and the listener
        // then shows HelpFragment.
        if (intent.getIntExtra("pos", 0) == 3) {
            findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_orders
        } else if (intent.getIntExtra("pos", 0) == 4) {
            findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_help
        } else {
            findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_home
        }

        // Ties the drawer to the toolbar's navigation icon; syncState sets the icon to match
        // whether the drawer is open or closed.
        val toggle = ActionBarDrawerToggle(
            this, drawer_layout, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()
        this.navigationView = nav_view
        nav_view.setNavigationItemSelectedListener(this)

        // The custom menu view opens the same drawer as the toolbar toggle.
        menu.setOnClickListener {
            drawer_layout.openDrawer(Gravity.START)
        }


        notifications.setOnClickListener {
            startActivity(Intent(this@HomeActivity, NotificationsActivity::class.java))
        }

        cart.setOnClickListener {
            startActivity(Intent(this@HomeActivity, ResellerCartActivity::class.java))
        }

        search.setOnClickListener {
            startActivity(
                Intent(this@HomeActivity, NewCatalogsActivity::class.java).putExtra(
                    "type",
                    NewCatalogsActivity.TYPE_SEARCH
                )
            )
        }

        // The menu is cleared before inflating so items are not added twice. Suppliers get the
        // seller menu and no cart icon, while everyone else gets the reseller menu with the cart
        // shown.
        if (StaticDataHelper.getBooleanFromPreferences(
                this,
                StaticDataHelper.IS_SUPPLIER
            )
        ) {
            navigationView?.menu?.clear()
            navigationView?.inflateMenu(R.menu.menu_seller_home)
            cart_lay.visibility = View.GONE
        } else {
            navigationView?.menu?.clear()
            navigationView?.inflateMenu(R.menu.menu_reseller_home)
            cart_lay.visibility = View.VISIBLE
        }

        // These calls run after the drawer menu is inflated, because hideItem and setVersion look
        // up items in the menu that was just loaded.
        setNavigationHeaderData()
        registerBus()
        // The supplier check here goes through AppUtils, while the menu choice above reads the
        // IS_SUPPLIER preference directly.
        if (AppUtils.isUserSupplier(this)) {
            hideItem()
        }

        setVersion()

        readRemoteConfig()

        getAppSettings()
    }

    /**
     * Opens a bottom sheet for the tapped catalog, built by CatalogBottomFragment.getInstance.
     */
    override fun onRecyclerItemClick(item: Catalog_model) {
        val bottomSheetDialog = CatalogBottomFragment.getInstance(item)
        bottomSheetDialog.show(supportFragmentManager, "Custom Bottom Sheet")

    }

    /**
     * Each drawer item either starts another activity, switches the bottom tab, logs out, shows
     * the offer dialog or shares an invite. Items not listed here do nothing apart from closing
     * the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.getItemId()) {
            R.id.nav_about -> {
                startActivity(
                    Intent(this@HomeActivity, WebActivity::class.java)
                        .putExtra("title", resources.getString(R.string.title_about))
                        .putExtra("url", "https://shop.example/api/about")
                )
            }
            R.id.nav_bank_details -> {
                startActivity(Intent(this@HomeActivity, ResellerChequeDetailsActivity::class.java))
            }
            R.id.nav_cart -> {
                startActivity(Intent(this@HomeActivity, ResellerCartActivity::class.java))
            }
            R.id.nav_contact -> {
                startActivity(
                    Intent(this@HomeActivity, ContactUs::class.java)
                        .putExtra("title", resources.getString(R.string.title_contact))
                        .putExtra("desc", resources.getString(R.string.desc_contact))
                )
            }
            // Setting selectedItemId goes through mOnNavigationItemSelectedListener, so the
            // earnings fragment loads exactly as it would from a bottom bar tap.
            R.id.nav_earnings -> {
                findViewById<BottomNavigationView>(R.id.navigation).selectedItemId =
                    R.id.navigation_earnings
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            }
            // Signs out of Firebase, Facebook and Google in turn before wiping stored data.
            // isUserLogin is written after clearAll so that the false value is not wiped along
            // with the rest.
            R.id.nav_logout -> {
                FirebaseAuth.getInstance().signOut()
                LoginManager.getInstance().logOut()

                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .build()
                GoogleSignIn.getClient(this, gso).signOut()

                StaticDataHelper.clearAll(mContext)
                StaticDataHelper.setBooleanInPreferences(mContext, StaticDataHelper.isUserLogin, false)
                // CLEAR_TOP together with finishAffinity removes the activities of this task, so
                // Back cannot return to the logged-in screens.
                startActivity(
                    Intent(this@HomeActivity, LoginActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                finishAffinity()
            }
            R.id.nav_manage_manifest -> {
                startActivity(Intent(this@HomeActivity, SellerManifestListActivity::class.java))
            }
            R.id.nav_order -> {
                findViewById<BottomNavigationView>(R.id.navigation).selectedItemId =
                    R.id.navigation_orders
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            }
            R.id.nav_privacy -> {
                startActivity(
                    Intent(this@HomeActivity, WebActivity::class.java)
                        .putExtra("title", resources.getString(R.string.title_privacy))
                        .putExtra("url", "https://shop.example/api/privacy")
                )
            }
            R.id.nav_profile -> {
                startActivity(
                    Intent(this@HomeActivity, ResellerWalletProfileActivity::class.java)
                )
            }
            R.id.nav_profile_supplier -> {
                startActivity(
                    Intent(this@HomeActivity, SupplierWalletProfileActivity::class.java)
                )
            }
            R.id.nav_rate_app -> {
                AppUtils.openPlayStore(this@HomeActivity)
            }
            R.id.nav_send -> {
                val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                // Any offer dialog already showing under the same tag is removed in the same
                // transaction, so at most one copy stays attached.
                val prev: Fragment? = supportFragmentManager.findFragmentByTag("offerdialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                // With the transaction on the back stack, pressing Back pops the dialog.
                ft.addToBackStack(null)
                val dialogFragment = OfferDialog()
                dialogFragment.show(ft, "offerdialog")
            }
            R.id.nav_settings -> {
                startActivity(
                    Intent(this@HomeActivity, SettingsActivity::class.java))
            }
            R.id.nav_share -> {
                FirebaseDynamicLink()
                // Suppliers share fixed text with a store link. Everyone else gets a short dynamic
                // link that carries their user id as the invitedby parameter.
                if (StaticDataHelper.getBooleanFromPreferences(this, StaticDataHelper.IS_SUPPLIER)) {
                    GlobalData.SharePlainText(this@HomeActivity,"Earn 30,000+ Rs From Your Mobile\n\nJoin me and 2 lakh+ people who earning money from reselling using EXAMPLE SHOP APP\n\nDOWNLOAD APP\n https://play.google.com/store/apps/details?id=com.jalrerio")
                } else {
                    var deepLink: String
                    var dynamicLink = "Earn 30,000+ Rs From Your Mobile\n\nJoin me and 2 lakh+ people who earning money from reselling using EXAMPLE SHOP APP\n\n"

                    deepLink = "https://share.shop.example/?invitedby="+StaticDataHelper.getuserdata(this).id

                    // The share sheet opens only from the success listener, so if link creation
                    // fails nothing is shared and no error is shown.
                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse(deepLink))
                        .setDomainUriPrefix("https://share.shop.example")

                        .setAndroidParameters(
                            DynamicLink.AndroidParameters.Builder("com.jalrerio")

                                .build()
                        )
                        .setNavigationInfoParameters(DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true)
                            .build())
                        .buildShortDynamicLink()
                        .addOnSuccessListener(object : OnSuccessListener<ShortDynamicLink> {
                            override fun onSuccess(shortDynamicLink: ShortDynamicLink) {
                                // The short link is added to the end of the message text, right
                                // after the closing blank line.
                                dynamicLink += shortDynamicLink.shortLink
                                GlobalData.SharePlainText(this@HomeActivity, dynamicLink)
                            }
                        })
                }

            }
            R.id.nav_shared_list -> {
                startActivity(
                    Intent(this@HomeActivity, SharedListActivity::class.java))
            }
            R.id.nav_supplier -> {
                startActivity(
                    Intent(this@HomeActivity, BecomeSupplierActivity::class.java))
            }
            R.id.nav_terms -> {
                startActivity(
                    Intent(this@HomeActivity, WebActivity::class.java)
                        .putExtra("title", resources.getString(R.string.title_terms))
                        .putExtra("url", "https://shop.example/api/terms")
                )
            }
        }

        // Every drawer item closes the drawer, including those that have already closed it above.
        drawer_layout.closeDrawer(GravityCompat.START)

        // Returning false tells NavigationView not to mark the tapped item as checked.
        return false
    }

    /**
     * Suppliers do not see the nav_supplier entry; the safe calls skip it if the current menu has
     * no such item.
     */
    private fun hideItem() {
        val nav_Menu = navigationView?.menu
        nav_Menu?.findItem(R.id.nav_supplier)?.isVisible = false
    }

    /**
     * Writes a fixed version string into the nav_version item's title rather than reading it from
     * BuildConfig.
     */
    private fun setVersion() {

        val nav_Menu = navigationView?.menu
        nav_Menu?.findItem(R.id.nav_version)?.title = "Version:- 2.1.1"
    }

    private fun setNavigationHeaderData() {
        // Index 0 is the first header view of the drawer; tapping anywhere on it opens
        // ProfileActivity.
        val headerView: View = navigationView!!.getHeaderView(0)
        headerView.setOnClickListener { startActivity(Intent(this@HomeActivity, ProfileActivity::class.java)) }
        val name: TextView = headerView.findViewById<TextView>(R.id.name)
        val email: TextView = headerView.findViewById<TextView>(R.id.email)

        val userDetails: UserModel = StaticDataHelper.getuserdata(mContext)
        // A missing profile leaves the name text null. The view with id email shows the stored
        // phone number.
        name.text = userDetails.profile?.name
        email.text = userDetails.phone

    }


    /**
     * The badge is refreshed each time the screen comes back into view, for example after the user
     * leaves the cart screen.
     */
    override fun onResume() {
        Logger.e("Onresume", "onResume")
        super.onResume()
        setBadgeCount()
        // APIRefresh asks for a Home reload; resetting it right away makes the reload happen only
        // once per request.
        if (StaticDataHelper.APIRefresh) {
            findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_home
            StaticDataHelper.APIRefresh = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Disposing before super stops bus events from reaching this activity's views once it is
        // being destroyed.
        busSubscription?.dispose()
        super.onDestroy()
    }

    private fun registerBus() {
        // Only String events count; their content is ignored, and any string triggers a fresh
        // badge count from preferences.
        busSubscription = MyUIApplication.getInstance().bus()
            .toObservable()
            .subscribe(object : Consumer<Any?> {
                override fun accept(event: Any?) {
                    if (event is String) {
                        setBadgeCount()
                    }
                }
            })
    }

    /**
     * For example, a stored "3" shows the badge with 3 and "0" hides it. A missing or non-numeric
     * value makes Integer.valueOf throw, and the catch block hides the badge.
     */
    private fun setBadgeCount() {
        val count = StaticDataHelper.getStringFromPreferences(mContext, "ITEMS_COUNT")
        try {
            if (Integer.valueOf(count) != 0) {
                text.visibility = View.VISIBLE
                text.text = count
            } else text.visibility = View.GONE
        } catch (e: Exception) {
            text.visibility = View.GONE
        }
    }

    lateinit var viewModel: HomeAViewModel
    /**
     * Captures the activity itself as the Context that the preference helpers use.
     */
    var mContext: Context = this

    /**
     * Each tab sets the header title and replaces the container fragment, then returns true so the
     * bar marks it selected; unknown ids return false.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    findViewById<TextView>(R.id.message).setText(R.string.title_home)
                    openHomeFragment()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_offers -> {
                    findViewById<TextView>(R.id.message).setText(R.string.title_offers)
                    openOfferFragment()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_earnings -> {
                    findViewById<TextView>(R.id.message).setText(R.string.title_earnings)
                    openEarningFragment()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_orders -> {
                    findViewById<TextView>(R.id.message).setText(R.string.title_orders)
                    openOrdersFragment()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_help -> {
                    findViewById<TextView>(R.id.message).setText(R.string.title_help)
                    openHelpFragment()
                    return@OnNavigationItemSelectedListener true
                }
            }
            false
        }

    /**
     * Each open method commits a new fragment instance into R.id.container, so the previous tab's
     * fragment is removed and its state is not kept.
     */
    private fun openHomeFragment() {
        val transaction: FragmentTransaction = getTransation()
        transaction.replace(R.id.container, HomeFragment.newInstance()).commit()
    }

    private fun openHelpFragment() {
        val transaction: FragmentTransaction = getTransation()
        transaction.replace(R.id.container, HelpFragment()).commit()
    }

    private fun openOfferFragment() {
        val transaction: FragmentTransaction = getTransation()
        transaction.replace(R.id.container, OfferFragment.newInstance()).commit()
    }

    private fun openEarningFragment() {
        val transaction: FragmentTransaction = getTransation()
        transaction.replace(R.id.container, EarningFragment.newInstance()).commit()
    }

    private fun openOrdersFragment() {
        val transaction: FragmentTransaction = getTransation()
        // Suppliers see their own order list fragment in place of the reseller orders fragment.
        if (AppUtils.isUserSupplier(this)) {
            transaction.replace(R.id.container, SupplierOrderListFragment.newInstance()).commit()
        } else {
            transaction.replace(R.id.container, OrdersFragment.newInstance()).commit()
        }
    }

    /**
     * A new transaction is needed on every call because a FragmentTransaction can be committed
     * only once.
     */
    private fun getTransation(): FragmentTransaction {
        return supportFragmentManager.beginTransaction()
    }

    override fun onBackPressed() {
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        // Back first closes an open drawer and leaves the activity only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            // The toolbar's home icon opens the drawer instead of navigating up.
            android.R.id.home -> {
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun readRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With a minimum fetch interval of 3600 seconds, fetches made within an hour of the last
        // one reuse cached values.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The listener is tied to this activity, so the Tasks API removes it when the activity
        // stops.
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, OnCompleteListener<Boolean?> { task ->
                    if (task.isSuccessful) {
                        // The result is true only when newly fetched values were activated.
                        val updated = task.result
                        Log.d("RemoteConfig", "Config params updated: $updated")

                        // The prompt appears only when the remote "is_update" flag is true and the
                        // remote "version" value is greater than this build's version code; both fall back
                        // to the bundled defaults until a fetch succeeds.
                        if (firebaseRemoteConfig.getBoolean("is_update") && firebaseRemoteConfig.getLong("version") > BuildConfig.VERSION_CODE)
                            // The remote "update_is_force" flag decides whether the dialog lets
                            // the user keep using the app.
                            showUpdateDialog(firebaseRemoteConfig.getBoolean("update_is_force"))
                    }
                })
    }


    /**
     * A forced dialog cannot be cancelled with Back or an outside tap. Update opens the store
     * listing and dismisses the dialog, and Later dismisses it and ends the process when forced.
     */
    fun showUpdateDialog(isForce: Boolean) {
        AlertDialog.Builder(this)
            .setTitle("Update Available")
            .setCancelable(!isForce)
            .setOnCancelListener { di ->
                if (isForce) {
                    System.exit(0);
                    finish();
                }

            }
            .setMessage("New vesion of application is available update now for more features and fixes.")
            .setPositiveButton("Update") { di, which ->

                AppUtils.openPlayStore(this)
                di?.dismiss()

            }
            .setNegativeButton("Later") { di, which ->
                di?.dismiss()
                // When the update is forced, declining ends the whole process and not just this
                // activity.
                if (isForce) {
                    System.exit(0);
                    finish();
                }

            }
            .create().show()
    }

    fun showWalletRewardDialog() {
        // The reward offer is shown only when the activity was launched as a first-time login and
        // the stored supplier flag is false.
        if (isFirstTimeLogin && !StaticDataHelper.getBooleanFromPreferences(
                this,
                StaticDataHelper.IS_SUPPLIER
            )
        ) {
            OfferDialog().show(supportFragmentManager, "adddialog");
        }
    }

    private fun getAppSettings() {

        val params: HashMap<String, String> = HashMap()
        // The request sends just the stored user id under "user_id".
        params["user_id"] = StaticDataHelper.getuserdata(this@HomeActivity).getId()


        viewModel.getAppSettingsAPI(params)

        // Observing after the request starts still works because LiveData delivers its latest
        // value once the observer becomes active. Loading and error states are ignored.
        viewModel.appSettings.observe(this, Observer { appSettingResponseResource ->

            when (appSettingResponseResource.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {

                    // without a stored mobile number the user has to verify one first
                    if (appSettingResponseResource.data?.mobile.isNullOrEmpty()) {

                        // editType 1 is passed to the verification screen, and this activity
                        // finishes so Back cannot skip verification.
                        startActivity(
                            Intent(
                                mContext,
                                MobileVerificationActivity::class.java
                            ).putExtra("editType", 1)
                        )
                        finish()
                    }


                }
                Resource.Status.ERROR -> {
                }
            }
        })

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // checkResult has to run first so the manager's status list is filled; the code then reads
        // only the granted list of status entry 0.
        permission.checkResult(requestCode, permissions, grantResults)
        val grantedPermissions =
            permission.status.get(0).granted
        Log.d("HomeActivity", "onRequestPermissionsResult")
        // Inside this loop, permission is the granted permission name and not the activity's
        // PermissionManager field. Contacts are added only when WRITE_CONTACTS appears among the
        // granted permissions.
        for (permission in grantedPermissions) {
            //do your operations for the permissions granted

            if (permission.equals(Manifest.permission.WRITE_CONTACTS)) {
                ContactHelper().addContacts(this);
            }


        }
    }

}
