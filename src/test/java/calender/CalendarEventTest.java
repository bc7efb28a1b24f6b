package calender;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.norrorex.on.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.services.StartUpService;
import event.roomdb.tables.EventT;
import event.ui.EventDetailsActivity;
import lanvotra.ui.Phone;

/** An event the user moderates shows on its day in the Calendar tile and opens its details. */
@RunWith(RobolectricTestRunner.class)
public class CalendarEventTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void moderatedEventShowsOnItsDayAndOpens() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        // a colleague's app writes the event, with asha as its moderator
        EventT event = new EventT();
        event.setEvenTitle("Team offsite");
        event.setEventDescription("Plans for the year");
        event.setOwnerId("1001");
        event.setStatus(1);
        event.setUsers(Arrays.asList("5002", "5001"));
        event.setModerators(Collections.singletonList("5001"));
        // starting in two minutes, so it is on both the Today and the Calendar tab
        event.setStartDate(new Date(System.currentTimeMillis() + 120_000L));
        event.setEndDate(new Date(System.currentTimeMillis() + 86_400_000L));
        FirebaseFirestore.getInstance().collection("eventList").document().set(event);
        Robolectric.buildService(StartUpService.class).create().get().onHandleIntent(null);

        CalendarViewActivity calendar = Robolectric.buildActivity(CalendarViewActivity.class,
                new Intent().putExtra("appName", "Calendar")).setup().get();
        RecyclerView days = calendar.findViewById(R.id.recyclerView);
        View[] row = new View[1];
        Phone.waitFor("the event on its day", () -> {
            RecyclerView.Adapter<RecyclerView.ViewHolder> items = days.getAdapter();
            for (int i = 0; items != null && i < items.getItemCount() && row[0] == null; i++) {
                RecyclerView.ViewHolder holder = items.createViewHolder(days, items.getItemViewType(i));
                items.bindViewHolder(holder, i);
                View title = holder.itemView.findViewById(R.id.txt_task_title);
                if (title != null && Phone.text(holder.itemView, R.id.txt_task_title).equals("Team offsite")) row[0] = holder.itemView;
            }
            return row[0] != null;
        });
        row[0].performClick();
        assertEquals(EventDetailsActivity.class.getName(), shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
    }
}
