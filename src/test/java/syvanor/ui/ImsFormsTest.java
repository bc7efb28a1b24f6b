package syvanor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.StatusCodes;
import lanvotra.ui.Phone;

/** The Inventory tile's "+" lists the organisation's IMS forms, which the server serves. */
@RunWith(RobolectricTestRunner.class)
public class ImsFormsTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void addButtonListsTheServedForms() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), GenericWithToolBarActivity.class)
                .putExtra("id", "").putExtra("type", StatusCodes.IMS_TYPE).putExtra("title", "IMS")
                .putExtra("appName", "Inventory").putExtra("leadId", "").putExtra("request", StatusCodes.IMS_REQUEST);
        GenericWithToolBarActivity records = Robolectric.buildActivity(GenericWithToolBarActivity.class, tile).setup().get();
        records.findViewById(R.id.my_fab).performClick();
        Intent add = shadowOf(records).getNextStartedActivity();

        GenericWithToolBarActivity forms = Robolectric.buildActivity(GenericWithToolBarActivity.class, add).setup().get();
        RecyclerView list = forms.findViewById(R.id.recyclerView_apps);
        // a header row and one row a form
        Phone.waitFor("the forms", () -> list.getChildCount() == 3);
        assertEquals("Site Inspection", ((TextView) list.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
    }
}
