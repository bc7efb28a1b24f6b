package com.norrorex.hierarchy;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.copy.SpearOnDatabase;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.UserSession;
import common.cdb.SpearProvider;
import common.db.tables.HierarchyEmployeRelationShipT;
import common.db.tables.HierarchyEmployeT;
import common.db.tables.UserT;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrgChartTest {

    @Test
    public void orgChartShowsTheStoredHierarchyLevelByLevel() throws Exception {
        SpearOnDatabase.instance = null;
        ContentDataStore.instance = null;
        UserSession.instance = null;
        Robolectric.buildContentProvider(SpearProvider.class).create(ContentUris2.AUTHORITY);
        Context app = RuntimeEnvironment.getApplication();
        ContentDataStore store = ContentDataStore.getInstance(app);
        UserT user = new UserT();
        user.setUserId("u1");
        user.setOwnerId("o1");
        user.setIsVerified(2);
        store.saveEntity(ContentUris2.userUri, user, true, null);
        store.saveEntity(ContentUris2.hierarchyEmployeeUri, employee("u1", "Asha", 1), true, null);
        store.saveEntity(ContentUris2.hierarchyEmployeeUri, employee("u2", "Ravi", 0), true, null);
        HierarchyEmployeRelationShipT relation = new HierarchyEmployeRelationShipT();
        relation.setParentId("u1");
        relation.setChildId("u2");
        store.saveEntity(ContentUris2.hierarchyRelationUri, relation, true, null);

        HierarchyEditoreActivity chart = Robolectric.buildActivity(HierarchyEditoreActivity.class).setup().get();
        // The top level is the signed-in user; tapping a row with children opens their level.
        RecyclerView top = waitForRow(chart, "Asha");
        top.getChildAt(0).performClick();
        waitForRow(chart, "Ravi");
    }

    private static HierarchyEmployeT employee(String id, String name, int children) {
        HierarchyEmployeT e = new HierarchyEmployeT();
        e.setEmpId(id);
        e.setEmpName(name);
        e.setEmpCount(children);
        return e;
    }

    /** Lets the list load in the background until its first row shows the given name. */
    private static RecyclerView waitForRow(HierarchyEditoreActivity chart, String name) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView list = chart.pagerAdapter.orgChartFragment.recyclerView;
            if (list != null && list.getChildCount() == 1
                    && name.equals(((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString()))
                return list;
            Thread.sleep(20);
        }
        throw new AssertionError("org chart never showed " + name);
    }
}
