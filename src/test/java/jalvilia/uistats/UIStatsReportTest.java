package jalvilia.uistats;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import lanvotra.ui.NewDashboardNavigationActivity1;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Time spent on the Live Support screen is logged to the server and shows in the agent's Time report and its Chat Center detail. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class UIStatsReportTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void timeOnLiveSupportShowsInTheAgentsTimeReport() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewDashboardNavigationActivity1.class));
        phone.settle();
        // the agent stays on Live Support a while (the phone's clock runs on) before leaving it
        for (String action : new String[]{"click btn_cancel", "click btn_cancel", "scroll recyclerView_apps 22",
                "click Live Support", "wait 5000", "click my_fab", "click switch_techinical", "click btn_save",
                "click Live agents", "click txt_time"}) {
            phone.play(action);
        }
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            phone.play("screen");
        } finally {
            System.setOut(out);
        }
        String screen = seen.toString();
        assertTrue(screen, screen.contains("UIStatsReportActivity"));
        assertTrue(screen, Pattern.compile("Chat Center\\s+#txt_date (?!00:00:00)").matcher(screen).find());
        // the Chat Center tile's detail lists the visit itself
        phone.play("click Chat Center");
        assertTrue(phone.current() instanceof UIStatsDetailedReportActivity);
        assertTrue(event.ui.TileFlow.shown(phone).toString(), event.ui.TileFlow.shown(phone).contains("Chat Center Home"));
    }
}
