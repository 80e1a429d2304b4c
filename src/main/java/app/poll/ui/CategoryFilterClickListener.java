/*
 * One click listener class serves two unrelated screens, picked by the variant number. Its four
 * untyped slots are cast inside onClick to whatever that variant needs. Variant 0 sends a
 * star-rated poll answer through a callback, and shows a toast if sending fails. Every other
 * variant toggles a shop subcategory filter. That branch updates the subfilter's child checkboxes,
 * the view model's selected filters and the parent checkbox, then refreshes the parent filter.
 */
package app.poll.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.proyecto.easyfitmx.R;
import com.zalnerix.common.entities.api.polls.Answer;
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll;
import com.zalnerix.common.entities.api.polls.PollDataItem;
import com.zalnerix.common.entities.api.polls.Question;
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import analytics.Analytics;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import shopbinding.SubFilterBinding;

import shopfilter.CategoryFilterView;

public final class CategoryFilterClickListener implements View.OnClickListener {
    /**
     * Only 0 picks the poll branch; any other value, negative or positive, runs the
     * category-filter branch.
     */
    public final int variant;
    /**
     * The meaning of the four slots depends on variant. An object of the wrong type causes a
     * ClassCastException only when the view is clicked, not when the listener is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CategoryFilterClickListener(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        int j = 1;
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.first;
                PollDataItem pollDataItem = (PollDataItem) this.second;
                Context context = (Context) this.third;
                Ref.IntRef indexStarSelected = (Ref.IntRef) this.fourth;
                // These checks fail fast on a null callback, poll or star holder; the context is
                // cast but not checked.
                Intrinsics.checkNotNullParameter(function1, "$onSendCustomPoll");
                Intrinsics.checkNotNullParameter(pollDataItem, "$data");
                Intrinsics.checkNotNullParameter(indexStarSelected, "$indexStarSelected");
                try {
                    // Answer icons are numbered from 1, star indexes from 0
                    Iterator<Answer> iterator = ((Question) pollDataItem.getQuestions().get(0)).getAnswers().iterator();
                    Answer answer;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        answer = iterator.next();
                    } while (answer.getIcon() != indexStarSelected.element + 1);
                    // Exactly one QuestionAndAnswer is sent, always for the first question, with
                    // an empty string as its first field.
                    function1.invoke(new ParamsAnswerPoll(pollDataItem.getIdPoll(), kotlin.collections.CollectionsKt.arrayListOf(new QuestionAndAnswer[]{new QuestionAndAnswer("", answer.getIdAnswer(), ((Question) pollDataItem.getQuestions().get(0)).getIdQuestion())})));
                    return;
                } catch (Exception e) {
                    Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
                    Analytics.logException(e, null);
                    return;
                }
            default:
                SubFilterBinding subFilterBinding = (SubFilterBinding) this.first;
                ShopCategoryItemDto shopCategoryItemDto = (ShopCategoryItemDto) this.second;
                CategoryFilterView filterView = (CategoryFilterView) this.third;
                ShopCategoryItemDto shopCategoryItemDto2 = (ShopCategoryItemDto) this.fourth;
                int stable = CategoryFilterView.$stable;
                Intrinsics.checkNotNullParameter(subFilterBinding, "$subFilterView");
                Intrinsics.checkNotNullParameter(shopCategoryItemDto, "$subFilter");
                Intrinsics.checkNotNullParameter(filterView, "this$0");
                Intrinsics.checkNotNullParameter(shopCategoryItemDto2, "$filter");
                // The subfilter's own checkbox state decides whether this click adds or removes
                // the subfilter.
                if (subFilterBinding.checkBox.isChecked()) {
                    // Children are matched to checkboxes by id in childCheckBoxes; a child with no
                    // registered checkbox is skipped, and a null children list skips the loop.
                    List<ShopCategoryItemDto> children = shopCategoryItemDto.getChildren();
                    if (children != null) {
                        for (ShopCategoryItemDto shopCategoryItemDto3 : children) {
                            CheckBox checkBox = filterView.childCheckBoxes.get(shopCategoryItemDto3.getId());
                            if (checkBox != null) {
                                checkBox.setChecked(true);
                            }
                        }
                    }
                    // Null names turn into empty strings, so the label reads like "Shoes /
                    // Running", or " / Running" when the parent has no name.
                    String name3 = shopCategoryItemDto2.getName();
                    if (name3 == null) {
                        name3 = "";
                    }
                    String name4 = shopCategoryItemDto.getName();
                    if (name4 == null) {
                        name4 = "";
                    }
                    filterView.viewModel.addSelectedFilter(new Pair<>(shopCategoryItemDto, name3 + " / " + name4));
                    // This counts the checked subfilter checkboxes. The flag i becomes 1 only when
                    // exactly one is checked, and only then is the parent checkbox checked; with
                    // two or more, the parent is left as it is.
                    Collection<CheckBox> collectionValues = filterView.subFilterCheckBoxes.values();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : collectionValues) {
                        CheckBox checkBox2 = (CheckBox) obj;
                        if (checkBox2.isChecked()) {
                            arrayList.add(obj);
                        }
                    }
                    if (arrayList.size() == 1) {
                        i = j;
                    }
                    if (i != 0) {
                        filterView.binding.checkBox.setChecked(true);
                    }
                } else {
                    // Unchecking clears each registered child checkbox and removes this subfilter
                    // from the view model.
                    List<ShopCategoryItemDto> children2 = shopCategoryItemDto.getChildren();
                    if (children2 != null) {
                        for (ShopCategoryItemDto shopCategoryItemDto4 : children2) {
                            CheckBox checkBox3 = filterView.childCheckBoxes.get(shopCategoryItemDto4.getId());
                            if (checkBox3 != null) {
                                checkBox3.setChecked(false);
                            }
                        }
                    }
                    filterView.viewModel.removeSelectedFilter(shopCategoryItemDto);
                    // The parent is unchecked only once allSubFiltersUnchecked reports true, so
                    // one remaining checked subfilter keeps it on.
                    if (filterView.allSubFiltersUnchecked()) {
                        filterView.binding.checkBox.setChecked(false);
                    }
                }
                // Both branches end here, after all checkbox and view-model changes, by refreshing
                // the parent filter.
                filterView.refreshFilter(shopCategoryItemDto2, null, 2);
                return;
        }
    }
}
