package app.copy;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import attendance.roomdb.tables.GPSGeoDayLogT;

import common.db.tables.AllFollowupsT;
import common.db.tables.AssetDataT;
import common.db.tables.AwsTempT;
import common.db.tables.CallBacksT;
import common.db.tables.ChatMssgT;
import common.db.tables.ChatT;
import common.db.tables.CollectionFollowupT;
import common.db.tables.CollectionsClientsT;
import common.db.tables.CollectionsMastersT;
import common.db.tables.CollectionsMonthlyCollectedAmountT;
import common.db.tables.CommonSenderNamesT;
import common.db.tables.CommunicationCampaignFilesPathsT;
import common.db.tables.CommunicationCampaignT;
import common.db.tables.CommunicationCommentsT;
import common.db.tables.CommunicationFeedbackStatsT;
import common.db.tables.CommunicationQuizStatsT;
import common.db.tables.CommunicationQuizT;
import common.db.tables.CommunicationSyncDataT;
import common.db.tables.ConferenceCampaignT;
import common.db.tables.ConferenceCommunCampaignReportT;
import common.db.tables.ConferenceMemberInfoT;
import common.db.tables.ContactsT;
import common.db.tables.DBAppsList;
import common.db.tables.DBDynamicModuleStagesT;
import common.db.tables.DBDynamicModuleT;
import common.db.tables.DayInfoT;
import common.db.tables.DesignationsT;
import common.db.tables.DynamicFilterOptionsT;
import common.db.tables.DynamicFiltersT;
import common.db.tables.FcmRegT;
import common.db.tables.FormListT;
import common.db.tables.FormRawDataT;
import common.db.tables.FormSaveDataT;
import common.db.tables.GroupContactsT;
import common.db.tables.GroupsT;
import common.db.tables.HierarchyDirectoryT;
import common.db.tables.HierarchyEmployeRelationShipT;
import common.db.tables.HierarchyEmployeT;
import common.db.tables.IMSAssetActivityT;
import common.db.tables.IMSAssetDataT;
import common.db.tables.ImsImagesT;
import common.db.tables.ImsStagesDataT;
import common.db.tables.LabelT;
import common.db.tables.LeadT;
import common.db.tables.LoginTrackT;
import common.db.tables.MandalsAndGpsT;
import common.db.tables.MastersT;
import common.db.tables.MultiUserT;
import common.db.tables.OfflineDataT;
import common.db.tables.PhoneContactsHistoryT;
import common.db.tables.PhoneContactsT;
import common.db.tables.RecurrenceVCT;
import common.db.tables.ReportsT;
import common.db.tables.SelfUpdaterT;
import common.db.tables.SpDetailsT;
import common.db.tables.SupportMastersT;
import common.db.tables.TaskMembersT;
import common.db.tables.TaskT;
import common.db.tables.TicketT;
import common.db.tables.TrackerConfigurationsT;
import common.db.tables.TrackerLogT;
import common.db.tables.UserAssetsT;
import common.db.tables.UserLiveActionsT;
import common.db.tables.UserRthrT;
import common.db.tables.UserT;
import common.model.CollectionsInvoices;

import syvanor.roomdb.tables.GPSNtwrkDayLogT;

import java.util.ArrayList;

public class SpearOnDatabase extends FollowupDialogFragment {

    public static SpearOnDatabase instance;

    /**
     * Passes the database file name and the schema version number, 92, to the superclass.
     */
    public SpearOnDatabase(Context context) {
        super(context, "spearon1.db", 92);
    }

