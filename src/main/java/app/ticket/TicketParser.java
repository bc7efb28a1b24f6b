package app.ticket;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import i.i.f.f_2;
import i.i.f.g_2;

import app.util.IntegerAdapter;
import app.util.NotificationHelper;
import app.util.UserSession;

import app.viewmodel2.TaskViewModel;

import ticketing.roomdb.tables.TicketListT;

/**
 * Distinguishes payload kinds by whether the raw text contains certain key names, not by parsing
 * structure first.
 */
public class TicketParser {

    public void handleTicketData(final Context context, String result, boolean showNotification) {
        try {
            // The context must be a FragmentActivity; any other context throws and is swallowed by
            // the outer catch.
            TaskViewModel taskViewModel = ViewModelProviders.of((FragmentActivity) context).get(TaskViewModel.class);

            if (result == null) {
                return;
            }
            g_2 builder = new g_2();
            // The same adapter is registered for both primitive int and Integer so both field
            // kinds parse the same way.
            builder.d(Integer.TYPE, new IntegerAdapter());
            builder.d(Integer.class, new IntegerAdapter());
            f_2 gson = builder.b();
            NotificationHelper.getInstance(context);
            UserSession.getInstance(context);

            // Order matters: a ticket payload that also has ticketStatus matches this first
            // branch, not the last.
            if (result.contains("ticketId") && result.contains("category_id") && result.contains("sub_category_id")) {
                // Parse errors are swallowed by the outer catch, so malformed ticket text is
                // dropped silently.
                TicketListT ticketTable = gson.i(result, TicketListT.class);
            } else if (result.contains("appRefType") && result.contains("reminderDateTime") && result.contains("followupId") && result.contains("remarks")) {
                // followup payloads are not handled here
            } else if (result.contains("ticketId") && result.contains("ticketStatus")) {
                result.contains("uBy");
            }
        } catch (Exception ex) {
        }
    }
}
