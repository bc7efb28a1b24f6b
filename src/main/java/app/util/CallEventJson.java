/*
 * Builds JSON request strings with JSONStringer. Every payload carries mId, src "9", an rtype, and
 * the userId and ownerId taken from the UserSession singleton for the given context. Keys appear
 * in the output in the order they are written. The class also holds action-code and action-name
 * constants and mapStatusCode, a fixed remapping of status numbers.
 */
package app.util;

import android.content.Context;

import org.json.JSONStringer;

public class CallEventJson {
    /**
     * Numeric action codes 0 to 5; none of them is read in this class.
     */
    public static int ACTION_CODE_2 = 2;
    public static int ACTION_CODE_1 = 1;
    public static int ACTION_CODE_3 = 3;
    public static int ACTION_CODE_4 = 4;
    public static int ACTION_CODE_5 = 5;
    public static int ACTION_DEFAULT = 0;

    /**
     * Action names; of these, only ACTION_INVITE is used below, as the rtype of the invite
     * payload.
     */
    public static String ACTION_MUTE = "mute";
    public static String ACTION_UNMUTE = "unmute";
    public static String ACTION_MUTE_ALL = "muteall";
    public static String ACTION_UNMUTE_ALL = "unmuteall";
    public static String ACTION_KICK = "kick";
    public static String ACTION_RECORD = "record";
    public static String ACTION_END = "end";
    public static String ACTION_RECONNECT = "reconnect";
    public static String ACTION_RECONNECT_ALL = "reconnectall";
    public static String ACTION_INVITE = "invite";

    /**
     * With messagingServiceId "42" the result is
     * {"mId":"42","src":"9","rtype":"dashboard","userId":…,"ownerId":…}. If the builder throws,
     * the exception is caught and ret stays null, so the return line throws NullPointerException
     * instead of returning a string. The other builders behave the same way.
     */
    public static String buildDashboardPayload(Context context, String messagingServiceId) {
        JSONStringer ret = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            ret = new JSONStringer()
                    .object()
                    .key("mId").value(messagingServiceId)
                    .key("src").value("9")
                    .key("rtype").value("dashboard")
                    .key("userId").value(_session.getUserId())
                    .key("ownerId").value(_session.getOwnerId())
                    .endObject();

        } catch (Exception e) {

        }
        return ret.toString();
    }

    /**
     * Same shape as the dashboard payload, with rtype "lreport".
     */
    public static String buildReportPayload(Context context, String messagingServiceId) {
        JSONStringer ret = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            ret = new JSONStringer()
                    .object()
                    .key("mId").value(messagingServiceId)
                    .key("src").value("9")
                    .key("rtype").value("lreport")
                    .key("userId").value(_session.getUserId())
                    .key("ownerId").value(_session.getOwnerId())
                    .endObject();

        } catch (Exception e) {

        }
        return ret.toString();
    }


    /**
     * The caller chooses rtype through cType, which the concatenation turns into a string.
     * newTimestamp is sent under mtId.
     */
    public static String buildMessagePayload(Context context, String messagingServiceId, String cType, String newTimestamp) {
        JSONStringer ret = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            ret = new JSONStringer()
                    .object()
                    .key("mId").value(messagingServiceId)
                    .key("src").value("9")
                    .key("rtype").value("" + cType)
                    .key("mtId").value(newTimestamp)
                    .key("userId").value(_session.getUserId())
                    .key("ownerId").value(_session.getOwnerId())
                    .endObject();

        } catch (Exception e) {

        }
        return ret.toString();
    }

    /**
     * Adds the three recipient fields hierarchyTo, groupsTo and mobilenoTo to the common keys. The
     * timestamp argument is sent under cCount.
     */
    public static String buildInvitePayload(Context context, String messagingServiceId, String hierarchy, String group, String individual, String timestamp) {
        JSONStringer ret = null;
        try {
            UserSession _session = UserSession.getInstance(context);
            ret = new JSONStringer()
                    .object()
                    .key("mId").value(messagingServiceId)
                    .key("src").value("9")
                    .key("rtype").value("" + ACTION_INVITE)
                    .key("mtId").value("")
                    .key("userId").value(_session.getUserId())
                    .key("ownerId").value(_session.getOwnerId())
                    .key("hierarchyTo").value(hierarchy)
                    .key("groupsTo").value(group)
                    .key("mobilenoTo").value(individual)
                    .key("cCount").value(timestamp)
                    .endObject();

        } catch (Exception e) {

        }
        return ret.toString();
    }

    /**
     * Fixed table lookup: 0→5, 1→1, 2→3, 3→2, 4→6, 5→7. Any other input, for example -1 or 6,
     * returns 9.
     */
    public static int mapStatusCode(int code){
        if (code == 0) {
            return 5;
        }
        else if (code == 1) {
            return 1;
        }
        else if (code == 2) {
            return 3;
        }
        else if (code == 3) {
            return 2;
        }
        else if (code == 4) {
            return 6;
        }else if (code == 5) {
            return 7;
        }
        return 9;
    }
}
