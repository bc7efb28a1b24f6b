/*
 * Builds the JSON request bodies, as strings, for the app's server calls, one method per request
 * shape. Each method starts a fresh JSONStringer, writes one object and returns its text; only the
 * meeting body nests an array. Most read the signed-in user's ids from UserSession at call time,
 * so the output follows the session as it stands when called. Failures are handled per method:
 * thirteen wrap the exception in IllegalStateException, five log it through Logger and one drops
 * it. Values written as "" + x turn numbers into strings and null into the text "null".
 */
package app.request;

import android.content.Context;

import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.UserSession;

import download.util.Logger;

import org.json.JSONArray;
import org.json.JSONStringer;

public class RequestJsonBuilder {
    public final Context context;

    public RequestJsonBuilder(Context ctx) {
        this.context = ctx;
    }

    /**
     * Holds only a fixed flag and no session data. A failure here is caught with neither a log nor
     * a rethrow.
     */
    public String buildGetModulesJson() {
        JSONStringer jObject = null;
        try {

            jObject = new JSONStringer().object()
                    .key("getModules").value("yes")
                    .endObject();

        } catch (Exception e) {

        }
        return jObject.toString();
    }

    /**
     * userType, dOs and dModel go through "" +, so a numeric userType of 2 is sent as the string
     * "2". DeviceInfo is looked up separately for each of the two device fields.
     */
    public String buildUserInfoJson() {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("userId").value(_session.getUserId())
                    .key("projectId").value(_session.getProjectId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("userRole").value(_session.getUserRole())
                    .key("userType").value("" + _session.getUserType())
                    .key("dOs").value("" + DeviceInfo.getInstance(context).getSdkVersionString())
                    .key("dModel").value("" + DeviceInfo.getInstance(context).getDeviceModel())
                    .endObject();

        } catch (Exception e) {
            // JSONException is checked; wrapping it in an unchecked exception keeps the plain
            // String signature while still passing the cause to the caller.
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * assetId goes through "" +, so a null id is sent as the text "null".
     */
    public String buildAssetJson(String assetId) {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("userId").value(_session.getUserId())
                    .key("projectId").value(_session.getProjectId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("assetId").value("" + assetId)
                    .endObject();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * Same session fields as buildUserInfoJson, without the dOs and dModel device fields.
     */
    public String buildUserTypeJson() {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("userId").value(_session.getUserId())
                    .key("projectId").value(_session.getProjectId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("userRole").value(_session.getUserRole())
                    .key("userType").value("" + _session.getUserType())
                    .endObject();

        } catch (Exception e) {
            // Only this method and a few below log the exception. The others throw it on with
            // its cause.
            Logger.logException(e);
        }
        return jObject.toString();
    }

    /**
     * servType is a single comma-separated string, "2,5", not a JSON array.
     */
    public String buildServiceTypes25Json() {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("userId").value(_session.getUserId())
                    .key("projectId").value(_session.getProjectId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("servType").value("2,5")
                    .endObject();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * servType is the string "4", whereas buildCampaignServiceJson writes its servType as a JSON
     * number, so 4 there gives "servType":4 rather than "servType":"4".
     */
    public String buildServiceType4Json() {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("userId").value(_session.getUserId())
                    .key("projectId").value(_session.getProjectId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("servType").value("4")
                    .endObject();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * servtype is an int and is written as a bare JSON number. projectId is read from the same
     * session object as userId.
     */
    public String buildCampaignServiceJson(String campaignId, int servtype) {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("campaignId").value(campaignId)
                    .key("userId").value(_session.getUserId())
                    .key("servType").value(servtype)
                    .key("ownerId").value(UserSession.getInstance(context).getOwnerId())
                    .key("projectId").value(_session.getProjectId())
                    .endObject();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * Same body as buildCampaignServiceJson without servType.
     */
    public String buildCampaignJson(String campaignId) {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("campaignId").value(campaignId)
                    .key("userId").value(_session.getUserId())
                    .key("ownerId").value(UserSession.getInstance(context).getOwnerId())
                    .key("projectId").value(_session.getProjectId())
                    .endObject();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * Sends servType as the string "3", in the same shape as buildServiceType4Json.
     */
    public String buildServiceType3Json() {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("userId").value(_session.getUserId())
                    .key("projectId").value(_session.getProjectId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("servType").value("3")
                    .endObject();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * fid is sent as an empty string on every call; only appId comes from the argument. There is
     * no projectId key.
     */
    public String buildFidAppJson(String appId) {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("ownerId").value(_session.getOwnerId())
                    .key("userId").value(_session.getUserId())
                    .key("fid").value("")
                    .key("appId").value(appId)
                    .endObject();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * The userId parameter goes to rId, while the userId key holds the session user. custFbPg
     * becomes lContactNo and compId becomes appId. mDate is the device's current time with
     * seconds, and uDate is passed through unchanged.
     */
    public String buildLeadJson(String fbFrmId, String szFbLeadId, String userId, String custFbPg, String compId, String uDate) {
        JSONStringer jObject = null;
        try {

            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("ownerId").value(_session.getOwnerId())
                    .key("userId").value(_session.getUserId())
                    .key("fid").value(fbFrmId)
                    .key("mDate").value(DateHelper.getInstance(context).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss"))
                    .key("fbLeadId").value(szFbLeadId)
                    .key("uDate").value(uDate)
                    .key("rId").value(userId)
                    .key("appId").value(compId)
                    .key("mNo").value(_session.getMobileNumber())
                    .key("lContactNo").value(custFbPg)
                    .endObject();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * rtype and src are fixed strings, "openlist" and "9"; the "" + prefixes do not change them.
     */
    public String buildOpenListJson() {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("userId").value(_session.getUserId())
                    .key("projectId").value(_session.getProjectId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("rtype").value("" + "openlist")
                    .key("src").value("" + "9")
                    .endObject();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * Same layout as buildLeadJson but with fbTicketId added and no uDate. The fbLeaadId argument
     * fills fbLeadId.
     */
    public String buildTicketJson(String fbFrmId, String fbLeaadId, String fbTktId, String userId, String custFbPg, String compId) {
        JSONStringer jObject = null;
        try {

            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("ownerId").value(_session.getOwnerId())
                    .key("userId").value(_session.getUserId())
                    .key("fid").value(fbFrmId)
                    .key("mDate").value(DateHelper.getInstance(context).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss"))
                    .key("fbLeadId").value(fbLeaadId)
                    .key("fbTicketId").value(fbTktId)
                    .key("rId").value(userId)
                    .key("appId").value(compId)
                    .key("mNo").value(_session.getMobileNumber())
                    .key("lContactNo").value(custFbPg)
                    .endObject();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * moderatorPW and attendeePW are fixed literals, the same on every call. The attendeePW
     * parameter is sent as refId. The int flags are written as JSON numbers, membersList is
     * embedded as a nested array, and userName is the session display name.
     */
    public String buildMeetingJson(String szName, String szId, int isRecording, int muteOnStart, int allowStartStopRecording, int vcStartMode, String attendeePW, JSONArray membersList, String custThum) {
        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("mName").value(szName)
                    .key("mId").value(szId)
                    .key("userId").value(_session.getUserId())
                    .key("isRecording").value(isRecording)
                    .key("moderatorPW").value("MODERATOR_PASSWORD_PLACEHOLDER")
                    .key("ownerId").value(UserSession.getInstance(context).getOwnerId())
                    .key("attendeePW").value("ATTENDEE_PASSWORD_PLACEHOLDER")
                    .key("muteOnStart").value(muteOnStart)
                    .key("allowStartStopRecording").value(allowStartStopRecording)
                    .key("vcStartMode").value(vcStartMode)
                    .key("userName").value(_session.getDisplayName())
                    .key("refId").value(attendeePW)
                    .key("membersList").value(membersList)
                    .key("custThum").value(custThum)
                    .endObject();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * The finished body is logged through Logger.logMessage before it is returned. There is no
     * projectId key.
     */
    public String buildDocJson(final String szFrmId) {

        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("docId").value(szFrmId)
                    .key("userId").value("" + _session.getUserId())
                    .key("ownerId").value("" + _session.getOwnerId())
                    .endObject();

            Logger.logMessage(jObject.toString());
        } catch (Exception e) {
            Logger.logException(e);
        }

        return jObject.toString();
    }

    /**
     * Three keys only: the session user, the meeting id as mId and the owner.
     */
    public String buildMemberJson(final String szMeetingId) {

        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("userId").value(_session.getUserId())
                    .key("mId").value(szMeetingId)
                    .key("ownerId").value(_session.getOwnerId())
                    .endObject();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return jObject.toString();
    }

    /**
     * Produces the same body as buildMeetingRenameJson for the same meeting id and session, and
     * logs it the same way.
     */
    public String buildMeetingNameJson(final String szMeetingId) {

        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("mId").value(szMeetingId)
                    .key("name").value(_session.getDisplayName())
                    .key("userId").value("" + _session.getUserId())
                    .key("ownerId").value("" + _session.getOwnerId())
                    .endObject();

            Logger.logMessage(jObject.toString());
        } catch (Exception e) {
            Logger.logException(e);
        }

        return jObject.toString();
    }

    public String buildMeetingRenameJson(final String szMeetingId) {

        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("mId").value(szMeetingId)
                    .key("name").value(_session.getDisplayName())
                    .key("userId").value("" + _session.getUserId())
                    .key("ownerId").value("" + _session.getOwnerId())
                    .endObject();

            Logger.logMessage(jObject.toString());
        } catch (Exception e) {
            Logger.logException(e);
        }

        return jObject.toString();
    }

    /**
     * No userId or ownerId: memName is the session display name, szMid fills createdBy and
     * tmplType is the fixed string "2". The timestamp is the device's current time in
     * DateHelper.dateTimePattern.
     */
    public String buildEmailJson(final String szTitle, final String szMid, final String szEmail) {

        JSONStringer jObject = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            jObject = new JSONStringer().object()
                    .key("memName").value(_session.getDisplayName())
                    .key("createdBy").value(szMid)
                    .key("tmplType").value("2")
                    .key("toEmail").value(szEmail)
                    .key("title").value(szTitle)
                    .key("timestamp").value(DateHelper.getInstance(context).formatCurrentDate(DateHelper.dateTimePattern))
                    .endObject();

            Logger.logMessage(jObject.toString());
        } catch (Exception e) {
            Logger.logException(e);
        }

        return jObject.toString();
    }

}
