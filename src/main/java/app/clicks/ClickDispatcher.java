/*
 * Routes every click in the app that uses this listener to one of 30 handlers, chosen by an int
 * kind fixed at construction and applied to one target object. The target is cast to the type that
 * handler expects, so each kind must be paired with a matching target. Handlers clear or toggle
 * fields, expand or collapse cards, dismiss dialogs, open date pickers and info dialogs, validate
 * form input, and start view model coroutines or navigation. Checked exceptions from file or date
 * work inside a handler are caught around the whole switch and rethrown unchanged through
 * sneakyThrow, so onClick need not declare them.
 */
package app.clicks;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.canhub.cropper.CropImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.easyfitmx.R;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig;
import com.zalnerix.commonfunctions.ui.EditImageActivity;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.login.fragment.CreateNewPasswordFragment;
import com.zalnerix.login.fragment.SignUpTermsConditionsFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.login.fragment.StepsGenderFragmentDirections.ActionStepsGenderToPass;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.login.fragment.VerifyEmailFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;
import com.zalnerix.settings.ui.PrivacyPolicyFragment;

import app.shop.ui.CollapseAnimationListener;
import app.shop.ui.FadeOutAnimationListener;
import bascule.BasculeConfigRequest;
import bascule.BasculeConfigViewModel;
import bindings.ChatContactBinding;
import bindings.ChatPromoBinding;
import bindings.HomeScreenBinding;
import rowbinding.ItemTestRowBinding;
import bookings.BookingDetailHolder;
import constants.AppConstants;
import loading.LoadingUtil;
import sorting.SortOrder;
import deleteaccount.DeleteAccountConfirmListener;
import dialogs.AgeDialogFragment;
import dialogs.AgeDialogModel;
import dialogs.InfoDataDialogFragment;
import dialogs.ResultDialogFragment;
import editimage.EditImageBinding;
import enums.IntHashing;
import app.healthtest.adapters.TableTestItemHolder;
import homeholders.ChatContactHolder;
import homeholders.ChatPromoHolder;
import homeholders.HomeScreenHolder;
import intakebinding.IntakeFilterBinding;
import intakebinding.SubFilterBinding;
import intakefilters.CategorySelection;
import intakefilters.SubFilterHolder;
import bindings.CreatePasswordBinding;
import newpassword.CreatePasswordRequest;
import viewmodels.CreatePasswordViewModel;
import app.poll.ui.CustomPollAction;
import app.poll.ui.PollActionType;
import ranges.HeightLimits;
import config.AgeBounds;
import settingsbinding.BasculeConfigBinding;
import sheets.DialogFragmentHost;
import app.callbacks2.StepsGenderState;
import sorting.AlphabeticalSortFragment;
import sorting.ProgressFragmentHost;
import interfaces.HeaderTestHolder;
import app.videocall.timer.ScheduledVideoCallViewModel;
import videocall.StaffAssignTaskJob;
import databinding.ManualWeightBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

