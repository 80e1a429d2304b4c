/*
 * Builds data binding objects for the eleven layouts listed in its static block, once the binding
 * runtime supplies an inflated root view and its layout resource id. The static block maps each
 * R.layout id to a local index from 1 to 11. getDataBinder converts the id to that index, requires
 * the root's tag to equal that layout's "layout/<name>_0" string and constructs the matching
 * binding class. collectDependencies returns the mappers of ten other packages for layouts this
 * one does not list. getLayoutId and convertBrIdToString answer 0 and null for every input, so
 * lookups by tag or by variable id are resolved elsewhere.
 */
package com.zalnerix.elbemex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.easyfitmx.R;

import java.util.ArrayList;
import java.util.List;

import timetablebinding.DialogScheduleDescriptionBinding;
import timetablebinding.DialogWaitingListOptionsFragmentBinding;
import timetablebinding.FragmentMainElbeMexBinding;
import timetablebinding.FragmentMyReservationsBinding;
import timetablebinding.FragmentElbeMexBinding;
import timetablebinding.ItemBookingDetailBinding;
import timetablebinding.ItemBookingDetailButtonBinding;
import timetablebinding.ItemBookingDetailFavoritesBinding;
import timetablebinding.ItemDateMyReservationBinding;
import timetablebinding.ItemSeachActivitiesBinding;
import timetablebinding.LayoutHeaderTimetableBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the local indices 1 to 11 that getDataBinder
   * switches on; the initial capacity of 11 matches the eleven puts below. SparseIntArray.get
   * returns 0 for a missing key, so 0 is kept free to mean a layout this mapper does not list.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each index must equal the switch case that checks the same layout's tag: index 3 here and
    // case 3 below both belong to fragment_main_timetable_booking. Changing one without the other
    // makes that layout be compared with another layout's tag and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_schedule_description, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_waiting_list_options_fragment, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_timetable_booking, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_reservations, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable_booking, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail_button, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail_favorites, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_my_reservation, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seach_activities, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_timetable, 11);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Every call builds a fresh list of freshly constructed mappers, and the capacity of 10 equals
    // the ten mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, which skips the whole block and returns null,
    // so a caller holding several mappers can move on to another one.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag throws instead of returning null, so the missing tag
      // is not mistaken for a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal accepts a tag of any type without a cast. Only this
          // exact string builds the binding; any other value, such as a tag ending in _1, falls
          // through to the IllegalArgumentException below, which reports the tag it received.
          if ("layout/dialog_fragment_schedule_description_0".equals(tag)) {
            return new DialogScheduleDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_schedule_description is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_waiting_list_options_fragment_0".equals(tag)) {
            return new DialogWaitingListOptionsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_waiting_list_options_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_main_timetable_booking_0".equals(tag)) {
            return new FragmentMainElbeMexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_timetable_booking is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_my_reservations_0".equals(tag)) {
            return new FragmentMyReservationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_reservations is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_timetable_booking_0".equals(tag)) {
            return new FragmentElbeMexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable_booking is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_booking_detail_0".equals(tag)) {
            return new ItemBookingDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_booking_detail_button_0".equals(tag)) {
            return new ItemBookingDetailButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail_button is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_booking_detail_favorites_0".equals(tag)) {
            return new ItemBookingDetailFavoritesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail_favorites is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_date_my_reservation_0".equals(tag)) {
            return new ItemDateMyReservationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_my_reservation is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_seach_activities_0".equals(tag)) {
            return new ItemSeachActivitiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seach_activities is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/layout_header_timetable_0".equals(tag)) {
            return new LayoutHeaderTimetableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_timetable is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup, so views[0] below is never read from an empty
    // array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. No case builds a binding from several roots, so a
      // listed layout also ends at return null once this check passes.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** Its layouts are matched by id alone: no tag names one. */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /** Its layouts bind no variables by id. */
  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
