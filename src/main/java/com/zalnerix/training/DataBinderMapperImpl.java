/*
 * Turns the inflated root views of thirty-one layouts into their data binding objects, and turns a
 * root's tag string back into its layout resource id. Two static tables hold the same thirty-one
 * layouts. INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id to a local index from 1 to 31 for
 * getDataBinder's switch, and TAG_LAYOUT_ID_LOOKUP maps each "layout/<name>_0" tag to that
 * R.layout id for getLayoutId. getDataBinder checks the root's tag against the string its case
 * expects and constructs the matching binding class. collectDependencies returns the mappers of
 * nine other packages for layouts outside both tables, and convertBrIdToString resolves no
 * variable ids here.
 */
package com.zalnerix.training;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.easyfitmx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.AddNewElementBindingImpl;
import databinding.SelfTrainingGroupsBinding;
import databinding.DateBindingImpl;
import databinding.SessionListBindingImpl;
import databinding.WorkoutCalendarBindingImpl;
import databinding.ContentAddOrReplaceExerciseHeaderBinding;
import databinding.FragmentTabCalendarBinding;
import databinding.ItemviewBraroViaBinding;
import databinding.FragmentTypeRegisterSportActivityBinding;
import databinding.LayoutCalendarBinding;
import databinding.ContentWorkoutDetailsFooterBinding;
import databinding.FragmentWorkoutBinding;
import databinding.SnackbarTrainingProgressBinding;
import databinding.ContentWorkoutDetailsHeaderBinding;
import databinding.FragmentWorkoutDetailsBinding;
import databinding.ItemAddOrReplaceActivityBinding;
import databinding.DialogPercentLoadPickerBinding;
import databinding.ItemAddOrReplaceElementBinding;
import databinding.FragmentAddOrReplaceExerciseBinding;
import databinding.ItemEditParametersBinding;
import databinding.FragmentAddOrReplaceExerciseDetailBinding;
import databinding.ItemOptionButtonOnlyTextCustomBinding;
import databinding.FragmentAddOrReplaceSportActivityBinding;
import databinding.ItemOptionButtonWithTextCustomBinding;
import databinding.FragmentHistoricalSessionsBinding;
import databinding.FragmentRegisterSportActivityInCalendarBinding;
import databinding.ItemSportOrActivityBinding;
import databinding.FragmentSelfTrainingBinding;
import databinding.ItemUnitTrainingExerciseBinding;
import databinding.ItemviewCalendarBinding;
import databinding.FragmentSelfTrainingContentListBinding;

