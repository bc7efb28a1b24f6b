/*
 * Classifies a raw JSON text by which key names it contains. Only one kind of payload is parsed:
 * text carrying a ticket id with category and sub-category keys is turned into a TicketListT. A
 * Gson instance with IntegerAdapter registered does the parsing. Every exception is caught and
 * dropped, so a caller gets no signal of failure.
 */
package app.ticket;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.util.IntegerAdapter;
import app.util.NotificationHelper;
import app.util.UserSession;

import app.viewmodel2.TaskViewModel;

import ticketing.roomdb.tables.TicketListT;

public class TicketParser {

    public void handleTicketData(final Context context, String result, boolean showNotification) {
        try {
            // The context must be a FragmentActivity. Any other context makes this cast throw, the
            // catch below swallows it, and the method returns without doing anything.
            TaskViewModel taskViewModel = ViewModelProviders.of((FragmentActivity) context).get(TaskViewModel.class);

            if (result == null) {
                return;
            }
            GsonBuilder builder = new GsonBuilder();
            // The adapter is registered for both the primitive int and the boxed Integer, so both
            // kinds of numeric field go through it.
            builder.registerTypeAdapter(Integer.TYPE, new IntegerAdapter());
            builder.registerTypeAdapter(Integer.class, new IntegerAdapter());
            Gson gson = builder.create();
            NotificationHelper.getInstance(context);
            UserSession.getInstance(context);

            // The checks are plain substring tests and run in order. Text holding ticketId,
            // category_id and sub_category_id takes the first branch even if it also contains
            // ticketStatus, and a key name appearing inside a value also counts.
            if (result.contains("ticketId") && result.contains("category_id") && result.contains("sub_category_id")) {
                TicketListT ticketTable = gson.fromJson(result, TicketListT.class);
            } else if (result.contains("appRefType") && result.contains("reminderDateTime") && result.contains("followupId") && result.contains("remarks")) {
                // followup payloads are not handled here
            } else if (result.contains("ticketId") && result.contains("ticketStatus")) {
                result.contains("uBy");
            }
        } catch (Exception ex) {
        }
    }
}
