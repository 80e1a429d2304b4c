/*
 * Applies an hour and minute chosen in a time picker to the BraroVia's stored UTC timestamp,
 * keeping its date and seconds. It then stores the result, refreshes the edit field with the HOUR
 * format and notifies the edit item. The clock fields are set in the item's time zone and
 * converted back to UTC when formatted.
 */
package brarovia.listeners;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.TimePicker;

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

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final EditParameterItem parameterItem;
    public final Context context;
    public final BraroViaBinding braroViaBindingView;

    public TimeSetListener(EditParameterItem parameterItem, Context context, BraroViaBinding braroVia) {
        this.parameterItem = parameterItem;
        this.context = context;
        this.braroViaBindingView = braroVia;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        try {
            final EditParameterItem this$0 = parameterItem;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            final Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "$context");
            final BraroViaBinding braroViaBindingView = this.braroViaBindingView;
            Intrinsics.checkNotNullParameter(braroViaBindingView, "$braroViaBindingView");

            final TextView textView = braroViaBindingView.etEditParameter;
            Intrinsics.checkNotNullExpressionValue(textView, "braroViaBindingView.etEditParameter");

            // Starts at now in the item's zone, so with no stored timestamp the picked time lands
            // on today's date.
            final Calendar calendar = Calendar.getInstance(this$0.getTimeZone().getTimeZoneByIana());
            final BraroVia braroVia = this$0.getBraroVia();
            final boolean isDatePerformed = braroVia.getDatePerformed().length() > 0;
            if (isDatePerformed) {
                //Parse Time stamp
                final String datePerformed = braroVia.getDatePerformed();
                final DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                final Date date = parser.parse(datePerformed);
                calendar.setTime(date);
            }
            // Hour and minute are local to the item's zone: in a zone two hours ahead of UTC,
            // picking 9:15 stores 07:15 in the Z-suffixed string.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            // Seconds stay as parsed, or as the current seconds when nothing was stored.
            calendar.set(Calendar.MINUTE, minute);

            final Date time = calendar.getTime();
            final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            final String updateTimeStamp = formatter.format(time);
            // Uses the same pattern as the parser, so the value parses again on the next pick.
            braroVia.setDatePerformed(updateTimeStamp);

            textView.setText(this$0.formatValue(EditParameterType.HOUR, context));
            this$0.notifyChanged();
        } catch (ParseException e) {
            // A stored timestamp that does not match the pattern escapes as the unwrapped
            // ParseException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