/** Shared click listener; {@link #kind} selects which handler runs on {@link #target}. */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Selects the handler in onClick: values 0 to 28 each have their own case, and any other
     * value, negative ones included, runs the default case, which treats target as an alphabetical
     * sort fragment.
     */
    public final int kind;
    /**
     * Object the chosen handler acts on; its runtime type must match the cast in that kind's case,
     * or the click ends in a ClassCastException that the outer catch rethrows.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a wrong kind and target pair shows up only when
     * the view is clicked.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs one case per click and then breaks. Every case reads its state from target at click
     * time, not from the clicked view, which is ignored.
     */
    @Override
    public final void onClick(android.view.View view) {
        // The try covers the whole switch so that checked exceptions such as IOException from
        // createTempFile in case 6 or ParseException in case 22 reach sneakyThrow instead of
        // needing a throws clause.
        try {
            switch (this.kind) {

                // Clears the search box and then resets the search through the holder. When the
                // field itself is null, neither step runs.
                case 0: {
                    final FieldHolder _this = (FieldHolder) this.target;
                    EditText editText = _this.searchField;
                    // clearSearch runs whenever the field exists, even when getText returned null
                    // and there was nothing to clear.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        _this.clearSearch();
                    }
                    break;
                }

                // Flips the password field between masked and plain text and keeps the cursor
                // where the user left it.
                case 1: {
                    final PasswordFieldHolder _this = (PasswordFieldHolder) this.target;
                    if (_this.passwordField != null) {
                        // The position is read before the transformation method changes, because
                        // replacing the method resets the text and moves the cursor to the start.
                        final int selectionEnd = _this.passwordField.getSelectionEnd();
                        final TextView passwordField = _this.passwordField;
                        final boolean isHidden = passwordField != null && passwordField
                                .getTransformationMethod() instanceof PasswordTransformationMethod;
                        if (isHidden) {
                            _this.passwordField.setTransformationMethod(null);
                        } else {
                            _this.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        // getSelectionEnd returns -1 when the field has no selection, and
                        // setSelection with a negative index would throw, so the restore is
                        // skipped.
                        if (selectionEnd >= 0) {
                            _this.passwordField.setSelection(selectionEnd);
                        }
                        // The holder is told after the field has already changed, so any state it
                        // keeps matches what is now shown.
                        _this.toggleVisibility();
                    }
                    break;
                }

                // Forwards a send tap to the component's listener; with no listener set, the tap
                // does nothing.
                case 2: {
                    final BottomBarSendMessageComponent _this = (BottomBarSendMessageComponent) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final BottomBarSendMessageComponent.Listener listener = _this.listener;
                    if (listener != null) {
                        listener.onSendMessage();
                    }
                    break;
                }

                // Starts the staff assigned task request for the scheduled call. When the call
                // state has no task id, nothing is sent.
                case 3: {
                    final ScheduledVideoCallFragment _this = (ScheduledVideoCallFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final Integer idStaffAssignTask = _this.getState().videoCall.getIdStaffAssignTask();
                    if (idStaffAssignTask != null) {
                        final int staffAssignTaskId = idStaffAssignTask.intValue();
                        final ScheduledVideoCallViewModel viewModel = _this.getViewModel();
                        viewModel.getClass();
                        // The job runs in the view model's scope, so it outlives this click and is
                        // cancelled only when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new StaffAssignTaskJob(viewModel, staffAssignTaskId, null));
                    }
                    break;
                }

                // Delegates the call button to the view model, which decides what the action means
                // in the current call state.
                case 4: {
                    final VideoCallFragment _this = (VideoCallFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    _this.getViewModel().handleCallAction();
                    break;
                }

                // Closes the info dialog that owns this button.
                case 5: {
                    final InfoDataDialogFragment _this = (InfoDataDialogFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    _this.dismiss();
                    break;
                }

                // Crops the current image to a new JPEG at quality 90 and shows the loading view
                // while the asynchronous crop runs.
                case 6: {
                    final EditImageActivity _this = (EditImageActivity) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final EditImageBinding binding = _this.binding;
                    if (binding == null) {
                        Intrinsics
                                .throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.loadingView.setVisibility(View.VISIBLE);
                    final Uri outputUri = Uri.fromFile(
                            File.createTempFile("edited", ".jpg", _this.getCacheDir()));
                    final int cropMode = _this.cropMode;
                    // 0 means no crop mode is set; it takes the default branch
                    final int mappedMode = cropMode == 0
                            ? -1
                            : EditImageActivity.WhenMappings.switchMapping[IntHashing.ordinalOf(cropMode)];
                    // Mapped values 1 and 2 share the sized crop; 3 and any other value, -1
                    // included, produce a full size crop.
                    switch (mappedMode) {
                        case 1:
                        case 2: {
                            final EditImageBinding binding2 = _this.binding;
                            if (binding2 != null) {
                                final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                                final CropImageView cropImageView = binding2.cropImageView;
                                Intrinsics.checkNotNullExpressionValue(cropImageView, "cropImageView");
                                // RESIZE_INSIDE with 600 by 600 scales the crop down to fit that
                                // box while keeping its shape, so an 1200 by 800 crop comes out
                                // 600 by 400.
                                cropImageView.croppedImageAsync(format, 90, 600, 600, CropImageView.RequestSizeOptions.RESIZE_INSIDE, outputUri);
                                break;
                            }
                            Intrinsics
                                    .throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        case 3: {
                            final EditImageBinding binding3 = _this.binding;
                            if (binding3 != null) {
                                final Bitmap.CompressFormat format2 = Bitmap.CompressFormat.JPEG;
                                final CropImageView cropImageView2 = binding3.cropImageView;
                                Intrinsics.checkNotNullExpressionValue(cropImageView2, "cropImageView");
                                // Width and height 0 with NONE keep the cropped area at its own
                                // pixel size.
                                cropImageView2.croppedImageAsync(format2, 90, 0, 0, CropImageView.RequestSizeOptions.NONE, outputUri);
                                break;
                            }
                            Intrinsics
                                    .throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Same request as case 3, so unmapped crop modes also save at full size.
                        default: {
                            final EditImageBinding binding4 = _this.binding;
                            if (binding4 != null) {
                                final Bitmap.CompressFormat format3 = Bitmap.CompressFormat.JPEG;
                                final CropImageView cropImageView3 = binding4.cropImageView;
                                Intrinsics.checkNotNullExpressionValue(cropImageView3, "cropImageView");
                                cropImageView3.croppedImageAsync(format3, 90, 0, 0, CropImageView.RequestSizeOptions.NONE, outputUri);
                                break;
                            }
                            Intrinsics
                                    .throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    break;
                }

                // Tells the poll action owner to send the poll.
                case 7: {
                    final CustomPollAction customPollAction = (CustomPollAction) this.target;
                    Intrinsics.checkNotNullParameter(customPollAction, "$customPollAction");
                    customPollAction.onAction(PollActionType.SendPoll);
                    break;
                }

                // Sends an app broadcast asking for navigation to the chat screen, using the
                // holder's root view for a context; what happens next is up to whichever receiver
                // is registered for that action.
                case 8: {
                    final ChatPromoHolder _this = (ChatPromoHolder) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final ChatPromoBinding binding5 = _this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.root.getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.NAV_TO_CHAT"));
                    break;
                }

                // Same pattern as case 8, with a broadcast that asks for a scroll to the contact.
                case 9: {
                    final ChatContactHolder _this = (ChatContactHolder) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final ChatContactBinding binding6 = _this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.root.getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.SCROLL_TO_CONTACT"));
                    break;
                }

                // Moves to training only from the diary destination and logs an analytics event on
                // every tap.
                case 10: {
                    final HomeScreenHolder _this = (HomeScreenHolder) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final NavController navController = _this.navController;
                    Intrinsics.checkNotNullParameter(navController, "<this>");
                    final NavDestination destination = navController.getCurrentDestination();
                    boolean equal;
                    // A null destination, before any graph is set, counts as not being on the
                    // diary, so no navigation is attempted.
                    if (destination != null && R.id.main_diary == destination.getId()) {
                        equal = true;
                    } else {
                        equal = false;
                    }
                    if (equal) {
                        navController.navigate(R.id.nav_to_training, null);
                    }
                    final HomeScreenBinding binding7 = _this.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final Context context = binding7.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    // The event is logged even when navigation was skipped because the current
                    // destination was not the diary.
                    FirebaseAnalytics.getInstance(context).logEvent("Evnt_Btn_HomeScreen_EmpezarYa", null);
                    break;
                }

                // Opens a date picker for the manual weight entry, starting from the date typed in
                // the field when it parses.
                case 11: {
                    final ManualRegisterWeightFragment _this = (ManualRegisterWeightFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final Context context = _this.getContext();
                    if (context != null) {
                        final Calendar instance = Calendar.getInstance();
                        final ManualWeightBinding binding8 = _this.binding;
                        if (binding8 == null) {
                            Intrinsics
                                    .throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The picker opens on the date already in the field, parsed with the
                        // settings pattern. Empty or malformed text leaves the picker on the
                        // current date.
                        final String valueOf = String.valueOf(binding8.edDate.getText());
                        final String date = _this.getViewModel().getWorkoutState().getUnitMaesures().getDate();
                        Intrinsics.checkNotNullParameter(date, "format");
                        final Locale default1 = Locale.getDefault();
                        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(date, default1);
                        Date parse = null;
                        try {
                            parse = simpleDateFormat.parse(valueOf);
                        } catch (ParseException ignored) {
                            // The picker stays on the current date.
                        }
                        if (parse != null) {
                            instance.setTime(parse);
                        }
                        // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH; the month is
                        // zero based in both Calendar and DatePickerDialog, so it passes through
                        // unchanged.
                        new DatePickerDialog(context, _this.getDateSetListener(), instance.get(1), instance.get(2),
                                instance.get(5)).show();
                    }
                    break;
                }

                // Expands or collapses the test row's detail table and rotates its arrow to match.
                case 12: {
                    final TableTestItemHolder _this = (TableTestItemHolder) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final ItemTestRowBinding binding9 = _this.binding;
                    // Visibility 8 is View.GONE. The expand branch sets the table visible right
                    // after starting its open animation, so the animation plays on a shown view.
                    if (((LinearLayout) binding9.layoutContentTable).getVisibility() == 8) {
                        final ImageView ivTableTestInfoArrow = (ImageView) binding9.ivTableTestInfoArrow;
                        Intrinsics.checkNotNullExpressionValue(ivTableTestInfoArrow, "itemBinding.ivTableTestInfoArrow");
                        ivTableTestInfoArrow.startAnimation(AnimationUtils.loadAnimation((Context) ivTableTestInfoArrow.getContext(), R.anim.anim_rotate_right));
                        final LinearLayout layoutContentTable = (LinearLayout) binding9.layoutContentTable;
                        Intrinsics.checkNotNullExpressionValue(layoutContentTable, "itemBinding.layoutContentTable");
                        layoutContentTable.startAnimation(AnimationUtils.loadAnimation((Context) layoutContentTable.getContext(), R.anim.anim_translate_open_card));
                        layoutContentTable.setVisibility(View.VISIBLE);
                    } else {
                        final ImageView ivTableTestInfoArrow2 = (ImageView) binding9.ivTableTestInfoArrow;
                        Intrinsics.checkNotNullExpressionValue(ivTableTestInfoArrow2, "itemBinding.ivTableTestInfoArrow");
                        ivTableTestInfoArrow2.startAnimation(AnimationUtils.loadAnimation((Context) ivTableTestInfoArrow2.getContext(), R.anim.anim_rotate_left));
                        final LinearLayout layoutContentTable2 = (LinearLayout) binding9.layoutContentTable;
                        Intrinsics.checkNotNullExpressionValue(layoutContentTable2, "itemBinding.layoutContentTable");
                        final Animation loadAnimation = AnimationUtils.loadAnimation((Context) layoutContentTable2.getContext(), R.anim.anim_translate_close_card);
                        // In the collapse branch the table is not hidden here; it stays visible
                        // while the close animation runs, and the listener is given the layout to
                        // act on when the animation events fire.
                        loadAnimation.setAnimationListener((Animation.AnimationListener) new CollapseAnimationListener(layoutContentTable2));
                        layoutContentTable2.startAnimation(loadAnimation);
                    }
                    break;
                }

                // Asks the header's owner to refresh.
                case 13: {
                    final HeaderTestHolder headerTestHolder = (HeaderTestHolder) this.target;
                    Intrinsics.checkNotNullParameter(headerTestHolder, "$headerTestData");
                    headerTestHolder.getOwner().refresh();
                    break;
                }

                // Toggles the booking detail section with a fade and turns its arrow to match.
                case 14: {
                    final BookingDetailHolder holder = (BookingDetailHolder) this.target;
                    Intrinsics.checkNotNullParameter(holder, "$holder");
                    final View itemView = holder.itemView;
                    final LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.ly_booking_detail_content);
                    // Visibility 0 is View.VISIBLE. Any other state, GONE or INVISIBLE, takes the
                    // fade in branch and is made visible.
                    if (linearLayout.getVisibility() == 0) {
                        final Animation loadAnimation2 = AnimationUtils.loadAnimation((Context) linearLayout.getContext(), R.anim.anim_fade_out);
                        // As in the card collapse above, the section is not hidden here; the fade
                        // out listener receives it.
                        loadAnimation2.setAnimationListener((Animation.AnimationListener) new FadeOutAnimationListener(linearLayout, null));
                        linearLayout.startAnimation(loadAnimation2);
                        final View viewById = itemView.findViewById(R.id.iv_booking_detail_arrow);
                        Intrinsics.checkNotNullExpressionValue(viewById, "holder.itemView.findView\u2026.iv_booking_detail_arrow)");
                        final ImageView ivBookingDetailArrow = (ImageView) viewById;
                        ivBookingDetailArrow.startAnimation(AnimationUtils.loadAnimation((Context) ivBookingDetailArrow.getContext(), R.anim.anim_rotate_left));
                    } else {
                        linearLayout.startAnimation(AnimationUtils.loadAnimation((Context) linearLayout.getContext(), R.anim.anim_fade_in));
                        linearLayout.setVisibility(View.VISIBLE);
                        final View viewById2 = itemView.findViewById(R.id.iv_booking_detail_arrow);
                        Intrinsics.checkNotNullExpressionValue(viewById2, "holder.itemView.findView\u2026.iv_booking_detail_arrow)");
                        final ImageView ivBookingDetailArrow2 = (ImageView) viewById2;
                        ivBookingDetailArrow2.startAnimation(AnimationUtils.loadAnimation((Context) ivBookingDetailArrow2.getContext(), R.anim.anim_rotate_right));
                    }
                    break;
                }

                // Closes the hosting dialog fragment.
                case 15: {
                    final DialogFragmentHost _this = (DialogFragmentHost) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    _this.dismiss();
                    break;
                }

                // Checks the new password in two steps, format first and then the match with the
                // confirmation field, and sends it only when both pass; each failure shows an
                // error on the field that failed.
                case 16: {
                    final CreateNewPasswordFragment createNewPasswordFragment = (CreateNewPasswordFragment) this.target;
                    Intrinsics.checkNotNullParameter(createNewPasswordFragment, "this$0");
                    final CreatePasswordBinding binding10 = createNewPasswordFragment.binding;
                    if (binding10 == null) {
                        Intrinsics
                                .throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The pattern needs at least one digit and one ASCII letter and a length of 8
                    // to 15 characters. "abc12345" passes, "abcdefgh" fails for lacking a digit
                    // and "abc1234" fails at 7 characters.
                    if (Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$")
                            .matcher(String.valueOf(binding10.form.newPassword.getText())).matches()) {
                        final CreatePasswordBinding binding11 = createNewPasswordFragment.binding;
                        if (binding11 == null) {
                            Intrinsics
                                    .throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both texts are compared as plain strings, so a trailing space in either
                        // one counts as a mismatch.
                        if (Intrinsics.areEqual(String.valueOf(binding11.form.newPassword.getText()), String.valueOf(binding11.form.confirmPassword.getText()))) {
                            final CreatePasswordBinding binding12 = createNewPasswordFragment.binding;
                            if (binding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The error from an earlier failed attempt is cleared before the
                            // request starts.
                            binding12.form.confirmLayout.setError((CharSequence) null);
                            final LoadingUtil loadingUtil = createNewPasswordFragment.pagerAdapter;
                            if (loadingUtil != null) {
                                loadingUtil.show();
                            }
                            final CreatePasswordViewModel viewModel = createNewPasswordFragment.getPasswordViewModel();
                            final CreatePasswordBinding binding13 = createNewPasswordFragment.binding;
                            if (binding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            final String valueOf2 = String.valueOf(binding13.form.newPassword.getText());
                            viewModel.getClass();
                            // The password text is read again from the binding here, after
                            // validation, and handed to the request job running in the view
                            // model's scope.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreatePasswordRequest(viewModel, valueOf2, null));
                        } else {
                            final CreatePasswordBinding binding14 = createNewPasswordFragment.binding;
                            if (binding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The mismatch error goes on the confirmation layout; the password
                            // layout's format error is left as it was.
                            binding14.form.confirmLayout.setError(createNewPasswordFragment.getString(R.string.txt_passwords_do_not_match));
                            createNewPasswordFragment.pagerAdapter.hide();
                        }
                    } else {
                        final CreatePasswordBinding binding15 = createNewPasswordFragment.binding;
                        if (binding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The format error is shown on the password layout, and the confirmation
                        // check does not run.
                        binding15.form.passwordLayout.setError(createNewPasswordFragment.getString(R.string.txt_sign_up_password_explain));
                        createNewPasswordFragment.pagerAdapter.hide();
                    }
                    break;
                }

                // Acts as a back button through the host activity; when the fragment is detached,
                // getActivity returns null and the tap is ignored.
                case 17: {
                    final SignUpTermsConditionsFragment _this = (SignUpTermsConditionsFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final ComponentActivity activity = _this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    break;
                }

                // Records gender code 0, then moves to the birthdate step with the registration
                // data and center info.
                case 18: {
                    final StepsGenderFragment _this = (StepsGenderFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final NavController navController2 = _this.navController;
                    if (navController2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    final StepsGenderState genderViewModel = _this.getGenderViewModel();
                    // The gender is written into the shared registration data before the
                    // directions object is built, so the next step receives it.
                    genderViewModel.registerData.setGender(0);
                    final ActionStepsGenderToPass stepsGenderRequest = new ActionStepsGenderToPass(genderViewModel.registerData, genderViewModel.centerInfo);
                    final NavDestination destination2 = navController2.getCurrentDestination();
                    // Navigating with an action that the current destination does not define
                    // throws IllegalArgumentException. Checking for it first skips the call when
                    // the screen has already moved on, for example after a fast second tap.
                    if (destination2 != null && destination2.getAction(R.id.action_steps_gender_to_steps_birthdate) != null) {
                        navController2.navigate(stepsGenderRequest);
                    }
                    break;
                }

                // Shows a dialog that explains why height data is requested, passing the age
                // bounds from the user session.
                case 19: {
                    final StepsHeightFragment _this = (StepsHeightFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final InfoDataModel infoDataModel = new InfoDataModel(_this.getString(R.string.txt_information_label), _this.getString(R.string.txt_requested_data), _this.getString(R.string.txt_requested_data_explain), _this.getString(R.string.txt_i_understand), null);
                    final int minAge = _this.getUserSession().getMinAge();
                    final int maxAge = _this.getUserSession().getMaxAge();
                    final InfoDataDialogFragment infoDataDialogFragment = new InfoDataDialogFragment();
                    infoDataDialogFragment.infoModel = infoDataModel;
                    infoDataDialogFragment.minAge = minAge;
                    infoDataDialogFragment.maxAge = maxAge;
                    // The tag lets the child fragment manager find this dialog later.
                    infoDataDialogFragment.show(_this.getChildFragmentManager(), "INFO_DATA_REQUEST");
                    break;
                }

                // Back button, handled the same way as case 17.
                case 20: {
                    final VerifyEmailFragment _this = (VerifyEmailFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final ComponentActivity activity2 = _this.getActivity();
                    if (activity2 != null) {
                        activity2.onBackPressed();
                    }
                    break;
                }

                // Back button, handled the same way as case 17.
                case 21: {
                    final QuestionnaireFragment _this = (QuestionnaireFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final ComponentActivity activity3 = _this.getActivity();
                    if (activity3 != null) {
                        activity3.onBackPressed();
                    }
                    break;
                }

                // Validates height and birth date from the scale settings form and then saves
                // them. Out of range heights and unparsable height text show the height error, and
                // users younger than 5 get the age dialog instead of a save.
                case 22: {
                    final BasculeConfigFragment _this = (BasculeConfigFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    // Only NumberFormatException is caught here; other failures go to the outer
                    // catch and are rethrown.
                    try {
                        double user_HEIGHT;
                        if (_this.getViewModel().isImperial()) {
                            final Object[] array = new Object[2];
                            final BasculeConfigBinding binding16 = _this.binding;
                            if (binding16 == null) {
                                Intrinsics
                                        .throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Commas become dots and every minus sign is removed before trimming,
                            // so "-5,5" is read as 5.5.
                            array[0] = StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(String.valueOf(binding16.feetInput.getText()), ",", ".", false), "-", "", false)).toString();
                            final BasculeConfigBinding binding17 = _this.binding;
                            if (binding17 != null) {
                                array[1] = StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(String.valueOf(binding17.inchesInput.getText()), ",", ".", false), "-", "", false)).toString();
                                // Inches are added to the feet as twelfths of a foot. The total
                                // in feet is divided by feet per centimetre and rounded up. Feet 5
                                // and inches 6 give 5.5 feet, and 5.5 / 0.0328084 ≈ 167.6, stored
                                // as 168. An empty part counts as 0.
                                final String feetText = (String) array[0];
                                final String inchesText = (String) array[1];
                                final double feet = feetText.isEmpty() ? 0 : Double.parseDouble(feetText);
                                final double inches = inchesText.isEmpty() ? 0 : Double.parseDouble(inchesText);
                                // feet and inches converted to centimetres
                                user_HEIGHT = Math.ceil((feet + inches / 12) / 0.03280839895013123);
                            } else {
                                Intrinsics
                                        .throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            final BasculeConfigBinding binding18 = _this.binding;
                            if (binding18 == null) {
                                Intrinsics
                                        .throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The metric field gets the same cleanup, but empty text is not
                            // treated as 0 here; parseDouble throws and the height error is shown.
                            user_HEIGHT = Double.parseDouble(StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(String.valueOf(binding18.heightInput.getText()), ",", ".", false), "-", "", false)).toString());
                        }
                        // The cast truncates metric values: "172,8" becomes 172.8 and then 172.
                        // Imperial values were already rounded up by ceil.
                        final int height = (int) user_HEIGHT;
                        final BasculeConfigBinding binding19 = _this.binding;
                        if (binding19 == null) {
                            Intrinsics
                                    .throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final String valueOf3 = String.valueOf(binding19.dateInput.getText());
                        final String date2 = _this.getViewModel().settings.getDateSettings().getDate();
                        Intrinsics.checkNotNullParameter(date2, "format");
                        final Locale default2 = Locale.getDefault();
                        final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(date2, default2);
                        // The date text must match the settings pattern. Text that does not parse,
                        // including an empty field, is treated like a null parse result.
                        Date parse2 = null;
                        try {
                            parse2 = simpleDateFormat2.parse(valueOf3);
                        } catch (ParseException ignored) {
                            // parse2 stays null.
                        }
                        final Date date3 = new Date();
                        int age;
                        if (parse2 != null) {
                            // Age is whole years of 365 days, found by integer division of the
                            // elapsed time. A birth date 1826 days ago gives 1826 / 365 = 5. A
                            // future date gives a negative age and a missing date gives 0; both
                            // are below 5.
                            final long seconds = (date3.getTime() - parse2.getTime()) / 1000;
                            final long sixty = 60;
                            age = (int) (seconds / sixty / sixty / 24 / 365);
                        } else {
                            age = 0;
                        }
                        final HeightLimits heightLimits = AppConstants.heightLimits;
                        final int min = heightLimits.min;
                        // Both bounds are inclusive, so a height equal to min or max passes.
                        if (height <= heightLimits.max && min <= height) {
                            // The dialog reads its limit from the theme's minimum age, while this
                            // branch itself is taken only for ages below 5. The form is not saved.
                            if (age < 5) {
                                final String title = _this.getString(R.string.txt_important);
                                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.txt_important)");
                                final String message = _this.getString(R.string.txt_bascule_age_message);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_bascule_age_message)");
                                final String buttonText = _this.getString(R.string.btn_txt_accept);
                                final AgeDialogModel ageModel = new AgeDialogModel(title, message, buttonText);
                                final int minAge2 = _this.getViewModel().settings.getTheme().getMinAge();
                                final AgeDialogFragment ageDialogFragment = new AgeDialogFragment();
                                ageDialogFragment.ageModel = ageModel;
                                ageDialogFragment.ageLimit = minAge2;
                                ageDialogFragment.show(_this.getChildFragmentManager(), "AGE_DIALOG_OBLIGATION");
                                break;
                            }
                            final BasculeConfigBinding binding20 = _this.binding;
                            if (binding20 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The date is parsed again, this time without a locale, and written
                            // out as yyyy-MM-dd. This point is only reached after the earlier
                            // parse gave a date, because a failed parse makes the age 0.
                            final String string = String.valueOf(binding20.dateInput.getText());
                            final String date4 = _this.getViewModel().settings.getDateSettings().getDate();
                            Intrinsics.checkNotNullParameter(date4, "format");
                            final SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat(date4);
                            final String format2 = new SimpleDateFormat("yyyy-MM-dd").format(simpleDateFormat3.parse(string));
                            Intrinsics.checkNotNullExpressionValue(format2, "formatter.format(parser.parse(date))");
                            // The zero based selected index is sent plus one, so the first option
                            // is stored as 1.
                            final BasculeConfig config = new BasculeConfig(format2, height, _this.genderCode, _this.selectedIndex + 1);
                            final BasculeConfigBinding binding21 = _this.binding;
                            if (binding21 != null) {
                                binding21.loadingView.setVisibility(View.VISIBLE);
                                final BasculeConfigViewModel viewModel2 = _this.getViewModel();
                                viewModel2.getClass();
                                // The loading view is shown before the save job starts in the view
                                // model's scope.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BasculeConfigRequest(viewModel2, config, null));
                                break;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        else {
                            // Heights outside the limits show the same error as unparsable height
                            // text.
                            _this.showHeightError();
                            break;
                        }
                    }
                    catch (NumberFormatException ex) {
                        // Raised by parseDouble on height text that is empty in metric mode or not
                        // a number in either mode.
                        _this.showHeightError();
                    }
                    break;
                }

                // Asks for confirmation before deleting the account with a two button warning
                // dialog.
                case 23: {
                    final DeleteAccountSettingsFragment _this = (DeleteAccountSettingsFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final ResultData resultData = new ResultData();
                    resultData.setTitle(_this.getString(R.string.txt_warning));
                    resultData.setSubtitle(_this.getString(R.string.btn_txt_delete_account));
                    resultData.setText1(_this.getString(R.string.txt_delete_account_confirm));
                    resultData.setTextButton1(_this.getString(R.string.btn_txt_yes));
                    resultData.setTextButton2(_this.getString(R.string.btn_txt_no));
                    resultData.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
                    resultData.setLevel(LevelResultScreen.WARNING);
                    // Only the first, yes, button gets a listener here; the no button has none set
                    // in this code.
                    resultData.setListener1(new DeleteAccountConfirmListener(_this));
                    final ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                    resultDialogFragment.setResultData(resultData);
                    resultDialogFragment.show(_this.getChildFragmentManager(), "QUESTION_DELETE_ACCOUNT");
                    break;
                }

                // Back button, handled the same way as case 17.
                case 24: {
                    final NotificationNoticesSettingsFragment _this = (NotificationNoticesSettingsFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final ComponentActivity activity4 = _this.getActivity();
                    if (activity4 != null) {
                        activity4.onBackPressed();
                    }
                    break;
                }

                // Back button, handled the same way as case 17.
                case 25: {
                    final PrivacyPolicyFragment _this = (PrivacyPolicyFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final ComponentActivity activity5 = _this.getActivity();
                    if (activity5 != null) {
                        activity5.onBackPressed();
                    }
                    break;
                }

                // Toggles an intake sub filter card. The expand branch shows the content at once,
                // and the collapse branch leaves hiding to the collapse listener, as the row cards
                // above do.
                case 26: {
                    final SubFilterBinding subFilterView = (SubFilterBinding) this.target;
                    Intrinsics.checkNotNullParameter(subFilterView, "$subFilterView");
                    final View content = subFilterView.content;
                    final View ivItemIntakeArrowSubFilter = subFilterView.arrow;
                    // Visibility 8 is View.GONE, so only a gone card opens; a visible or invisible
                    // card takes the collapse branch.
                    if (content.getVisibility() == 8) {
                        content.startAnimation(AnimationUtils.loadAnimation((Context) content.getContext(), R.anim.anim_translate_open_card));
                        content.setVisibility(View.VISIBLE);
                        Intrinsics.checkNotNullExpressionValue(ivItemIntakeArrowSubFilter, "subFilterView.ivItemIntakeArrowSubFilter");
                        ivItemIntakeArrowSubFilter.startAnimation(AnimationUtils.loadAnimation((Context) ivItemIntakeArrowSubFilter.getContext(), R.anim.anim_rotate_right));
                    } else {
                        final Animation loadAnimation3 = AnimationUtils.loadAnimation((Context) content.getContext(), R.anim.anim_translate_close_card);
                        loadAnimation3.setAnimationListener((Animation.AnimationListener) new CollapseAnimationListener(content));
                        content.startAnimation(loadAnimation3);
                        Intrinsics.checkNotNullExpressionValue(ivItemIntakeArrowSubFilter, "subFilterView.ivItemIntakeArrowSubFilter");
                        ivItemIntakeArrowSubFilter.startAnimation(AnimationUtils.loadAnimation((Context) ivItemIntakeArrowSubFilter.getContext(), R.anim.anim_rotate_left));
                    }
                    break;
                }

                // Clears the chosen category and subcategory, shows the filter list again and
                // hides the empty state.
                case 27: {
                    final SubFilterHolder _this = (SubFilterHolder) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    final CategorySelection selection = _this.selection;
                    selection.selectedCategory = null;
                    selection.selectedSubcategory = null;
                    final IntakeFilterBinding binding22 = _this.binding;
                    binding22.contentLayout.filterList.setVisibility(View.VISIBLE);
                    binding22.emptyState.setVisibility(View.GONE);
                    // The filters are rebuilt after the selection is cleared, so the view shows no
                    // category chosen, and only then is the adapter told about the reset.
                    _this.refreshFilters();
                    _this.adapter.onFilterReset();
                    break;
                }

                // Closes the hosting progress fragment.
                case 28: {
                    final ProgressFragmentHost _this = (ProgressFragmentHost) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    _this.dismiss();
                    break;
                }

                // Catches every kind without its own case and sets the target's sort order to
                // alphabetical.
                default: {
                    final AlphabeticalSortFragment _this = (AlphabeticalSortFragment) this.target;
                    Intrinsics.checkNotNullParameter(_this, "this$0");
                    _this.setSortOrder(SortOrder.ALPHABETICAL);
                    break;
                }

            }
        } catch (Throwable undeclared) {
            // Any exception or error from a handler, unchecked ones included, leaves onClick as
            // the same object and unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /** Rethrows checked exceptions such as date parse failures without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast does nothing at runtime, so the original throwable is
        // thrown. The RuntimeException return type lets the caller write throw, which tells the
        // compiler the path ends there.
        throw (T) thrown;
    }
}