    /**
     * Lazily creates one shared instance. The context from the first call is the one kept, and
     * later calls ignore their argument.
     */
    public static SpearOnDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SpearOnDatabase(context);
        }
        return instance;
    }

    /**
     * Builds one TableSpec per table, naming the table and deriving its columns from an instance
     * of the matching table class. It then hands the collected specs to createTables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every spec added below goes into this one list, which is never reset within this method.
        ArrayList<TableSpec> tables = new ArrayList<>();

        TableSpec tblSpec;
        tblSpec = new TableSpec();
        tblSpec.setTableName("user");
        // The columns come from FollowupDialogFragment2.columnsOf, so changing the fields of a
        // table class changes the columns created here.
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new UserT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("user_live_actions");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new UserLiveActionsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("multiuser");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new MultiUserT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("user_day");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new DayInfoT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("groups");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new GroupsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("group_contacts");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new GroupContactsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("hierarchy_employee");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new HierarchyEmployeT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("phone_contacts");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new PhoneContactsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("Asset_api");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new AssetDataT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("geo_fence");
        // This table class comes from the attendance package rather than common.db.tables.
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new GPSGeoDayLogT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("hierarchy_relation");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new HierarchyEmployeRelationShipT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("hierarchy_directory");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new HierarchyDirectoryT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("login_track");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new LoginTrackT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("selfupdater");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new SelfUpdaterT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("fcm_reg");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new FcmRegT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("sender_names");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CommonSenderNamesT()));
        tables.add(tblSpec);
        tblSpec = new TableSpec();
        tblSpec.setTableName("chat_history");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new ChatT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("offline_data");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new OfflineDataT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("chat_history_mssg");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new ChatMssgT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("task_manager");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new TaskT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("task_members");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new TaskMembersT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("campaign_report");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new ConferenceCommunCampaignReportT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("conference_campaigns");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new ConferenceCampaignT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("conference_members");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new ConferenceMemberInfoT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("campaign_file_link");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CommunicationCampaignFilesPathsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("communication_campaigns");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CommunicationCampaignT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("comments");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CommunicationCommentsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("feedback_stats");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CommunicationFeedbackStatsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("quiz_stats");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CommunicationQuizStatsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("quiz");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CommunicationQuizT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("sync_data");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CommunicationSyncDataT()));
        tables.add(tblSpec);
        tblSpec = new TableSpec();
        tblSpec.setTableName("lead_form");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new LeadT()));
        tables.add(tblSpec);
        tblSpec = new TableSpec();
        tblSpec.setTableName("gps_daylog");
        // This table class comes from the syvanor package rather than common.db.tables.
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new GPSNtwrkDayLogT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("masters");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new MastersT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("mastersupport");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new SupportMastersT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("dynamicmodule");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new DBDynamicModuleT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("dynamicmodule_stages");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new DBDynamicModuleStagesT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("moduleslist");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new DBAppsList()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("designations");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new DesignationsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("MandalsAndGps");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new MandalsAndGpsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("userAsset");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new UserAssetsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("FORMSLIST");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new FormListT()));
        tables.add(tblSpec);
        tblSpec = new TableSpec();
        tblSpec.setTableName("FORMRAWDATA");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new FormRawDataT()));
        tables.add(tblSpec);
        tblSpec = new TableSpec();
        tblSpec.setTableName("FORMSAVEDATA");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new FormSaveDataT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("ims_asset_data");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new IMSAssetDataT()));
        tables.add(tblSpec);
        tblSpec = new TableSpec();
        tblSpec.setTableName("ims_stages_data");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new ImsStagesDataT()));
        tables.add(tblSpec);
        tblSpec = new TableSpec();
        tblSpec.setTableName("ims_asset_activity");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new IMSAssetActivityT()));
        tables.add(tblSpec);
        tblSpec = new TableSpec();
        tblSpec.setTableName("ims_asset_stageactivity_images");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new ImsImagesT()));
        tables.add(tblSpec);
        tblSpec = new TableSpec();
        tblSpec.setTableName("dynamic_filter");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new DynamicFiltersT()));
        tables.add(tblSpec);
        tblSpec = new TableSpec();
        tblSpec.setTableName("dynamic_filetr_options");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new DynamicFilterOptionsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("recurrence_video_conference");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new RecurrenceVCT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("sp_details");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new SpDetailsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("ticket");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new TicketT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("labels");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new LabelT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("collections_clients");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CollectionsClientsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("collections_masters");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CollectionsMastersT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("collection_lead_followups");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CollectionFollowupT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("collection_payment_history");
        // This table's columns come from a model class, not a T-suffixed table class.
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CollectionsInvoices()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("collection_monthly_collected_amount");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CollectionsMonthlyCollectedAmountT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("all_follow_ups");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new AllFollowupsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("all_campaigns");
        // The same ConferenceCampaignT columns are used for both conference_campaigns and
        // all_campaigns.
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new ConferenceCampaignT()));
        tables.add(tblSpec);
        tblSpec = new TableSpec();
        // The name conference_members is also added earlier in this method, with the same column
        // source.
        tblSpec.setTableName("conference_members");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new ConferenceMemberInfoT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("t_logs_temp");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new AwsTempT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("t_logs");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new TrackerLogT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("t_configurations");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new TrackerConfigurationsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("t_remainders");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new CallBacksT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("t_reports");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new ReportsT()));
        tables.add(tblSpec);

        // Everything added to the list up to this point is passed to createTables here.
        createTables(db, tables);

        // These specs are appended to the same list, so the next createTables call receives them
        // along with all the earlier entries.
        tblSpec = new TableSpec();
        tblSpec.setTableName("t_sp_contacts");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new ContactsT()));
        tables.add(tblSpec);

        tblSpec = new TableSpec();
        tblSpec.setTableName("t_phone_c_hitory");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new PhoneContactsHistoryT()));
        tables.add(tblSpec);

        // spear thrt
        tblSpec = new TableSpec();
        tblSpec.setTableName("SPEARTHRT");
        tblSpec.setColumns(FollowupDialogFragment2.columnsOf(new UserRthrT()));
        tables.add(tblSpec);
        // The second createTables call gets the full list, including the tables passed in the
        // first call.
        createTables(db, tables);
    }

    /**
     * Returns conference_members rows matching whereCondn, sorted by orderBy. A null whereCondn or
     * orderBy leaves that clause out of the query.
     */
    public ArrayList<ConferenceMemberInfoT> getConferenceMembers(final String whereCondn, final String orderBy) {
        ArrayList<ConferenceMemberInfoT> list = new ArrayList<>();
        // The distinct flag is set and the rows are grouped by mtId, so each mtId shows up once in
        // the result.
        Cursor c = database.query(true, "conference_members",
                null, whereCondn, null, "mtId", null, orderBy, null);
        // When no rows match, moveToFirst is false and the method returns an empty list rather
        // than null.
        if (c.moveToFirst()) {
            do {
                ConferenceMemberInfoT todo = new ConferenceMemberInfoT();
                todo.setcName(c.getString(c.getColumnIndex("cName")));
                todo.setIsM(c.getString(c.getColumnIndex("isM")));
                todo.setpNo(c.getString(c.getColumnIndex("pNo")));
                todo.setMtId(c.getString(c.getColumnIndex("mtId")));
                // sId and _id are read as ints, while the other fields are read as strings.
                todo.setsId(c.getInt(c.getColumnIndex("sId")));
                todo.setuId(c.getString(c.getColumnIndex("uId")));
                todo.set_id(c.getInt(c.getColumnIndex("_id")));
                list.add(todo);
            } while (c.moveToNext());
        }
        // The cursor is closed before returning so it does not stay open after the list is built.
        if (c != null && !c.isClosed()) {
            c.close();
        }

        return list;
    }
}