/**
 * Both tables are filled once in the static block, which runs before any method can read them, and
 * no method of this class changes them afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local indices 1 to 31. SparseIntArray.get returns 0
   * for a missing key, so no layout is given index 0, and getDataBinder treats 0 as a layout it
   * does not list.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  /**
   * Reverse lookup from a root's tag string to its R.layout id, read only by getLayoutId. It holds
   * the same 31 layouts as the sparse array, so any id it returns is one that getDataBinder also
   * accepts.
   */
  private static final HashMap<String, Integer> TAG_LAYOUT_ID_LOOKUP = new HashMap<String, Integer>(31);

  static {
    // Indices run in alphabetical order of layout name, from content_add_new_element_custom as 1
    // to snackbar_training_progress as 31. Inserting a layout in the middle shifts every later
    // index. Each shifted number must then be matched by the case that checks that layout's tag;
    // otherwise the layout is compared with another layout's tag and throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_new_element_custom, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_or_replace_exercise_header, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_workout_details_footer, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_workout_details_header, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_percent_load_picker, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_replace_exercise, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_replace_exercise_detail, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_replace_sport_activity, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_historical_sessions, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_sport_activity_in_calendar, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_training, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_training_content_list, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_training_deprecated, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sessions_training, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_calendar, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_register_sport_activity, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_details, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_or_replace_activity, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_or_replace_element, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_parameters, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_button_only_text_custom, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_button_with_text_custom, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_or_activity, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_training_exercise, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_calendar, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_content_session_history, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_content_workouts_calendar, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_edit_serie, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calendar, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_training_progress, 31);
    // Each key is "layout/" plus the layout name plus "_0", the same string that layout's case in
    // getDataBinder compares against. A tag passed to getLayoutId and the id it returns therefore
    // lead back to the same binding class.
    TAG_LAYOUT_ID_LOOKUP.put("layout/content_add_new_element_custom_0", R.layout.content_add_new_element_custom);
    TAG_LAYOUT_ID_LOOKUP.put("layout/content_add_or_replace_exercise_header_0", R.layout.content_add_or_replace_exercise_header);
    TAG_LAYOUT_ID_LOOKUP.put("layout/content_workout_details_footer_0", R.layout.content_workout_details_footer);
    TAG_LAYOUT_ID_LOOKUP.put("layout/content_workout_details_header_0", R.layout.content_workout_details_header);
    TAG_LAYOUT_ID_LOOKUP.put("layout/dialog_percent_load_picker_0", R.layout.dialog_percent_load_picker);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_add_or_replace_exercise_0", R.layout.fragment_add_or_replace_exercise);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_add_or_replace_exercise_detail_0", R.layout.fragment_add_or_replace_exercise_detail);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_add_or_replace_sport_activity_0", R.layout.fragment_add_or_replace_sport_activity);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_historical_sessions_0", R.layout.fragment_historical_sessions);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_register_sport_activity_in_calendar_0", R.layout.fragment_register_sport_activity_in_calendar);
    // fragment_self_training_0 and fragment_self_training_content_list_0 are separate keys,
    // because HashMap lookups match whole strings and never prefixes.
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_self_training_0", R.layout.fragment_self_training);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_self_training_content_list_0", R.layout.fragment_self_training_content_list);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_self_training_deprecated_0", R.layout.fragment_self_training_deprecated);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_sessions_training_0", R.layout.fragment_sessions_training);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_tab_calendar_0", R.layout.fragment_tab_calendar);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_type_register_sport_activity_0", R.layout.fragment_type_register_sport_activity);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_workout_0", R.layout.fragment_workout);
    TAG_LAYOUT_ID_LOOKUP.put("layout/fragment_workout_details_0", R.layout.fragment_workout_details);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_add_or_replace_activity_0", R.layout.item_add_or_replace_activity);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_add_or_replace_element_0", R.layout.item_add_or_replace_element);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_edit_parameters_0", R.layout.item_edit_parameters);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_option_button_only_text_custom_0", R.layout.item_option_button_only_text_custom);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_option_button_with_text_custom_0", R.layout.item_option_button_with_text_custom);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_sport_or_activity_0", R.layout.item_sport_or_activity);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_unit_training_exercise_0", R.layout.item_unit_training_exercise);
    TAG_LAYOUT_ID_LOOKUP.put("layout/itemview_calendar_0", R.layout.itemview_calendar);
    TAG_LAYOUT_ID_LOOKUP.put("layout/itemview_content_session_history_0", R.layout.itemview_content_session_history);
    TAG_LAYOUT_ID_LOOKUP.put("layout/itemview_content_workouts_calendar_0", R.layout.itemview_content_workouts_calendar);
    TAG_LAYOUT_ID_LOOKUP.put("layout/itemview_edit_serie_0", R.layout.itemview_edit_serie);
    TAG_LAYOUT_ID_LOOKUP.put("layout/layout_calendar_0", R.layout.layout_calendar);
    TAG_LAYOUT_ID_LOOKUP.put("layout/snackbar_training_progress_0", R.layout.snackbar_training_progress);
  }

  /**
   * Lists the mappers of nine other packages, so that a caller combining mappers can resolve the
   * layouts and tags that both tables here leave at 0.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Every call builds a fresh list of fresh mapper instances, and its capacity of 9 equals the
    // nine entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.workout.DataBinderMapperImpl());
    return result;
  }

  /**
   * Worked path: R.layout.fragment_workout gives index 17, the root's tag must be
   * "layout/fragment_workout_0", and a FragmentWorkoutBinding is returned. A layout id outside the
   * table returns null. A listed layout with a null tag throws RuntimeException, and a listed
   * layout with any other tag throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Index 0 means the id is not in the table, so the checks are skipped and null is returned for
    // another mapper to try.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check comes before the switch so every case can assume a tag is present. An
      // untagged root of a listed layout is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is one case for each index from 1 to 31, so every value the lookup can return apart
      // from 0 reaches a case.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag of any type is compared without a cast, and
          // only this exact string builds the binding.
          if ("layout/content_add_new_element_custom_0".equals(tag)) {
            return new AddNewElementBindingImpl(component, view);
          }
          // Each case ends in a throw rather than a break, so no listed index falls out of the
          // switch to the return null at the end.
          throw new IllegalArgumentException("The tag for content_add_new_element_custom is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/content_add_or_replace_exercise_header_0".equals(tag)) {
            return new ContentAddOrReplaceExerciseHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_add_or_replace_exercise_header is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/content_workout_details_footer_0".equals(tag)) {
            return new ContentWorkoutDetailsFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_workout_details_footer is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/content_workout_details_header_0".equals(tag)) {
            return new ContentWorkoutDetailsHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_workout_details_header is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_percent_load_picker_0".equals(tag)) {
            return new DialogPercentLoadPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_percent_load_picker is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_add_or_replace_exercise_0".equals(tag)) {
            return new FragmentAddOrReplaceExerciseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_replace_exercise is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_add_or_replace_exercise_detail_0".equals(tag)) {
            return new FragmentAddOrReplaceExerciseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_replace_exercise_detail is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_add_or_replace_sport_activity_0".equals(tag)) {
            return new FragmentAddOrReplaceSportActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_replace_sport_activity is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_historical_sessions_0".equals(tag)) {
            return new FragmentHistoricalSessionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historical_sessions is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_register_sport_activity_in_calendar_0".equals(tag)) {
            return new FragmentRegisterSportActivityInCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_sport_activity_in_calendar is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_self_training_0".equals(tag)) {
            return new FragmentSelfTrainingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_training is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_self_training_content_list_0".equals(tag)) {
            return new FragmentSelfTrainingContentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_training_content_list is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_self_training_deprecated_0".equals(tag)) {
            // This switch, not the name, fixes which binding class a layout gets.
            // fragment_self_training_deprecated builds SelfTrainingGroupsBinding, and
            // content_add_new_element_custom, fragment_sessions_training,
            // itemview_content_session_history, itemview_content_workouts_calendar and
            // itemview_edit_serie also build classes whose names differ from their layouts.
            return new SelfTrainingGroupsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_training_deprecated is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_sessions_training_0".equals(tag)) {
            return new SessionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sessions_training is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_tab_calendar_0".equals(tag)) {
            return new FragmentTabCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_calendar is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_type_register_sport_activity_0".equals(tag)) {
            return new FragmentTypeRegisterSportActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_type_register_sport_activity is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_workout_0".equals(tag)) {
            return new FragmentWorkoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_workout_details_0".equals(tag)) {
            return new FragmentWorkoutDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_details is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_add_or_replace_activity_0".equals(tag)) {
            return new ItemAddOrReplaceActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_or_replace_activity is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_add_or_replace_element_0".equals(tag)) {
            return new ItemAddOrReplaceElementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_or_replace_element is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_edit_parameters_0".equals(tag)) {
            return new ItemEditParametersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_parameters is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_option_button_only_text_custom_0".equals(tag)) {
            return new ItemOptionButtonOnlyTextCustomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_button_only_text_custom is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_option_button_with_text_custom_0".equals(tag)) {
            return new ItemOptionButtonWithTextCustomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_button_with_text_custom is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_sport_or_activity_0".equals(tag)) {
            return new ItemSportOrActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport_or_activity is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_unit_training_exercise_0".equals(tag)) {
            return new ItemUnitTrainingExerciseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_training_exercise is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/itemview_calendar_0".equals(tag)) {
            return new ItemviewCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_calendar is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/itemview_content_session_history_0".equals(tag)) {
            return new DateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_content_session_history is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/itemview_content_workouts_calendar_0".equals(tag)) {
            return new WorkoutCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_content_workouts_calendar is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/itemview_edit_serie_0".equals(tag)) {
            return new ItemviewBraroViaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_edit_serie is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/layout_calendar_0".equals(tag)) {
            return new LayoutCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_calendar is invalid. Received: " + tag);
        }
        case  31: {
          // Index 31 is the last one put in the static block. A layout appended after it takes
          // index 32 in the sparse array and needs a case 32 here that checks its tag.
          if ("layout/snackbar_training_progress_0".equals(tag)) {
            return new SnackbarTrainingProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_training_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every case either returns or throws.
    return null;
  }

  /**
   * Accepts an array of root views but reads only the tag of views[0], and never returns a
   * binding: the result is null or an exception.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read from an empty
    // array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. No case here builds a binding from several roots, so
      // a listed layout with a tagged first root still returns null, just as an unlisted one does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Worked values: "layout/fragment_workout_0" returns R.layout.fragment_workout, while an unknown
   * tag such as "layout/fragment_workout_1" returns 0, the value this class uses throughout for a
   * layout it does not list.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also give null here, because no null key is stored, so this branch
    // only returns 0 early.
    if (tag == null) {
      return 0;
    }
    // The boxed result is checked for null before it is unboxed, because returning tmpVal directly
    // for a missing tag would throw NullPointerException.
    Integer tmpVal = TAG_LAYOUT_ID_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null so that the merged mapper asks the dependency mappers for the name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
