/*
 * Stores the responses of server API calls in local storage. send picks a single branch by
 * comparing apiName with endpoint names from the AppConfig singleton, parses jsonResponse (and in
 * some branches the request JSON) with org.json, maps elements to table models with Gson and
 * writes them through ContentDataStore, room repositories or Preferences. Most branches use the
 * same pair of saveEntity calls: an update on a key column built with quote, then an insert when
 * no row matched. Some branches first delete a table or a slice of it so that the response
 * replaces it, and a few send broadcasts once their rows are written.
 */
package app.request;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jalvilia.roomdb.tables.AppInstallReportT;
import jalvilia.roomdb.tables.AppsListT;
import jalvilia.roomdb.tables.ChatDeliveryDrillReportT;

import common.db.tables.AssetDataT;
import common.db.tables.CommonSenderNamesT;
import common.db.tables.CommunicationCampaignT;
import common.db.tables.CommunicationCommentsT;
import common.db.tables.CommunicationFeedbackStatsT;
import common.db.tables.CommunicationQuizStatsT;
import common.db.tables.CommunicationQuizT;
import common.db.tables.ConferenceCampaignT;
import common.db.tables.ConferenceCommunCampaignReportT;
import common.db.tables.DBAppsList;
import common.db.tables.DBDynamicModuleStagesT;
import common.db.tables.DBDynamicModuleT;
import common.db.tables.DesignationsT;
import common.db.tables.DynamicFilterOptionsT;
import common.db.tables.DynamicFiltersT;
import common.db.tables.FormListT;
import common.db.tables.FormRawDataT;
import common.db.tables.FormSaveDataT;
import common.db.tables.GroupContactsT;
import common.db.tables.GroupsT;
import common.db.tables.HierarchyDirectoryT;
import common.db.tables.IMSAssetActivityT;
import common.db.tables.IMSAssetDataT;
import common.db.tables.ImsImagesT;
import common.db.tables.ImsStagesDataT;
import common.db.tables.MandalsAndGpsT;
import common.db.tables.MastersT;
import common.db.tables.MultiUserT;
import common.db.tables.RecurrenceVCT;
import common.db.tables.SpDetailsT;
import common.db.tables.SupportMastersT;
import common.db.tables.UserAssetsT;
import common.db.tables.UserRthrT;
import common.db.tables.UserT;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import download.util.Logger;

import app.jalvilia.store.AppInstallReportRepository;
import app.jalvilia.store.AppsListRepository;
import app.jalvilia.store.ChatDeliveryDrillReportRepository;
import app.conference.data.MessageRepository;
import app.config.AppConfig;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.CallEventJson;
import app.util.DateHelper;
import app.util.IntegerAdapter;
import app.util.MediaTypes;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import mironor.roomdb.tables.MiroNorLiveMembersT;

/**
 * Has no fields, so a call to send keeps its state only in locals, in the singletons it calls and
 * in the stores it writes. quote is the only other method, and every branch uses it to build
 * selection clauses.
 */
