/*
 * Builds JSON request bodies, as strings, for contact-group, chat, login, OTP and profile calls.
 * Most methods write the signed-in user's userId, ownerId and projectId, read from UserSession
 * each time the method runs, next to their own arguments. The login and OTP bodies read no
 * session; they carry the device id from the DeviceInfo captured in the constructor. The profile
 * body takes its ids from the UserT it is given. Exceptions are caught inside each method, and
 * only buildLoginJson logs them.
 */
package app.request;

import android.content.Context;

import com.norrorex.on.R;

import common.db.tables.UserT;

import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.AppUtils;
import app.util.UserSession;

import download.util.Logger;

import org.json.JSONStringer;

public class ContactJsonBuilder {

    /**
     * Used on every call to look up UserSession and DateHelper, and by buildLoginJson for a string
     * resource.
     */
    public final Context context;

    /**
     * Fetched once here; it supplies the imei value in the login, OTP and profile bodies.
     */
    public final DeviceInfo deviceInfo;

    public ContactJsonBuilder(Context ctx) {
        this.context = ctx;
        deviceInfo = DeviceInfo.getInstance(context);

    }

    /**
     * pkgId is written as "" + pckId, so a null id is sent as the text "null" rather than a JSON
     * null.
     */
    public String buildPackageJson(String pckId)
    {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("userId").value(_session.getUserId())
                    .key("projectId").value(_session.getProjectId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("userRole").value(_session.getUserRole())
                    .key("pkgId").value("" + pckId)
                    .endObject();

        } catch (Exception e) {

        }
        return jObject.toString();
    }

    /**
     * mDate is the device's current time to the minute, with no seconds, unlike the lead and
     * ticket bodies in RequestJsonBuilder.
     */
    public String buildDateJson()
    {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("userId").value(_session.getUserId())
                    .key("projectId").value(_session.getProjectId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("mDate").value(DateHelper.getInstance(context).formatCurrentDate("yyyy-MM-dd HH:mm"))
                    .endObject();

        } catch (Exception e) {

        }
        return jObject.toString();
    }

    public String buildGroupMembersJson(String grpId) {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("projectId").value(_session.getProjectId())
                    .key("groupId").value(grpId)
                    .key("userId").value(_session.getUserId())
                    .key("ownerId").value(_session.getOwnerId())
                    .endObject();

        } catch (Exception e) {

        }
        return jObject.toString();
    }

    /**
     * The signed-in user's ids; the app-install report covers that user's team.
     */
    public String buildAppInstallJson() {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("projectId").value(_session.getProjectId())
                    .key("userId").value(_session.getUserId())
                    .key("ownerId").value(_session.getOwnerId())
                    .endObject();

        } catch (Exception e) {

        }
        return jObject.toString();
    }

    /**
     * The same chatId is written under both chatId and campaignId.
     */
    public String buildChatJson(String chatId) {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("projectId").value(_session.getProjectId())
                    .key("chatId").value(chatId)
                    .key("campaignId").value(chatId)
                    .key("userId").value(_session.getUserId())
                    .key("ownerId").value(_session.getOwnerId())
                    .endObject();

        } catch (Exception e) {

        }
        return jObject.toString();
    }

    /**
     * Carries the same four fields as buildGroupMembersJson, only in a different key order.
     */
    public String buildGroupLookupJson(String grpId) {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("groupId").value(grpId)
                    .key("userId").value(_session.getUserId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("projectId").value(_session.getProjectId())
                    .endObject();

        } catch (Exception e) {

        }
        return jObject.toString();
    }

    public String buildContactsMoveJson(String grpId, String grpContactId, String strMoveType) {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            // Both start empty, so exactly one of contactsTo and hierarchyTo ends up holding the
            // id.
            String szContFrom = "";
            String szHieFrom = "";

            // move type "1" sends the id as hierarchy target instead of contact target
            if (AppUtils.isValidString(strMoveType)) {

                // Example: type "1" with id "c9" gives contactsTo "" and hierarchyTo "c9". Any
                // other type, or a type rejected by isValidString, gives contactsTo "c9" and
                // hierarchyTo "".
                if (strMoveType.equals("1")) {
                    szHieFrom = grpContactId;
                    grpContactId = szContFrom;
                }
            }

            jObject = new JSONStringer().object()
                    .key("projectId").value(_session.getProjectId())
                    .key("groupId").value(grpId)
                    .key("userId").value(_session.getUserId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("contactsTo").value(grpContactId)
                    .key("hierarchyTo").value(szHieFrom)

                    .endObject();

        } catch (Exception e) {

        }
        return jObject.toString();
    }

    /**
     * grpCodeName is sent as groupName exactly as passed.
     */
    public String buildGroupRenameJson(String grpId, String grpCodeName) {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("projectId").value(_session.getProjectId())
                    .key("groupId").value(grpId)
                    .key("userId").value(_session.getUserId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("groupName").value(grpCodeName)
                    .endObject();

        } catch (Exception e) {

        }
        return jObject.toString();
    }

    /**
     * ownerId comes from the R.string.ownerId resource, not the session, and os is the fixed
     * string "1". cno and szFmt are sent as appName and appId through "" +, so null becomes
     * "null".
     */
    public String buildLoginJson(String szUsername, String szPwd, String cno, String szFmt) {
        JSONStringer jObject = null;
        try {
            jObject = new JSONStringer().object()
                    .key("imei").value(deviceInfo.getDeviceId2())
                    .key("userName").value(szUsername)
                    .key("userPwd").value(szPwd)
                    .key("ownerId").value(context.getString(R.string.ownerId))
                    .key("os").value("1")
                    .key("appName").value("" + cno)
                    .key("appId").value("" + szFmt)
                    .endObject();

        } catch (Exception e) {
            // The only catch in this class that logs; it also resets jObject to null.
            Logger.logException(e);
            jObject = null;
        }
        return jObject.toString();
    }

    /**
     * Keys are filled by argument position: mobileNumber takes code, countryCode takes mobile,
     * projectId takes uid and verifyCode takes mver. osType is the fixed string "1".
     */
    public String buildOtpVerifyJson(String mobile, String uid, String code, String mver) {
        JSONStringer jObject = null;
        try {
            jObject = new JSONStringer().object()
                    .key("mobileNumber").value("" + code)
                    .key("countryCode").value(mobile)
                    .key("projectId").value("" + uid)
                    .key("verifyCode").value("" + mver)
                    .key("imei").value(deviceInfo.getDeviceId2())
                    .key("osType").value("1")
                    .endObject();

        } catch (Exception e) {

        }
        return jObject.toString();
    }

    /**
     * All ids come from the given UserT, not UserSession. imei goes through "" +, so a null device
     * id is sent as "null".
     */
    public String buildUserProfileJson(UserT userT) {
        JSONStringer jObject = null;
        try {

            jObject = new JSONStringer().object()
                    .key("userId").value(userT.getUserId())
                    .key("projectId").value(userT.getProjectId())
                    .key("ownerId").value(userT.getOwnerId())
                    .key("displayName").value(userT.getDisplayName())
                    .key("userType").value(userT.getUserType())
                    .key("email").value(userT.getEmail())
                    .key("imei").value("" + deviceInfo.getDeviceId2())
                    .endObject();

        } catch (Exception e) {

        }
        return jObject.toString();
    }
}
