/*
 * Maps this app's data-binding layouts to the binding classes that wrap their inflated views, for
 * the androidx data binding runtime. A layout resource id is first turned into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. That number picks a switch case, which checks the root
 * view's tag before building the matching BindingImpl. The InnerLayoutIdLookup nested class maps
 * each tag string back to its layout resource id. The InnerBrLookup nested class turns
 * binding-variable ids into names, and collectDependencies hands back one further mapper for the
 * runtime to consult as well. The four tables must list the same forty layouts, or one direction
 * of lookup will miss.
 */
package com.jalrerio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.databinding.ActivityBecomeSupplierBindingImpl;
import com.jalrerio.databinding.ActivityCatalogDetailBindingImpl;
import com.jalrerio.databinding.ActivityContactBindingImpl;
import com.jalrerio.databinding.ActivityNotificationsBindingImpl;
import com.jalrerio.databinding.ActivityOrderDetailBindingImpl;
import com.jalrerio.databinding.ActivityOrderSupplierDetailBindingImpl;
import com.jalrerio.databinding.ActivityProductDetailBindingImpl;
import com.jalrerio.databinding.ActivityPromoBindingImpl;
import com.jalrerio.databinding.ActivitySharedListBindingImpl;
import com.jalrerio.databinding.ActivitySubcategoriesDetailBindingImpl;
import com.jalrerio.databinding.ActivityTrackBindingImpl;
import com.jalrerio.databinding.ActivityWebBindingImpl;
import com.jalrerio.databinding.AddressListItemBindingImpl;
import com.jalrerio.databinding.CatalogBottomFragmentBindingImpl;
import com.jalrerio.databinding.CatalogProductListItemBindingImpl;
import com.jalrerio.databinding.CategoryListItemBindingImpl;
import com.jalrerio.databinding.DialogAddAddressBindingImpl;
import com.jalrerio.databinding.DialogOfferBindingImpl;
import com.jalrerio.databinding.FragmentHelpBindingImpl;
import com.jalrerio.databinding.FragmentOfferBindingImpl;
import com.jalrerio.databinding.FragmentViewProfileBindingImpl;
import com.jalrerio.databinding.FragmentWebBindingImpl;
import com.jalrerio.databinding.HomeMultyListItemBindingImpl;
import com.jalrerio.databinding.ItemAddressResellerBindingImpl;
import com.jalrerio.databinding.ItemCatalogBindingImpl;
import com.jalrerio.databinding.ItemListOrderBindingImpl;
import com.jalrerio.databinding.ItemNotificationsBindingImpl;
import com.jalrerio.databinding.ItemOfferPagerBindingImpl;
import com.jalrerio.databinding.ItemOrderInnerBindingImpl;
import com.jalrerio.databinding.ItemProgressBindingImpl;
import com.jalrerio.databinding.OffersInnerListItemBindingImpl;
import com.jalrerio.databinding.OrderListItemSupplierBindingImpl;
import com.jalrerio.databinding.PagerItemBindingImpl;
import com.jalrerio.databinding.ProductOtherInfoBindingImpl;
import com.jalrerio.databinding.SharedMultyListItemBindingImpl;
import com.jalrerio.databinding.SizeBottomFragmentBindingImpl;
import com.jalrerio.databinding.TopBarLayoutBlueBindingImpl;
import com.jalrerio.databinding.TopBarLayoutTransparentBindingImpl;
import com.jalrerio.databinding.TrackListItemBindingImpl;
import com.jalrerio.databinding.TutorialItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static, so all instances answer the same way. Each
 * method reads only its arguments and those tables, so calls need no particular order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run from 1 to 40 with no gaps and never use 0. 0 is what
   * SparseIntArray.get returns for an absent key, and the binders test for a value above 0 to mean
   * "known layout". A new layout needs the next free number (41), an entry in each static block
   * and a matching switch case.
   */
  private static final int LAYOUT_ACTIVITYBECOMESUPPLIER = 1;

  private static final int LAYOUT_ACTIVITYCATALOGDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCONTACT = 3;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 4;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 5;

  private static final int LAYOUT_ACTIVITYORDERSUPPLIERDETAIL = 6;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPROMO = 8;

  private static final int LAYOUT_ACTIVITYSHAREDLIST = 9;

  private static final int LAYOUT_ACTIVITYSUBCATEGORIESDETAIL = 10;

  private static final int LAYOUT_ACTIVITYTRACK = 11;

  private static final int LAYOUT_ACTIVITYWEB = 12;

  private static final int LAYOUT_ADDRESSLISTITEM = 13;

  private static final int LAYOUT_CATALOGBOTTOMFRAGMENT = 14;

  private static final int LAYOUT_CATALOGPRODUCTLISTITEM = 15;

  private static final int LAYOUT_CATEGORYLISTITEM = 16;

  private static final int LAYOUT_DIALOGADDADDRESS = 17;

  private static final int LAYOUT_DIALOGOFFER = 18;

  private static final int LAYOUT_FRAGMENTHELP = 19;

  private static final int LAYOUT_FRAGMENTOFFER = 20;

  private static final int LAYOUT_FRAGMENTVIEWPROFILE = 21;

  private static final int LAYOUT_FRAGMENTWEB = 22;

  private static final int LAYOUT_HOMEMULTYLISTITEM = 23;

  private static final int LAYOUT_ITEMADDRESSRESELLER = 24;

  private static final int LAYOUT_ITEMCATALOG = 25;

  private static final int LAYOUT_ITEMLISTORDER = 26;

  private static final int LAYOUT_ITEMNOTIFICATIONS = 27;

  private static final int LAYOUT_ITEMOFFERPAGER = 28;

  private static final int LAYOUT_ITEMORDERINNER = 29;

  private static final int LAYOUT_ITEMPROGRESS = 30;

  private static final int LAYOUT_OFFERSINNERLISTITEM = 31;

  private static final int LAYOUT_ORDERLISTITEMSUPPLIER = 32;

  private static final int LAYOUT_PAGERITEM = 33;

  private static final int LAYOUT_PRODUCTOTHERINFO = 34;

  private static final int LAYOUT_SHAREDMULTYLISTITEM = 35;

  private static final int LAYOUT_SIZEBOTTOMFRAGMENT = 36;

  private static final int LAYOUT_TOPBARLAYOUTBLUE = 37;

  private static final int LAYOUT_TOPBARLAYOUTTRANSPARENT = 38;

  private static final int LAYOUT_TRACKLISTITEM = 39;

  private static final int LAYOUT_TUTORIALITEM = 40;

  /**
   * Keys are R.layout resource ids, which are large and not contiguous, so they cannot serve as
   * dense switch labels. Values are the local numbers 1 to 40 above. The initial capacity of 40
   * equals the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // The static initializer fills the table once when the class loads, before any getDataBinder
    // call can read it. Each put pairs one layout resource with its own local constant, so every
    // key and every value appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_become_supplier, LAYOUT_ACTIVITYBECOMESUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_catalog_detail, LAYOUT_ACTIVITYCATALOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_supplier_detail, LAYOUT_ACTIVITYORDERSUPPLIERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo, LAYOUT_ACTIVITYPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shared_list, LAYOUT_ACTIVITYSHAREDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subcategories_detail, LAYOUT_ACTIVITYSUBCATEGORIESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track, LAYOUT_ACTIVITYTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_list_item, LAYOUT_ADDRESSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_bottom_fragment, LAYOUT_CATALOGBOTTOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_product_list_item, LAYOUT_CATALOGPRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_list_item, LAYOUT_CATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_address, LAYOUT_DIALOGADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offer, LAYOUT_DIALOGOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_profile, LAYOUT_FRAGMENTVIEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_multy_list_item, LAYOUT_HOMEMULTYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_reseller, LAYOUT_ITEMADDRESSRESELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalog, LAYOUT_ITEMCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_order, LAYOUT_ITEMLISTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_pager, LAYOUT_ITEMOFFERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_inner, LAYOUT_ITEMORDERINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress, LAYOUT_ITEMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offers_inner_list_item, LAYOUT_OFFERSINNERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_item_supplier, LAYOUT_ORDERLISTITEMSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_item, LAYOUT_PAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_other_info, LAYOUT_PRODUCTOTHERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shared_multy_list_item, LAYOUT_SHAREDMULTYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.size_bottom_fragment, LAYOUT_SIZEBOTTOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar_layout_blue, LAYOUT_TOPBARLAYOUTBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar_layout_transparent, LAYOUT_TOPBARLAYOUTTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_list_item, LAYOUT_TRACKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_item, LAYOUT_TUTORIALITEM);
  }

  /**
   * Builds the binding for a single root view. The path runs resource id, then local number, then
   * switch case, then tag check, then constructor. It returns null when the layout id is not in
   * the table, and it throws when the layout is known but the view's tag is missing or differs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table comes back as 0, skips the whole block and ends at the final return
    // null. For example, a resource id for a layout without data binding gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the forty. An unrelated view
      // without a tag therefore reaches return null rather than this exception.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error, not as "no binding".
      // This RuntimeException is raised before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below follows one rule. The tag must equal "layout/" plus the layout name plus
      // "_0". On a match a new BindingImpl is built from the component and the view. Otherwise an
      // IllegalArgumentException reports the tag that was found. Since every one of the 40 local
      // numbers has a case and each case either returns or throws, a known layout never falls out
      // of this switch.
      switch(localizedLayoutId) {
        // For example, if R.layout.activity_become_supplier was passed, the lookup gives 1 and
        // control lands here. Only the exact string "layout/activity_become_supplier_0" yields a
        // binding. A tag carrying any other suffix is rejected by the throw just after the if.
        case  LAYOUT_ACTIVITYBECOMESUPPLIER: {
          // The literal comes first in equals, so the comparison cannot throw even for a
          // non-String tag. A tag of another type simply fails the match and falls through to the
          // throw.
          if ("layout/activity_become_supplier_0".equals(tag)) {
            return new ActivityBecomeSupplierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_become_supplier is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATALOGDETAIL: {
          if ("layout/activity_catalog_detail_0".equals(tag)) {
            return new ActivityCatalogDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_catalog_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSUPPLIERDETAIL: {
          if ("layout/activity_order_supplier_detail_0".equals(tag)) {
            return new ActivityOrderSupplierDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_supplier_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMO: {
          if ("layout/activity_promo_0".equals(tag)) {
            return new ActivityPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREDLIST: {
          if ("layout/activity_shared_list_0".equals(tag)) {
            return new ActivitySharedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shared_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBCATEGORIESDETAIL: {
          if ("layout/activity_subcategories_detail_0".equals(tag)) {
            return new ActivitySubcategoriesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subcategories_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACK: {
          if ("layout/activity_track_0".equals(tag)) {
            return new ActivityTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Layouts named as list items get a fresh binding on each call, since every case builds a
        // new object and nothing here caches it.
        case  LAYOUT_ADDRESSLISTITEM: {
          if ("layout/address_list_item_0".equals(tag)) {
            return new AddressListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGBOTTOMFRAGMENT: {
          if ("layout/catalog_bottom_fragment_0".equals(tag)) {
            return new CatalogBottomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_bottom_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGPRODUCTLISTITEM: {
          if ("layout/catalog_product_list_item_0".equals(tag)) {
            return new CatalogProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_product_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYLISTITEM: {
          if ("layout/category_list_item_0".equals(tag)) {
            return new CategoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDADDRESS: {
          if ("layout/dialog_add_address_0".equals(tag)) {
            return new DialogAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFER: {
          if ("layout/dialog_offer_0".equals(tag)) {
            return new DialogOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFER: {
          if ("layout/fragment_offer_0".equals(tag)) {
            return new FragmentOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPROFILE: {
          if ("layout/fragment_view_profile_0".equals(tag)) {
            return new FragmentViewProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMULTYLISTITEM: {
          if ("layout/home_multy_list_item_0".equals(tag)) {
            return new HomeMultyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_multy_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSRESELLER: {
          if ("layout/item_address_reseller_0".equals(tag)) {
            return new ItemAddressResellerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_reseller is invalid. Received: " + tag);
        }
        // Trace: getLayoutId("layout/item_catalog_0") returns R.layout.item_catalog. Passing that
        // id here gives local number 25, so this case runs. The same tag passes the check and an
        // ItemCatalogBindingImpl is returned.
        case  LAYOUT_ITEMCATALOG: {
          if ("layout/item_catalog_0".equals(tag)) {
            return new ItemCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTORDER: {
          if ("layout/item_list_order_0".equals(tag)) {
            return new ItemListOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONS: {
          if ("layout/item_notifications_0".equals(tag)) {
            return new ItemNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERPAGER: {
          if ("layout/item_offer_pager_0".equals(tag)) {
            return new ItemOfferPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offer_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERINNER: {
          if ("layout/item_order_inner_0".equals(tag)) {
            return new ItemOrderInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESS: {
          if ("layout/item_progress_0".equals(tag)) {
            return new ItemProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERSINNERLISTITEM: {
          if ("layout/offers_inner_list_item_0".equals(tag)) {
            return new OffersInnerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offers_inner_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLISTITEMSUPPLIER: {
          if ("layout/order_list_item_supplier_0".equals(tag)) {
            return new OrderListItemSupplierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_list_item_supplier is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERITEM: {
          if ("layout/pager_item_0".equals(tag)) {
            return new PagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTOTHERINFO: {
          if ("layout/product_other_info_0".equals(tag)) {
            return new ProductOtherInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_other_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDMULTYLISTITEM: {
          if ("layout/shared_multy_list_item_0".equals(tag)) {
            return new SharedMultyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shared_multy_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIZEBOTTOMFRAGMENT: {
          if ("layout/size_bottom_fragment_0".equals(tag)) {
            return new SizeBottomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for size_bottom_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPBARLAYOUTBLUE: {
          if ("layout/top_bar_layout_blue_0".equals(tag)) {
            return new TopBarLayoutBlueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_layout_blue is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPBARLAYOUTTRANSPARENT: {
          if ("layout/top_bar_layout_transparent_0".equals(tag)) {
            return new TopBarLayoutTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_layout_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACKLISTITEM: {
          if ("layout/track_list_item_0".equals(tag)) {
            return new TrackListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_list_item is invalid. Received: " + tag);
        }
        // This is the last case, local number 40. A number added above 40 without a case of its
        // own would miss every label, leave the switch and return null even though its layout is
        // in the table.
        case  LAYOUT_TUTORIALITEM: {
          if ("layout/tutorial_item_0".equals(tag)) {
            return new TutorialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was absent from INTERNAL_LAYOUT_ID_LOOKUP. Every known
    // layout has already returned a binding or thrown inside the switch.
    return null;
  }

  /**
   * The variant for layouts whose content is spread over several root views. It uses the same
   * table lookup and tag check as the single-view method, but its switch has no cases. So every
   * input that gets past the tag check ends at return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps views[0] below from
    // failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The tags of the other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag string back into its layout resource id, the reverse of the checks in
   * the switch. It returns 0 for a null tag and for any string not in the table. The binders above
   * treat 0 the same way, as an id that belongs to no known layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first. It gives a defined 0 result without relying on how HashMap
    // treats a null key.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first loads that nested class and runs its static
    // block. The table is therefore built on the first tag lookup, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects, so a miss comes back as null. It is turned into 0 here rather
    // than being unboxed, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id. Only id 0 is registered, and it maps to "_all".
   * SparseArray.get returns null for any other id, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call. It holds exactly one mapper, the one from the androidx data
   * binding base adapters library, which the runtime can consult after this one. The capacity of 1
   * matches that single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in its own nested class. Under Java class-initialization rules it
   * is built on the first call to convertBrIdToString, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with "_all". It is the only id this table can turn into a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag string to its R.layout resource id. It must hold exactly the tag strings the
   * switch accepts and the resource ids INTERNAL_LAYOUT_ID_LOOKUP holds. A tag missing here makes
   * getLayoutId return 0 even though getDataBinder would accept it. The 40 entries pair one to one
   * with the 40 local numbers.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap gives each tag one slot. A second put with the same string would overwrite the
     * first, so every key below is written once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0", the same form the switch
      // in getDataBinder compares against. For example, this key leads to
      // R.layout.activity_become_supplier, which the other table maps to local number 1.
      sKeys.put("layout/activity_become_supplier_0", R.layout.activity_become_supplier);
      sKeys.put("layout/activity_catalog_detail_0", R.layout.activity_catalog_detail);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_supplier_detail_0", R.layout.activity_order_supplier_detail);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_promo_0", R.layout.activity_promo);
      sKeys.put("layout/activity_shared_list_0", R.layout.activity_shared_list);
      sKeys.put("layout/activity_subcategories_detail_0", R.layout.activity_subcategories_detail);
      sKeys.put("layout/activity_track_0", R.layout.activity_track);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/address_list_item_0", R.layout.address_list_item);
      sKeys.put("layout/catalog_bottom_fragment_0", R.layout.catalog_bottom_fragment);
      sKeys.put("layout/catalog_product_list_item_0", R.layout.catalog_product_list_item);
      sKeys.put("layout/category_list_item_0", R.layout.category_list_item);
      sKeys.put("layout/dialog_add_address_0", R.layout.dialog_add_address);
      sKeys.put("layout/dialog_offer_0", R.layout.dialog_offer);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_offer_0", R.layout.fragment_offer);
      sKeys.put("layout/fragment_view_profile_0", R.layout.fragment_view_profile);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/home_multy_list_item_0", R.layout.home_multy_list_item);
      sKeys.put("layout/item_address_reseller_0", R.layout.item_address_reseller);
      sKeys.put("layout/item_catalog_0", R.layout.item_catalog);
      sKeys.put("layout/item_list_order_0", R.layout.item_list_order);
      sKeys.put("layout/item_notifications_0", R.layout.item_notifications);
      sKeys.put("layout/item_offer_pager_0", R.layout.item_offer_pager);
      sKeys.put("layout/item_order_inner_0", R.layout.item_order_inner);
      sKeys.put("layout/item_progress_0", R.layout.item_progress);
      sKeys.put("layout/offers_inner_list_item_0", R.layout.offers_inner_list_item);
      sKeys.put("layout/order_list_item_supplier_0", R.layout.order_list_item_supplier);
      sKeys.put("layout/pager_item_0", R.layout.pager_item);
      sKeys.put("layout/product_other_info_0", R.layout.product_other_info);
      sKeys.put("layout/shared_multy_list_item_0", R.layout.shared_multy_list_item);
      sKeys.put("layout/size_bottom_fragment_0", R.layout.size_bottom_fragment);
      sKeys.put("layout/top_bar_layout_blue_0", R.layout.top_bar_layout_blue);
      sKeys.put("layout/top_bar_layout_transparent_0", R.layout.top_bar_layout_transparent);
      sKeys.put("layout/track_list_item_0", R.layout.track_list_item);
      // This is the last of the 40 pairs. It matches local number 40 and the final switch case, so
      // a round trip from "layout/tutorial_item_0" ends in a TutorialItemBindingImpl.
      sKeys.put("layout/tutorial_item_0", R.layout.tutorial_item);
    }
  }
}