public class ServerSyncHandler extends ApiTask {
    /**
     * send gets the endpoint name, the request body that was sent, the raw response text and an
     * int generic. Only the two campaign-list branches and apiCloseCampaign read generic. The
     * first branch whose condition holds is the only one that runs. When no branch matches,
     * nothing is written. Nothing is returned, so callers see the result only through stored rows,
     * preferences and broadcasts.
     */
    @Override
    public void send(Context mContext, String apiName, String request, String jsonResponse, int generic) {

        // One try covers the whole dispatch. An exception stops the running branch at the point
        // where it was thrown, for example a JSONException from a missing key such as groupId, fid
        // or pkgs, or from a response that is not an array. Rows and preferences written before
        // that point stay stored.
        try {
            // Key passed to AppUtils.encryptAes for user names and passwords in the two user
            // branches below: this install's own key, as ManageProfileActivity uses.
            String key = AppUtils.localAesKey(mContext);
            // Reassigned by each branch that parses a top-level array. No value carries over
            // between branches or calls.
            JSONArray jArray;
            Gson gson;
            // The adapter is registered for both int.class and Integer.class because Gson looks up
            // adapters by exact type. A registration for only one of them would leave the other
            // kind of field on Gson's default number handling. The Gson instance is built anew on
            // each call.
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(int.class, new IntegerAdapter());
            builder.registerTypeAdapter(Integer.class, new IntegerAdapter());
            gson = builder.create();

            // Names are compared ignoring case, and each endpoint name is read from
            // AppConfig.getInstance() at the moment its condition is checked. This branch deletes
            // from userUri with a null selection, the unfiltered form used by the full-refresh
            // branches, before it saves each element. multiuserUri is not deleted from here.
            if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiSyncUsers)) {

                jArray = new JSONArray(jsonResponse);
                ContentDataStore.getInstance(mContext).deleteRows(ContentUris2.userUri, null);
                for (int i = 0; i < jArray.length(); i++) {

                    JSONObject jObject = jArray.getJSONObject(i);
                    // Each element is parsed twice from the same JSON text, once as UserT and once
                    // as MultiUserT, so each of the two tables gets its own model from one server
                    // record.
                    UserT userModel = gson.fromJson(jObject.toString(), UserT.class);
                    String userName = userModel.getUserName();
                    String userPwd = userModel.getUserPwd();
                    // The plain name and password are read into locals first because these setters
                    // overwrite the same fields. The save uses true with a null selection, so no
                    // key lookup is done, unlike the update-first branches below.
                    userModel.setUserName(AppUtils.encryptAes(key, userName));
                    userModel.setUserPwd(AppUtils.encryptAes(key, userPwd));

                    ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.userUri, userModel, true, null);

                    // The MultiUserT copy is parsed again from the plain JSON and encrypted from
                    // its own fields. A value is therefore encrypted once per table and not
                    // encrypted a second time.
                    MultiUserT multiUserModel = gson.fromJson(jObject.toString(), MultiUserT.class);
                    userName = multiUserModel.getUserName();
                    userPwd = multiUserModel.getUserPwd();
                    multiUserModel.setUserName(AppUtils.encryptAes(key, userName));
                    multiUserModel.setUserPwd(AppUtils.encryptAes(key, userPwd));
                    ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.multiuserUri, multiUserModel, true, null);

                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiAddUsers)) {
                // Does the same work per record as the user sync branch, including both encrypted
                // saves, but deletes nothing first. The returned users are added next to the rows
                // already stored.
                jArray = new JSONArray(jsonResponse);
                for (int i = 0; i < jArray.length(); i++) {

                    JSONObject jObject = jArray.getJSONObject(i);
                    UserT userModel = gson.fromJson(jObject.toString(), UserT.class);
                    String userName = userModel.getUserName();
                    String userPwd = userModel.getUserPwd();
                    userModel.setUserName(AppUtils.encryptAes(key, userName));
                    userModel.setUserPwd(AppUtils.encryptAes(key, userPwd));
                    ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.userUri, userModel, true, null);

                    MultiUserT multiUserModel = gson.fromJson(jObject.toString(), MultiUserT.class);
                    userName = multiUserModel.getUserName();
                    userPwd = multiUserModel.getUserPwd();
                    multiUserModel.setUserName(AppUtils.encryptAes(key, userName));
                    multiUserModel.setUserPwd(AppUtils.encryptAes(key, userPwd));
                    ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.multiuserUri, multiUserModel, true, null);

                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetUserRthr)) {

                // The response is one flat array, and each element becomes a UserRthrT row.
                // Nothing is deleted first, so rows whose rtorder is not in the response stay
                // stored.
                jArray = new JSONArray(jsonResponse);

                for (int i = 0; i < jArray.length(); i++) {

                    JSONObject jObject = jArray.getJSONObject(i);
                    // userId and ownerId are taken from the current UserSession and replace
                    // whatever Gson mapped from the response.
                    UserRthrT cachedContactsModel = gson.fromJson(jObject.toString(), UserRthrT.class);
                    cachedContactsModel.setUserId(UserSession.getInstance(mContext).getUserId());
                    cachedContactsModel.setOwnerId(UserSession.getInstance(mContext).getOwnerId());
                    // This is the update-or-insert pair that recurs in most branches below. The
                    // call with false and a selection returns a count. A count of zero or less
                    // leads to the call with true and a null selection, which saves the model as a
                    // new row. Here the key is rtorder; for example, rtorder 3 gives the clause
                    // rtorder ='3'.
                    String mSelectionClause = "rtorder =" + quote(cachedContactsModel.getRtorder());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.userRthrUri, cachedContactsModel, false, mSelectionClause);
                    // A count below zero is handled like zero, so the insert is attempted whenever
                    // the update reports no matched rows.
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.userRthrUri, cachedContactsModel, true, null);
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetAppsList)) {
                // This branch has its own try, so a failure here goes to Logger.logException
                // instead of the outer printStackTrace. In both cases the rest of this branch is
                // skipped.
                try {
                    JSONArray mListJSON = new JSONArray(jsonResponse);
                    int sListCount = mListJSON.length();

                    for (int r = 0; r < sListCount; r++) {
                        JSONObject mPkgJSON = mListJSON.getJSONObject(r);
                        // Each outer element must hold a pkgs array and a config object with an
                        // integer callRecording. Otherwise the getter throws before that element's
                        // packages are touched.
                        JSONArray mList = mPkgJSON.getJSONArray("pkgs");
                        JSONObject jConfig = mPkgJSON.getJSONObject("config");
                        int enblRecording = jConfig.getInt("callRecording");
                        // Stored as text, so 1 becomes "1". With several outer elements, each one
                        // writes this key again in order.
                        Preferences.getInstance(mContext).putString("enable_call_recording", enblRecording + "");
                        // clearAll runs inside the outer loop, before that element's packages are
                        // inserted. For example, two elements with 3 and 5 packages leave the
                        // table holding the 5 from the second element.
                        AppsListRepository repo = new AppsListRepository(mContext);
                        repo.clearAll();
                        // All packages of one element are mapped first and then written in a
                        // single insertAll call. An empty pkgs array still clears the repository.
                        List<AppsListT> list = new ArrayList<>();
                        int rsListCount = mList.length();
                        for (int pos = 0; pos < rsListCount; pos++) {
                            list.add(gson.fromJson(mList.getJSONObject(pos).toString(), AppsListT.class));
                        }
                        repo.insertAll(list);
                    }
                } catch (Exception e) {
                    // Logged here rather than rethrown, so the outer catch never sees failures
                    // from this branch.
                    Logger.logException(e);
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetModulesList)) {
                // Reads the same pkgs and config layout as apiGetAppsList and stores the same
                // callRecording preference. The packages become DBAppsList rows under
                // modulesListUri, and nothing is cleared first, so modules missing from the
                // response stay stored.
                try {
                    JSONArray mListJSON = new JSONArray(jsonResponse);
                    int sListCount = mListJSON.length();

                    for (int r = 0; r < sListCount; r++) {
                        JSONObject mPkgJSON = mListJSON.getJSONObject(r);
                        JSONArray mList = mPkgJSON.getJSONArray("pkgs");
                        JSONObject jConfig = mPkgJSON.getJSONObject("config");
                        int enblRecording = jConfig.getInt("callRecording");
                        Preferences.getInstance(mContext).putString("enable_call_recording", enblRecording + "");
                        int rsListCount = mList.length();
                        for (int pos = 0; pos < rsListCount; pos++) {
                            JSONObject jObject = mList.getJSONObject(pos);
                            DBAppsList resourceModel = gson.fromJson(jObject.toString(), DBAppsList.class);
                            // Update-or-insert keyed on appId. A repeated appId in one response
                            // updates the row written earlier in the loop.
                            String mSelectionClause = "appId =" + quote(resourceModel.getAppId());
                            int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.modulesListUri, resourceModel, false, mSelectionClause);
                            if (rCount <= 0) {
                                ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.modulesListUri, resourceModel, true, null);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            } else if(apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetChatDeliveryReport)){
                // Every element is mapped to ChatDeliveryDrillReportT and collected into one list,
                // and nothing is deleted first. How repeated reports are handled depends on the
                // repository's insertAll.
                JSONArray array = new JSONArray(jsonResponse);
                ChatDeliveryDrillReportRepository repo = new ChatDeliveryDrillReportRepository(mContext);
                int size = array.length();
                List<ChatDeliveryDrillReportT>list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    ChatDeliveryDrillReportT resourceModel = gson.fromJson(array.getJSONObject(i).toString(), ChatDeliveryDrillReportT.class);
                    list.add(resourceModel);
                }
                // An empty response skips the repository call altogether.
                if(list.size()>0){
                    repo.insertAll(list);
                }
            } else if(apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetAppInstallReport)){
                // Same shape as the chat delivery branch, except that the list goes to
                // insertReports on AppInstallReportRepository.
                JSONArray array = new JSONArray(jsonResponse);
                AppInstallReportRepository repo = new AppInstallReportRepository(mContext);
                int size = array.length();
                List<AppInstallReportT>list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    AppInstallReportT resourceModel = gson.fromJson(array.getJSONObject(i).toString(), AppInstallReportT.class);
                    list.add(resourceModel);
                }
                if(list.size()>0){
                    repo.insertReports(list);
                }
            }else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetAssetData)) {

                // Flat array of AssetDataT records, updated or inserted by _id with no clearing.
                jArray = new JSONArray(jsonResponse);
                for (int i = 0; i < jArray.length(); i++) {
                    // Concatenating with an empty string gives the same JSON text as toString(),
                    // and Gson parses that text.
                    AssetDataT resourceModel = gson.fromJson(jArray.getJSONObject(i) + "", AssetDataT.class);

                    String mSelectionClause = "_id =" + quote(resourceModel.get_id());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.assetApiUri, resourceModel, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.assetApiUri, resourceModel, true, null);
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetGroups)) {
                // Here the delete runs before the response is parsed, so a malformed response
                // still leaves the groups table emptied.
                ContentDataStore.getInstance(mContext).deleteRows(ContentUris2.groupsUri, null);
                jArray = new JSONArray(jsonResponse);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObject = jArray.getJSONObject(i);
                    GroupsT groupsModel = gson.fromJson(jObject.toString(), GroupsT.class);
                    // After the full delete, the update step can match only a groupId written
                    // earlier in this same loop, so a groupId repeated in the response is stored
                    // once with its last values.
                    String mSelectionClause = "groupId =" + quote(groupsModel.getGroupId());
                    int cCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.groupsUri, groupsModel, false, mSelectionClause);
                    if (cCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.groupsUri, groupsModel, true, null);
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetGroupContacts)) {
                // The response array holds the contacts. The group they belong to is read from the
                // request body, which must be JSON with a groupId.
                jArray = new JSONArray(jsonResponse);
                JSONObject jParams = new JSONObject(request);

                // Only this group's contacts are deleted, so contacts stored for other groups
                // stay.
                String groupId = jParams.getString("groupId");
                ContentDataStore.getInstance(mContext).deleteRows(ContentUris2.groupContactsUri, "groupId =" + quote(groupId));

                // Contacts are collected as ContentValues and written with bulkInsertValues
                // instead of saveEntity, so there is no key lookup per contact.
                ArrayList<ContentValues> dataVals = new ArrayList<>();
                for (int i = 0; i < jArray.length(); i++) {

                    JSONObject jObject = jArray.getJSONObject(i);
                    GroupContactsT attendeesModel = gson.fromJson(jObject.toString(), GroupContactsT.class);


                    // Only these six columns are put, with the names written here, so any other
                    // field Gson maps on GroupContactsT is not written by this branch.
                    ContentValues cValue = new ContentValues();
                    cValue.put("contactId", attendeesModel.getContactId());
                    cValue.put("contactName", attendeesModel.getContactName());
                    cValue.put("mobileNumber", attendeesModel.getMobileNumber());
                    cValue.put("isAdmin", attendeesModel.getIsAdmin());
                    cValue.put("groupId", attendeesModel.getGroupId());
                    cValue.put("isUser", attendeesModel.getIsUser());
                    dataVals.add(cValue);


                    // flush in batches to keep the pending list bounded
                    if (dataVals.size() > 10000) {

                        // The check is greater than 10000, so a flush happens when the list
                        // reaches 10001 entries. For example, 25000 contacts are written as 10001,
                        // then 10001, then 4998 after the loop. The list is cleared after each
                        // flush so entries are not written twice.
                        ContentDataStore.getInstance(mContext).bulkInsertValues(ContentUris2.groupContactsUri, dataVals);
                        dataVals.clear();
                    }
                }


                // Writes the remainder below the threshold. An empty response reaches this point
                // with no entries and writes nothing, which leaves the group with no contacts
                // after the earlier delete.
                if (dataVals.size() > 0) {

                    ContentDataStore.getInstance(mContext).bulkInsertValues(ContentUris2.groupContactsUri, dataVals);
                    dataVals.clear();
                }
            }else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetHierarchyDirectory)) {
                // Unlike apiGetGroups, this branch parses the response before deleting, so a
                // response that is not an array throws first and leaves the hierarchy table as it
                // was.
                jArray = new JSONArray(jsonResponse);

                ContentDataStore.getInstance(mContext).deleteRows(ContentUris2.hierarchyDirectoryUri, null);
                for (int j = 0; j < jArray.length(); j++) {

                    JSONObject iJson = jArray.getJSONObject(j);
                    HierarchyDirectoryT dirModel = gson.fromJson(iJson.toString(), HierarchyDirectoryT.class);
                    // Keyed on uId. After the full delete, only a uId repeated within this
                    // response can match an existing row.
                    String uniqueCol = "uId =" + quote(dirModel.getuId());
                    int selectedRowCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.hierarchyDirectoryUri, dirModel, false, uniqueCol);
                    if (selectedRowCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.hierarchyDirectoryUri, dirModel, true, null);
                    }
                }

            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetDesignations)) {
                // The response is an array of wrapper objects, and each one holds a designations
                // array. The table is cleared once before the outer loop, so designations from
                // every wrapper are kept together.
                jArray = new JSONArray(jsonResponse);
                int dataCount = jArray.length();
                ContentDataStore.getInstance(mContext).deleteRows(ContentUris2.designationsUri, null);
                for (int j = 0; j < dataCount; j++) {

                    JSONObject iJson = jArray.getJSONObject(j);
                    // A wrapper without designations throws here. Rows from earlier wrappers stay,
                    // and the rest are not written.
                    JSONArray dataArray = iJson.getJSONArray("designations");

                    int dataC = dataArray.length();
                    for (int i = 0; i < dataC; i++) {

                        JSONObject json = dataArray.getJSONObject(i);
                        DesignationsT designationsModel = gson.fromJson(json.toString(), DesignationsT.class);
                        // Update-or-insert keyed on designationId, so a designation listed under
                        // two wrappers ends up in one row with the later values.
                        String mSelectionClause = "designationId =" + quote(designationsModel.getDesignationId());
                        int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.designationsUri, designationsModel, false, mSelectionClause);
                        if (rCount <= 0) {
                            ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.designationsUri, designationsModel, true, null);
                        }
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetMasters)) {
                // The table is cleared once, and then each wrapper supplies both a configuration
                // object and a masters array. A response with zero wrappers leaves the table empty
                // and every preference untouched.
                jArray = new JSONArray(jsonResponse);
                int dataCount = jArray.length();
                ContentDataStore.getInstance(mContext).deleteRows(ContentUris2.mastersUri, null);
                for (int j = 0; j < dataCount; j++) {

                    JSONObject iJson = jArray.getJSONObject(j);
                    JSONArray dataArray = iJson.getJSONArray("masters");
                    // Every configuration key below is read with getString, which throws when the
                    // key is absent. One missing key therefore aborts the branch before any
                    // preference or master row of that wrapper is written, although the table has
                    // already been cleared.
                    JSONObject fIObject = iJson.getJSONObject("configuration");
                    // The local names and the preference keys differ from the JSON keys in several
                    // places, for example lformId is stored as form_id and cformId as cust_id. Any
                    // change needs to be made on both sides.
                    String formId = fIObject.getString("lformId");
                    String webForm = fIObject.getString("isWebForm");
                    String recording = fIObject.getString("isRecording");
                    String gpsTracking = fIObject.getString("isGps");
                    String lmFormList = fIObject.getString("lmFormList");
                    String shiftStart = fIObject.getString("shiftStart");
                    String shiftEnd = fIObject.getString("shiftEnd");
                    String customerId = fIObject.getString("cformId");
                    String ticketFormId = fIObject.getString("tformId");
                    String rformId = fIObject.getString("rformId");
                    String geoDistance = fIObject.getString("geoDistance");

                    String punchType = fIObject.getString("punchType");
                    String assetHier = fIObject.getString("assetHier");

                    String showCommonPool = fIObject.getString("showCommonPool");
                    String showReferral = fIObject.getString("showReferral");
                    String imgUpload = fIObject.getString("imgUpload");
                    String accessCamUpload = fIObject.getString("accessCamUpload");

                    String showFullProfile = fIObject.getString("showFullProflie");

                    String attendAlertTime = fIObject.getString("attendAlertTime");
                    String tktSelfAccept = fIObject.getString("isTktSelfAssign");
                    String forumAdmin = fIObject.getString("forumAdmin");
                    String tktGroupResolve = fIObject.getString("isTktGrpResolve");
                    String salesUserId = fIObject.getString("salesUserId");
                    String parent_partner_user_id = fIObject.getString("parentpartnerId");
                    String isGPSEnable = fIObject.getString("isGPSEnable");

                    // Each value is stored under its own preference key, and the appended empty
                    // string leaves a string unchanged. With several wrappers these keys are
                    // written again in wrapper order.
                    Preferences.getInstance(mContext).putString("geo_distance", geoDistance + "");
                    Preferences.getInstance(mContext).putString("atnd_time", attendAlertTime + "");
                    Preferences.getInstance(mContext).putString("asset_track", punchType + "");
                    Preferences.getInstance(mContext).putString("asset_hirechy", assetHier + "");
                    Preferences.getInstance(mContext).putString("RECRUITMENT_FORM_ID", rformId + "");
                    Preferences.getInstance(mContext).putString("TICKET_FORM_ID", ticketFormId + "");
                    Preferences.getInstance(mContext).putString("cust_id", customerId + "");
                    Preferences.getInstance(mContext).putString("form_id", formId + "");
                    Preferences.getInstance(mContext).putString("lmFormList", lmFormList + "");
                    Preferences.getInstance(mContext).putString("webform", webForm + "");
                    Preferences.getInstance(mContext).putString("recording", recording + "");
                    Preferences.getInstance(mContext).putString("gps_tracking", gpsTracking + "");
                    Preferences.getInstance(mContext).putString("shiftstart", shiftStart + "");
                    Preferences.getInstance(mContext).putString("shiftEnd", shiftEnd + "");
                    Preferences.getInstance(mContext).putString("SHOW_COMMON_POOL", showCommonPool + "");
                    Preferences.getInstance(mContext).putString("SHOW_REFERRAL", showReferral + "");
                    Preferences.getInstance(mContext).putString("IMG_UPLOAD", imgUpload + "");
                    Preferences.getInstance(mContext).putString("ACCESS_CAM_UPLOAD", accessCamUpload + "");
                    Preferences.getInstance(mContext).putString("SHOW_FULL_PROFILE", showFullProfile + "");
                    Preferences.getInstance(mContext).putString("IS_TKT_SELF_ACCEPTED", tktSelfAccept + "");
                    Preferences.getInstance(mContext).putString("IS_TKT_GRP_RESOLVE", tktGroupResolve + "");
                    Preferences.getInstance(mContext).putString("FORUM_ADMIN", forumAdmin + "");
                    Preferences.getInstance(mContext).putString("SALES_USER_ID", salesUserId + "");
                    Preferences.getInstance(mContext).putString("PARENT_PARTNER_USER_ID", parent_partner_user_id + "");
                    Preferences.getInstance(mContext).putString("IS_GPS_ENABLE", isGPSEnable + "");


                    // Master rows of a wrapper are written only after all of that wrapper's
                    // preferences are set.
                    int dataC = dataArray.length();


                    for (int i = 0; i < dataC; i++) {

                        JSONObject json = dataArray.getJSONObject(i);
                        MastersT mastersModel = gson.fromJson(json.toString(), MastersT.class);
                        // The key is the pair of columns, so one masterId with types A and B
                        // becomes two rows, matched by clauses such as masterId ='7' and
                        // masterType ='A'.
                        String mSelectionClause = "masterId =" + quote(mastersModel.getMasterId()) + " and masterType =" + quote(mastersModel.getMasterType());
                        int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.mastersUri, mastersModel, false, mSelectionClause);
                        if (rCount <= 0) {
                            ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.mastersUri, mastersModel, true, null);
                        }
                    }

                }
            }else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetSupportMasters)) {
                // Same wrapper layout as apiGetMasters without a configuration object. The rows
                // are written to masterSupportUri after clearing it, keyed on masterId together
                // with masterType.
                jArray = new JSONArray(jsonResponse);
                // The whole raw response is logged, before parsing, through Logger.logMessage.
                Logger.logMessage("apiGetSupportMasters - " + jsonResponse);
                int dataCount = jArray.length();


                // Deleted after parsing succeeds, so a response that is not an array leaves the
                // support masters as they were.
                ContentDataStore.getInstance(mContext).deleteRows(ContentUris2.masterSupportUri, null);


                for (int j = 0; j < dataCount; j++) {

                    JSONObject iJson = jArray.getJSONObject(j);
                    JSONArray dataArray = iJson.getJSONArray("masters");

                    int dataC = dataArray.length();
                    for (int i = 0; i < dataC; i++) {

                        JSONObject json = dataArray.getJSONObject(i);
                        SupportMastersT mastersModel = gson.fromJson(json.toString(), SupportMastersT.class);

                        String mSelectionClause = "masterId =" + quote(mastersModel.getMasterId()) + " and masterType =" + quote(mastersModel.getMasterType());
                        int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.masterSupportUri, mastersModel, false, mSelectionClause);
                        if (rCount <= 0) {
                            ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.masterSupportUri, mastersModel, true, null);
                        }
                    }


                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetMandalsAndGps)) {
                // Same wrapper layout again, but nothing is deleted first, so mandal and GPS rows
                // from earlier syncs stay unless a response updates them.
                jArray = new JSONArray(jsonResponse);
                int dataCount = jArray.length();

                for (int j = 0; j < dataCount; j++) {

                    JSONObject iJson = jArray.getJSONObject(j);
                    // Each wrapper must hold a masters array. If it does not, the branch stops and
                    // earlier wrappers' rows stay written.
                    JSONArray dataArray = iJson.getJSONArray("masters");


                    int dataC = dataArray.length();
                    for (int i = 0; i < dataC; i++) {

                        JSONObject json = dataArray.getJSONObject(i);
                        MandalsAndGpsT mandalsModel = gson.fromJson(json.toString(), MandalsAndGpsT.class);
                        String mSelectionClause = "masterId =" + quote(mandalsModel.getMasterId()) + " and masterType =" + quote(mandalsModel.getMasterType());
                        int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.mandalsAndGpsUri, mandalsModel, false, mSelectionClause);
                        if (rCount <= 0) {
                            ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.mandalsAndGpsUri, mandalsModel, true, null);
                        }

                    }

                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetUserAssets)) {
                // Flat array, and the table is cleared after parsing and before the loop, so the
                // stored assets become exactly the response's distinct spearOnAssetId values.
                jArray = new JSONArray(jsonResponse);
                ContentDataStore.getInstance(mContext).deleteRows(ContentUris2.userAssetUri, null);
                int dataC = jArray.length();
                for (int i = 0; i < dataC; i++) {
                    JSONObject json = jArray.getJSONObject(i);
                    UserAssetsT userModel = gson.fromJson(json.toString(), UserAssetsT.class);
                    // Keyed on spearOnAssetId, which after the full delete only matches an id
                    // repeated in this response.
                    String mSelectionClause = "spearOnAssetId =" + quote(userModel.getSpearOnAssetId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.userAssetUri, userModel, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.userAssetUri, userModel, true, null);
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetFbLeads)) {
                // Each lead object must carry a leadInfo array, and the branch throws on the first
                // element that lacks one.
                jArray = new JSONArray(jsonResponse);

                int dataC = jArray.length();
                for (int i = 0; i < dataC; i++) {

                    JSONObject json = jArray.getJSONObject(i);
                    // The JSON text of leadInfo is kept in full and stored as the edit object,
                    // replacing whatever Gson mapped into that field.
                    String json1 = json.getJSONArray("leadInfo").toString();

                    // Gson parses the whole object, leadInfo included, and the text from the line
                    // above then overrides the edit object.
                    FormSaveDataT formSaveDataModel = gson.fromJson(json.toString(), FormSaveDataT.class);
                    formSaveDataModel.setEditObject("" + json1);
                    // The key column depends on the record. fbLeadId is used when
                    // AppUtils.isValidString accepts it, otherwise fbTicketId. A record with
                    // neither is skipped and not stored.
                    if (AppUtils.isValidString(formSaveDataModel.getFbLeadId())) {
                        String mSelectionClause = "fbLeadId =" + quote(formSaveDataModel.getFbLeadId());
                        int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.formSaveDataUri, formSaveDataModel, false, mSelectionClause);
                        if (rCount <= 0) {
                            ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.formSaveDataUri, formSaveDataModel, true, null);
                        }
                    } else if (AppUtils.isValidString(formSaveDataModel.getFbTicketId())) {
                        // Same update-or-insert on fbTicketId, in the same formSaveDataUri table
                        // as the lead rows.
                        String mSelectionClause = "fbTicketId =" + quote(formSaveDataModel.getFbTicketId());
                        int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.formSaveDataUri, formSaveDataModel, false, mSelectionClause);
                        if (rCount <= 0) {
                            ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.formSaveDataUri, formSaveDataModel, true, null);
                        }
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetFormsList)) {
                // Flat array of FormListT records, updated or inserted by formId with no clearing.
                jArray = new JSONArray(jsonResponse);
                int dataC = jArray.length();

                for (int i = 0; i < dataC; i++) {

                    JSONObject json = jArray.getJSONObject(i);
                    FormListT formListModel = gson.fromJson(json.toString(), FormListT.class);
                    String mSelectionClause = "formId =" + quote(formListModel.getFormId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.formsListUri, formListModel, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.formsListUri, formListModel, true, null);
                    }

                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetFormRawData)) {

                // The form id comes from the request body, and all of the response is stored as
                // one row for that id.
                JSONObject jParams = new JSONObject(request);
                String fid = jParams.getString("fid");
                jArray = new JSONArray(jsonResponse);

                // The response array is wrapped in an envelope object with Status "1", Content
                // holding the array and Mssg "Success". For example, [{"a":1}] is stored as text
                // of an object with those three keys whose Content is [{"a":1}].
                JSONObject jsonO = new JSONObject();
                jsonO.put("Status", "1");
                jsonO.put("Content", jArray);
                jsonO.put("Mssg", "Success");
                FormRawDataT rawDataModel = new FormRawDataT();
                rawDataModel.setFid(fid);
                rawDataModel.setRawData("" + jsonO);
                // Keyed on fid, so each new fetch of the same form overwrites its stored text.
                String mSelectionClause = "fid =" + quote(rawDataModel.getFid());
                int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.formRawDataUri, rawDataModel, false, mSelectionClause);
                if (rCount <= 0) {
                    ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.formRawDataUri, rawDataModel, true, null);
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetFormRecords)) {

                // Flat array of form records, each stored in formSaveDataUri.
                jArray = new JSONArray(jsonResponse);

                int dataC = jArray.length();

                for (int i = 0; i < dataC; i++) {

                    JSONObject json = jArray.getJSONObject(i);
                    FormSaveDataT formSaveDataModel = gson.fromJson("" + json, FormSaveDataT.class);
                    // Records saved from this branch get isSyn 3, while the campaign branches
                    // below set 1.
                    formSaveDataModel.setIsSyn(3);
                    // Each record must have rInfo, because get throws when the key is missing. Its
                    // JSON text replaces the mapped edit object.
                    formSaveDataModel.setEditObject("" + json.get("rInfo"));
                    String mSelectionClause = "rId=" + quote(formSaveDataModel.getrId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.formSaveDataUri, formSaveDataModel, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.formSaveDataUri, formSaveDataModel, true, null);
                    }

                }

                // Sent after every record is written, including when the response was empty.
                // LocalBroadcastManager delivers only to receivers registered inside this app
                // process.
                Intent intent = new Intent("com.norrorex.ims");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetConferenceCampaigns) && generic == 5) {

                // Runs only when generic is 5. The elements are walked from last to first, so if a
                // campaignId repeats, the element nearest the start of the array is written last
                // and its values remain.
                UserSession session = UserSession.getInstance(mContext);
                JSONArray jsonArray = new JSONArray(jsonResponse);

                for (int i = jsonArray.length() - 1; i >= 0; i--) {

                    JSONObject jsonCObject = jsonArray.getJSONObject(i);
                    // pollData is blanked only when servType is present
                    try {
                        jsonCObject.getInt("servType");
                        jsonCObject.put("pollData", "");
                    } catch (Exception e) {
                    }
                    // Gson parses the object after the possible pollData change, so the model sees
                    // the blanked value whenever servType was present.
                    ConferenceCampaignT campaignT = gson.fromJson("" + jsonCObject, ConferenceCampaignT.class);
                    campaignT.setIsSyn(1);
                    // Only for sType "N" is sDT replaced by timeStamp, and for other types sDT
                    // keeps the response value. getsType must return a value here, because
                    // equalsIgnoreCase is called on it.
                    if (campaignT.getsType().equalsIgnoreCase("N")) {
                        campaignT.setsDT(campaignT.getTimeStamp());
                    }
                    // ownerId always comes from the session, whatever the response held.
                    campaignT.setOwnerId(session.getOwnerId());
                    // A non-empty relative filesBody is prefixed with mediaFilesUrl. When fileName
                    // is not a valid string, it becomes the last path segment. For example, body
                    // a/clip.mp4 becomes mediaFilesUrl followed by a/clip.mp4, with fileName
                    // clip.mp4.
                    if (AppUtils.isValidString(campaignT.getFilesBody())) {
                        campaignT.setFilesBody(AppConfig.getInstance().mediaFilesUrl + campaignT.getFilesBody());
                        if (!AppUtils.isValidString(campaignT.getFileName()))
                            campaignT.setFileName(new File(campaignT.getFilesBody()).getName());
                        // fileType is 1 when MediaTypes.hasExtension finds an image extension, 3
                        // for a video extension and 4 for anything else. The check runs on the
                        // prefixed path.
                        campaignT.setFileType(MediaTypes.hasExtension(campaignT.getFilesBody(), MediaTypes.IMAGE_EXTENSIONS) ? 1 : MediaTypes.hasExtension(campaignT.getFilesBody(), MediaTypes.VIDEO_EXTENSIONS) ? 3 : 4);
                    }


                    // Update-or-insert keyed on campaignId.
                    String selection = "campaignId =" + quote(campaignT.getCampaignId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.conferenceCampaignsUri, campaignT, false, selection);

                    if (rCount <= 0) {

                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.conferenceCampaignsUri, campaignT, true, null);
                    }

                }


            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiCloseCampaign)) {

                // The campaign id is read from the request body, and the response text is not used
                // by this branch.
                JSONObject jObj = new JSONObject(request);
                String campaignId = jObj.getString("campaignId");

                // generic 5 selects the conference campaign table. Any other value selects the
                // communication campaign table.
                if (generic == 5) {
                    // The stored campaign is loaded through DataRepository and must exist, because
                    // its setter is called directly on the result.
                    ConferenceCampaignT campaignModel = DataRepository.getInstance(mContext).getConferenceCampaign("campaignId =" + quote(campaignId));
                    campaignModel.setcStatus("C");
                    String selection = "campaignId =" + quote(campaignModel.getCampaignId());
                    // Written back with only the update call, with no insert fallback, so only the
                    // cStatus change to "C" reaches an existing row.
                    ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.conferenceCampaignsUri, campaignModel, false, selection);
                    // The action string is set twice with the same value. Context.sendBroadcast
                    // sends it outside the local manager used for form records.
                    Intent mIntent = new Intent("com.norrorex.uc.CONFERENCE");
                    mIntent.setAction("com.norrorex.uc.CONFERENCE");
                    mContext.sendBroadcast(mIntent);

                } else {
                    // Same steps for the communication campaign table, with its own action string
                    // on the broadcast.
                    CommunicationCampaignT campaignModel = DataRepository.getInstance(mContext).getCampaign("campaignId =" + quote(campaignId));
                    campaignModel.setcStatus("C");
                    String selection = "campaignId =" + quote(campaignModel.getCampaignId());
                    ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.communicationCampaignsUri, campaignModel, false, selection);
                    Intent mIntent = new Intent("com.norrorex.uc.CAMPAIGNS");
                    mIntent.setAction("com.norrorex.uc.CAMPAIGNS");
                    mContext.sendBroadcast(mIntent);
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetConferenceLiveMembers)) {
                // The whole array is converted in one fromJson call through a TypeToken for a list
                // of live member rows, instead of element by element.
                jArray = new JSONArray(jsonResponse);
                MessageRepository conferenceChatRepository = new MessageRepository(mContext);
                List<MiroNorLiveMembersT> data = gson.fromJson(jArray.toString(), new TypeToken<List<MiroNorLiveMembersT>>() {
                }.getType());

                List<MiroNorLiveMembersT> finalData = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    MiroNorLiveMembersT item = data.get(i);
                    // sortId starts from CallEventJson.mapStatusCode applied to the member's sId.
                    item.setSortId(CallEventJson.mapStatusCode(item.getSId()));
                    String auth = "";
                    // The display name is cName when AppUtils.isValidString accepts it, otherwise
                    // pNo.
                    if (AppUtils.isValidString(item.getCName())) {
                        auth += item.getCName();
                    } else {
                        auth += item.getPNo();
                    }
                    // Moderators, those with isM "1", get " (Moderator)" appended and sortId 0
                    // whatever their status. For example, an empty cName with isM "1" becomes the
                    // pNo followed by " (Moderator)".
                    if (item.getIsM().equalsIgnoreCase("1")) {
                        auth += " (Moderator)";
                        item.setSortId(0);
                    }
                    item.setCName(auth);
                    finalData.add(item);
                }
                // The repository receives the full rebuilt list in one replaceAll call.
                conferenceChatRepository.replaceAll(finalData);
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetCampaignReport)) {
                // campaignId and servType come from the request. servType must be an int there, or
                // getInt throws before anything is stored.
                JSONObject jObj = new JSONObject(request);
                String campaignId = jObj.getString("campaignId");
                int generic1 = jObj.getInt("servType");

                // The report is stored as the response text after AppUtils.stripBracketsCopy,
                // together with the campaign id and servType from the request.
                String jData = AppUtils.stripBracketsCopy(jsonResponse);

                // A new report row is built on each call, stamped with the current time formatted
                // as yyyy-MM-dd HH:mm:ss by DateHelper.
                ConferenceCommunCampaignReportT conferenceCampaignRepT = new ConferenceCommunCampaignReportT();
                conferenceCampaignRepT.setCampaignId(campaignId);
                conferenceCampaignRepT.setDataTime("" + DateHelper.getInstance(mContext).formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
                conferenceCampaignRepT.setServType(generic1);
                conferenceCampaignRepT.setReport(jData);
                // The lookup uses only campaignId, so a stored report for the campaign is updated
                // whatever servType this request had.
                int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.campaignReportUri, conferenceCampaignRepT, false, "campaignId =" + quote(conferenceCampaignRepT.getCampaignId()));
                if (rCount <= 0) {
                    ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.campaignReportUri, conferenceCampaignRepT, true, null);
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetCommunicationCampaigns) && generic == 6) {

                // Runs only when generic is 6. As in the conference branch, the elements are
                // walked last to first, so for a repeated campaignId the earliest element's values
                // are the ones left stored.
                UserSession session = UserSession.getInstance(mContext);
                JSONArray jsonArray = new JSONArray(jsonResponse);

                for (int i = jsonArray.length() - 1; i >= 0; i--) {

                    JSONObject jsonCObject = jsonArray.getJSONObject(i);

                    // pollData is taken as the quiz array only when servType is 5 and pollData
                    // parses as an array. When servType is present, pollData is set to an empty
                    // string in the JSON once the servType 5 read succeeds or is skipped, so Gson
                    // never sees the raw array. If servType is missing, the outer catch leaves
                    // quizArray null and the JSON unchanged. If pollData is not an array for
                    // servType 5, the inner catch leaves it as is.
                    JSONArray quizArray = null;
                    try {
                        int sType = jsonCObject.getInt("servType");
                        quizArray = null;
                        try {
                            if (sType == 5) {
                                quizArray = jsonCObject.getJSONArray("pollData");
                            }
                            jsonCObject.put("pollData", "");
                        } catch (Exception e) {

                        }

                    } catch (Exception e) {
                        quizArray = null;
                    }

                    // Parsed after the pollData change, so the model and the quiz rows are filled
                    // from separate sources.
                    CommunicationCampaignT campaignT = gson.fromJson("" + jsonCObject, CommunicationCampaignT.class);


                    // Every campaign from this response gets isSyn 1 and the session's ownerId
                    // before anything is saved.
                    campaignT.setIsSyn(1);
                    campaignT.setOwnerId(session.getOwnerId());


                    // The prefix depends on servType: 2 gets documentFilesUrl, 4 gets
                    // audioFilesUrl and 3 gets mediaFilesUrl. Other servTypes keep the body as
                    // sent.
                    if (AppUtils.isValidString(campaignT.getFilesBody())) {
                        if (campaignT.getServType() == 2) {
                            campaignT.setFilesBody(AppConfig.getInstance().documentFilesUrl + campaignT.getFilesBody());
                        } else if (campaignT.getServType() == 4) {
                            // For audio, each comma-separated name is prefixed on its own. For
                            // example, a.mp3,b.mp3 becomes audioFilesUrl a.mp3 and audioFilesUrl
                            // b.mp3 joined by a comma.
                            String media = campaignT.getFilesBody();
                            if (media.contains(",")) {
                                String[] filesList = media.split(",");
                                media = AppConfig.getInstance().audioFilesUrl + filesList[0];
                                for (int k = 1; k < filesList.length; k++) {
                                    media = media + "," + AppConfig.getInstance().audioFilesUrl + filesList[k];
                                }
                            } else {
                                media = AppConfig.getInstance().audioFilesUrl + media;
                            }
                            campaignT.setFilesBody(media + "");
                        } else if (campaignT.getServType() == 3) {
                            campaignT.setFilesBody(AppConfig.getInstance().mediaFilesUrl + campaignT.getFilesBody());
                        }
                    }

                    // Only servType 5 campaigns whose pollData was an array reach this block. Each
                    // question is stored before its options.
                    if (quizArray != null) {
                        UserSession quizSession = UserSession.getInstance(mContext);
                        for (int z = 0; z < quizArray.length(); z++) {
                            JSONObject qObj = quizArray.getJSONObject(z);

                            // Each question becomes a quiz row tied to this campaign and to the
                            // session's owner and user. Every id is forced to a string by
                            // concatenation.
                            CommunicationQuizT quizModel = new CommunicationQuizT();
                            quizModel.setQuestionId("" + qObj.getString("questionId"));
                            quizModel.setAnswerId("" + qObj.getString("answerId"));
                            quizModel.setCampaignId("" + campaignT.getCampaignId());
                            quizModel.setOwnerId("" + quizSession.getOwnerId());
                            quizModel.setUserId("" + quizSession.getUserId());

                            quizModel.setQuestionText("" + qObj.getString("questionText"));
                            // postMssg is overwritten for every question, so after the loop it
                            // holds the text of the last question in pollData.
                            campaignT.setPostMssg("" + quizModel.getQuestionText());

                            // A question is keyed on questionId together with campaignId, so the
                            // same question id under two campaigns makes two rows.
                            int vcount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.quizUri, quizModel, false, "questionId =" + quote(quizModel.getQuestionId()) + " and campaignId =" + quote(quizModel.getCampaignId()));
                            if (vcount <= 0) {
                                ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.quizUri, quizModel, true, null);
                            }


                            // Every question must carry optionsArray, or the branch stops after
                            // this question's quiz row is written.
                            JSONArray oArray = qObj.getJSONArray("optionsArray");

                            for (int c = 0; c < oArray.length(); c++) {
                                JSONObject optionObj = oArray.getJSONObject(c);

                                // campaignId and questionId come from the enclosing campaign and
                                // question and override the option's own values.
                                CommunicationQuizStatsT quizStatsModel = gson.fromJson("" + optionObj, CommunicationQuizStatsT.class);
                                quizStatsModel.setCampaignId(campaignT.getCampaignId());
                                quizStatsModel.setQuestionId(quizModel.getQuestionId());

                                // Option stats are keyed on all three ids, optionId, questionId
                                // and campaignId.
                                String selection = "optionId =" + quote(quizStatsModel.getOptionId()) + " and questionId =" + quote(quizStatsModel.getQuestionId()) + " and campaignId =" + quote(quizStatsModel.getCampaignId());

                                vcount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.quizStatsUri, quizStatsModel, false, selection);
                                if (vcount <= 0) {
                                    ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.quizStatsUri, quizStatsModel, true, null);
                                }

                            }

                        }

                    }

                    // Runs after the URL prefixing, so the default fileName and the extension
                    // checks see the full prefixed value. The fileType mapping is 1 for image, 3
                    // for video and 4 otherwise, as in the conference branch.
                    if (AppUtils.isValidString(campaignT.getFilesBody())) {
                        if (!AppUtils.isValidString(campaignT.getFileName())) {
                            campaignT.setFileName(new File(campaignT.getFilesBody()).getName());
                        }
                        if (MediaTypes.hasExtension(campaignT.getFilesBody(), MediaTypes.IMAGE_EXTENSIONS))
                            campaignT.setFileType(1);
                        else if (MediaTypes.hasExtension(campaignT.getFilesBody(), MediaTypes.VIDEO_EXTENSIONS)) {
                            campaignT.setFileType(3);
                        } else {
                            campaignT.setFileType(4);
                        }
                    }


                    // The campaign row is saved after its quiz rows, with update-or-insert on
                    // campaignId.
                    String selection = "campaignId =" + quote(campaignT.getCampaignId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.communicationCampaignsUri, campaignT, false, selection);

                    if (rCount <= 0) {

                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.communicationCampaignsUri, campaignT, true, null);
                    }

                }

            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiSaveQuizStats)) {
                // The response is one object, not an array. Its isSyn is set to 1 before it is
                // saved.
                CommunicationQuizStatsT response = gson.fromJson(jsonResponse, CommunicationQuizStatsT.class);
                response.setIsSyn(1);
                // Only the update call, keyed on the returned _id, is used, so nothing is inserted
                // when no stored stat has that id.
                ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.quizStatsUri, response, false, "_id =" + quote(response.get_id()));

            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetFeedbackStats)) {
                // campaignId and servType come from the request and are copied onto every stats
                // row.
                JSONObject jObj = new JSONObject(request);
                String campaignId = jObj.getString("campaignId");
                int generic1 = jObj.getInt("servType");

                // Only this campaign's stats are deleted, and the delete runs before the response
                // is parsed, so a malformed response leaves the campaign with no stored stats.
                ContentDataStore.getInstance(mContext).deleteRows(ContentUris2.feedbackStatsUri, "campaignId =" + quote(campaignId));
                jArray = new JSONArray(jsonResponse);
                for (int j = 0; j < jArray.length(); j++) {
                    JSONObject jsonObject = jArray.getJSONObject(j);

                    CommunicationFeedbackStatsT response = gson.fromJson("" + jsonObject, CommunicationFeedbackStatsT.class);

                    response.setCampaignId(campaignId);
                    response.setServType(generic1);
                    // Each question object must have an options array. Its JSON text is stored in
                    // optionsAll.
                    response.setOptionsAll("" + jsonObject.getJSONArray("options"));

                    // Keyed on questionId together with the request's campaignId.
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.feedbackStatsUri, response, false, "questionId =" + quote(response.getQuestionId()) + " and campaignId =" + quote(campaignId));
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.feedbackStatsUri, response, true, null);
                    }
                }

            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetSenderNames)) {
                // Flat array of sender names, updated or inserted by senderNameId with no
                // clearing.
                jArray = new JSONArray(jsonResponse);

                int dataC = jArray.length();

                for (int i = 0; i < dataC; i++) {

                    JSONObject json = jArray.getJSONObject(i);
                    CommonSenderNamesT senderNamesModel = gson.fromJson(json.toString(), CommonSenderNamesT.class);

                    // Only the element at index 0 is written to preferences under
                    // PrefKeys.senderNameKey. For example, with three names the first goes to
                    // preferences and all three go to the table. An empty array leaves the
                    // preference unchanged.
                    if (i == 0) {
                        Preferences.getInstance(mContext).putString(PrefKeys.senderNameKey, "" + senderNamesModel.getSenderName());
                    }
                    String mSelectionClause = "senderNameId =" + quote(senderNamesModel.getSenderNameId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.senderNamesUri, senderNamesModel, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.senderNamesUri, senderNamesModel, true, null);
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetComments)) {
                // The request body is parsed as JSON as well, so a request that is not JSON ends
                // the branch before any comment is stored.
                jArray = new JSONArray(jsonResponse);

                JSONObject jParams = new JSONObject(request);

                int dataC = jArray.length();
                for (int i = 0; i < dataC; i++) {
                    JSONObject json = jArray.getJSONObject(i);
                    // Each comment is updated or inserted by commentId, and comments missing from
                    // the response stay stored.
                    CommunicationCommentsT commentsModel = gson.fromJson(json.toString(), CommunicationCommentsT.class);

                    String mSelectionClause = "commentId =" + quote(commentsModel.getCommentId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.commentsUri, commentsModel, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.commentsUri, commentsModel, true, null);
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiCreateGroup)
                    || apiName.equalsIgnoreCase(AppConfig.getInstance().apiUpdateGroup)
                    || apiName.equalsIgnoreCase(AppConfig.getInstance().apiEditGroupMembers)

            ) {
                // Create group, update group and edit members all return group objects and share
                // this branch.
                jArray = new JSONArray(jsonResponse);
                int dataC = jArray.length();

                for (int i = 0; i < dataC; i++) {

                    JSONObject json = jArray.getJSONObject(i);
                    GroupsT chatModel = gson.fromJson(json.toString(), GroupsT.class);

                    // Update-or-insert by groupId without the full delete that apiGetGroups does,
                    // so the other groups stay.
                    String mSelectionClause = "groupId =" + quote(chatModel.getGroupId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.groupsUri, chatModel, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.groupsUri, chatModel, true, null);
                    }
                }


            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetImsAssetData)) {
                // Flat array of IMS asset rows, updated or inserted by assetId.
                jArray = new JSONArray(jsonResponse);
                int dataC = jArray.length();
                for (int i = 0; i < dataC; i++) {
                    JSONObject json = jArray.getJSONObject(i);

                    IMSAssetDataT imsAssetData = gson.fromJson(json.toString(), IMSAssetDataT.class);

                    // Keyed on assetId. Nothing is cleared first, so assets absent from the
                    // response remain.
                    String mSelectionClause = "assetId =" + quote(imsAssetData.getAssetId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.imsAssetDataUri, imsAssetData, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.imsAssetDataUri, imsAssetData, true, null);
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetImsStages)) {
                // Flat array of stage rows, updated or inserted by sId.
                jArray = new JSONArray(jsonResponse);
                int dataC = jArray.length();
                for (int i = 0; i < dataC; i++) {
                    JSONObject json = jArray.getJSONObject(i);

                    ImsStagesDataT imsStagesData = gson.fromJson(json.toString(), ImsStagesDataT.class);

                    // Keyed on sId, with no clearing.
                    String mSelectionClause = "sId =" + quote(imsStagesData.getsId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.imsStagesDataUri, imsStagesData, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.imsStagesDataUri, imsStagesData, true, null);
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetImsAssetActivities)) {
                // Each activity carries an images array. The images are saved before their
                // activity, so a missing images key throws before that activity is stored.
                jArray = new JSONArray(jsonResponse);
                int dataC = jArray.length();
                for (int i = 0; i < dataC; i++) {
                    JSONObject json = jArray.getJSONObject(i);

                    IMSAssetActivityT assetActivityModelData = gson.fromJson(json.toString(), IMSAssetActivityT.class);

                    // fetching images
                    JSONArray array = json.getJSONArray("images");
                    // Each image is updated or inserted by logId. The image rows get no activity
                    // id set here, so any link comes from the image JSON itself.
                    for (int z = 0; z < array.length(); z++) {
                        JSONObject jso = array.getJSONObject(z);
                        ImsImagesT imsImagesModel = gson.fromJson(jso.toString(), ImsImagesT.class);
                        String mSelectionClause = "logId =" + quote(imsImagesModel.getLogId());
                        int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.imsAssetStageActivityImagesUri, imsImagesModel, false, mSelectionClause);
                        if (rCount <= 0) {
                            ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.imsAssetStageActivityImagesUri, imsImagesModel, true, null);
                        }
                    }

                    // The activity row is saved after all its images, keyed on activityId.
                    String mSelectionClause = "activityId =" + quote(assetActivityModelData.getActivityId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.imsAssetActivityUri, assetActivityModelData, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.imsAssetActivityUri, assetActivityModelData, true, null);
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetDynamicFilters)) {
                // Both the filter table and the option table are cleared after parsing and before
                // the loop, so together they end up matching the response.
                jArray = new JSONArray(jsonResponse);
                int dataC = jArray.length();
                // The two deletes are independent calls, so the order between them has no effect
                // on the result.
                ContentDataStore.getInstance(mContext).deleteRows(ContentUris2.dynamicFilterUri, null);
                ContentDataStore.getInstance(mContext).deleteRows(ContentUris2.dynamicFilterOptionsUri, null);


                for (int i = 0; i < dataC; i++) {
                    JSONObject json = jArray.getJSONObject(i);

                    DynamicFiltersT dynamicFiltersModelData = gson.fromJson(json.toString(), DynamicFiltersT.class);


                    JSONArray array = json.getJSONArray("masterOptions");
                    for (int z = 0; z < array.length(); z++) {
                        JSONObject jso = array.getJSONObject(z);
                        DynamicFilterOptionsT optionsModel = gson.fromJson(jso.toString(), DynamicFilterOptionsT.class);
                        // Each option gets its parent filter's masterId, overriding the option
                        // JSON, so options can be found by filter.
                        optionsModel.setMasterId(dynamicFiltersModelData.getMasterId());
                        String mSelectionClause = "oId =" + quote(optionsModel.getoId());
                        int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.dynamicFilterOptionsUri, optionsModel, false, mSelectionClause);
                        if (rCount <= 0) {
                            ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.dynamicFilterOptionsUri, optionsModel, true, null);
                        }
                    }

                    // The filter row is saved after its options, keyed on masterId.
                    String mSelectionClause = "masterId =" + quote(dynamicFiltersModelData.getMasterId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.dynamicFilterUri, dynamicFiltersModelData, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.dynamicFilterUri, dynamicFiltersModelData, true, null);
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetDynamicModules)) {
                // Same nesting as dynamic filters, but nothing is cleared, so modules and stages
                // absent from the response stay stored.
                jArray = new JSONArray(jsonResponse);
                int dataC = jArray.length();
                for (int i = 0; i < dataC; i++) {
                    JSONObject json = jArray.getJSONObject(i);

                    DBDynamicModuleT moduleModel = gson.fromJson(json.toString(), DBDynamicModuleT.class);

                    // A module without moduleStages throws here, before that module's row is
                    // written.
                    JSONArray array = json.getJSONArray("moduleStages");
                    for (int z = 0; z < array.length(); z++) {
                        JSONObject jso = array.getJSONObject(z);
                        DBDynamicModuleStagesT moduleStages = gson.fromJson(jso.toString(), DBDynamicModuleStagesT.class);
                        // Each stage gets its parent's moduleId, overriding whatever the stage
                        // JSON carried.
                        moduleStages.setModuleId(moduleModel.getModuleId());
                        String mSelectionClause = "stageId =" + quote(moduleStages.getStageId());
                        int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.dynamicModuleStagesUri, moduleStages, false, mSelectionClause);
                        if (rCount <= 0) {
                            ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.dynamicModuleStagesUri, moduleStages, true, null);
                        }
                    }

                    // Module rows are saved after their stages, keyed on moduleId.
                    String mSelectionClause = "moduleId =" + quote(moduleModel.getModuleId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.dynamicModuleUri, moduleModel, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.dynamicModuleUri, moduleModel, true, null);
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetRecurrenceConferences)) {
                // Flat array of recurrence rows, updated or inserted by mId.
                jArray = new JSONArray(jsonResponse);
                int dataC = jArray.length();

                for (int i = 0; i < dataC; i++) {

                    JSONObject json = jArray.getJSONObject(i);
                    RecurrenceVCT recurrenceVCTModel = gson.fromJson(json.toString(), RecurrenceVCT.class);
                    // Keyed on mId, with no clearing.
                    String mSelectionClause = "mId =" + quote(recurrenceVCTModel.getmId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.recurrenceVideoConferenceUri, recurrenceVCTModel, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.recurrenceVideoConferenceUri, recurrenceVCTModel, true, null);
                    }
                }
            } else if (apiName.equalsIgnoreCase(AppConfig.getInstance().apiGetSpDetails)) {
                // Flat array of SpDetailsT rows, updated or inserted by spId.
                jArray = new JSONArray(jsonResponse);
                int dataC = jArray.length();

                for (int i = 0; i < dataC; i++) {

                    JSONObject json = jArray.getJSONObject(i);
                    SpDetailsT spDetailsModel = gson.fromJson(json.toString(), SpDetailsT.class);
                    // Keyed on spId, with no clearing, so entries missing from the response
                    // remain.
                    String mSelectionClause = "spId =" + quote(spDetailsModel.getSpId());
                    int rCount = ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.spDetailsUri, spDetailsModel, false, mSelectionClause);
                    if (rCount <= 0) {
                        ContentDataStore.getInstance(mContext).saveEntity(ContentUris2.spDetailsUri, spDetailsModel, true, null);
                    }
                }
            }

        } catch (Exception e) {
            // Only printed, not rethrown or returned, so the caller of send cannot tell that a
            // branch stopped early.
            e.printStackTrace();
        }
    }

    /**
     * Turns any key value into a quoted SQL literal for the selection clauses above. The value is
     * first made a string with String.valueOf, so 42 becomes '42' and null becomes the text
     * 'null'. DatabaseUtils.sqlEscapeString wraps the text in single quotes and doubles inner
     * ones, so O'Neil becomes 'O''Neil'.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
