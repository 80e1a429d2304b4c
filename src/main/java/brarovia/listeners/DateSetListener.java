/*
 * Applies a date chosen in a picker to the BraroVia's stored UTC timestamp while keeping its time
 * of day. It then writes the new timestamp back, refreshes the edit field's text and notifies the
 * edit item. The calendar works in the item's own time zone, so the picked day, month and year
 * replace the local date, and the result is formatted back to UTC.
 */
package brarovia.listeners;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zalnerix.common.entities.api.training.series.BraroVia;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import databinding.BraroViaBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EditParameterItem parameterItem;
    public final Context context;
    public final BraroViaBinding braroViaBindingView;

    public DateSetListener(EditParameterItem parameterItem, Context context, BraroViaBinding braroVia) {
        this.parameterItem = parameterItem;
        this.context = context;
        this.braroViaBindingView = braroVia;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        try {
            final EditParameterItem this$0 = parameterItem;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            final Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "$context");
            final BraroViaBinding braroViaBindingView = this.braroViaBindingView;
            Intrinsics.checkNotNullParameter(braroViaBindingView, "$braroViaBindingView");

            final TextView textView = braroViaBindingView.etEditParameter;
            Intrinsics.checkNotNullExpressionValue(textView, "braroViaBindingView.etEditParameter");

            // Starts at the current instant, so an empty timestamp takes the present clock time
            // with the picked date.
            final Calendar calendar = Calendar.getInstance(this$0.getTimeZone().getTimeZoneByIana());
            final BraroVia braroVia = this$0.getBraroVia();
            final boolean isDatePerformed = braroVia.getDatePerformed().length() > 0;
            if (isDatePerformed) {
                //Parse Time stamp
                final String datePerformed = braroVia.getDatePerformed();
                final DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                final Date date = parser.parse(datePerformed);
                // The timestamp is parsed as UTC but read through the item's zone, so the picked
                // date is paired with the local time of day.
                calendar.setTime(date);
            }
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // The picker's month counts from 0, as Calendar.MONTH does, so it passes through
            // without adjustment.
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);

            final Date time = calendar.getTime();
            final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Uses the same pattern as the parser, so a later pick can read this string back.
            final String updateTimeStamp = formatter.format(time);

            braroVia.setDatePerformed(updateTimeStamp);
            textView.setText(this$0.formatValue(EditParameterType.DATE, context));
            this$0.notifyChanged();
        } catch (ParseException e) {
            // A malformed stored timestamp surfaces as the original ParseException, thrown out of
            // the picker callback.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at runtime; the caller infers T as unchecked
        // and needs no throws clause.
        throw (T) thrown;
    }
}
