/*
 * Defines the string ids used as UI stats tags and groups them by app area. Each group getter
 * builds a fresh list of the ids for one area, and getTagTitles builds a fresh map from every id
 * to its display title. StatsReportFragment tests a row's ui tag against the group lists to add
 * its time to an area total, and PagedReportAdapter looks titles up by tag. Every call returns new
 * collections, so a caller may change its copy without affecting other callers.
 */
package app.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StatsTags {

    /**
     * The ids must stay distinct across all fields. getTagTitles keys a map on them, so a repeated
     * id would overwrite a title. StatsReportFragment would also credit a shared id only to
     * whichever group it tests first.
     */
    static String chatHome = "1";
    static String chatRoom = "2";
    static String chatMemberSelection = "3";
    public static String jalviLiaHome = "4";
    public static String jalviLiaRoom = "5";
    static String jalviLiaLiveReport = "6";
    static String jalviLiaAgentsHistory = "7";

    static String auditingHome = "8";
    static String auditingFilesListening = "9";

    static String audioConferenceHome = "10";
    static String audioConferenceCreation = "11";
    static String audioConferenceRunning = "12";

    static String communicationHome = "13";
    static String communicationCreation = "14";

    static String rthrReport = "15";
    static String screening = "16";
    static String screeningInfo = "17";
    static String callCenterHome = "18";
    static String callCenterDisposition = "19";
    static String manualDialedCalls = "20";

    /**
     * Holds no state of its own; an instance only gives access to the static ids through the
     * getters.
     */
    public StatsTags() {
    }

    /**
     * Order within the group lists means nothing to the shown callers, which only call contains on
     * them.
     */
    public List<String> getAudioConferenceTags() {
        List<String> tags = new ArrayList<>();
        tags.add(audioConferenceHome);
        tags.add(audioConferenceCreation);
        tags.add(audioConferenceRunning);
        return tags;
    }

    public List<String> getAuditingTags() {
        List<String> tags = new ArrayList<>();
        tags.add(auditingFilesListening);
        tags.add(auditingHome);
        return tags;
    }

    public List<String> getCallCenterTags() {
        List<String> tags = new ArrayList<>();
        tags.add(callCenterHome);
        tags.add(callCenterDisposition);
        return tags;
    }

    public List<String> getJalviLiaTags() {
        List<String> tags = new ArrayList<>();
        tags.add(jalviLiaHome);
        tags.add(jalviLiaRoom);
        tags.add(jalviLiaLiveReport);
        tags.add(jalviLiaAgentsHistory);
        return tags;
    }

    public List<String> getChatTags() {
        List<String> tags = new ArrayList<>();
        tags.add(chatHome);
        tags.add(chatRoom);
        tags.add(chatMemberSelection);
        return tags;
    }

    public List<String> getCommunicationTags() {
        List<String> tags = new ArrayList<>();
        tags.add(communicationHome);
        tags.add(communicationCreation);
        return tags;
    }

    public List<String> getManualDialedTags() {
        List<String> tags = new ArrayList<>();
        tags.add(manualDialedCalls);
        return tags;
    }

    public List<String> getRthrTags() {
        List<String> tags = new ArrayList<>();
        tags.add(rthrReport);
        return tags;
    }

    public List<String> getScreeningTags() {
        List<String> tags = new ArrayList<>();
        tags.add(screening);
        tags.add(screeningInfo);
        return tags;
    }

    /**
     * Covers all twenty ids with one title each, and get returns null for a tag outside this set.
     * A new map is built per call, so a caller that needs it repeatedly, like PagedReportAdapter,
     * keeps one copy.
     */
    public HashMap<String, String> getTagTitles() {
        HashMap<String, String> tagTitles = new HashMap<>();
        tagTitles.put(chatHome, "Chat Home");
        tagTitles.put(chatRoom, "Chat Room");
        tagTitles.put(chatMemberSelection, "Chat Member Selection");
        tagTitles.put(jalviLiaHome, "Chat Center Home");
        tagTitles.put(jalviLiaRoom, "Chat Center Room");
        tagTitles.put(jalviLiaLiveReport, "Chat Center Live Report");
        tagTitles.put(jalviLiaAgentsHistory, "Chat Center Agents History");

        tagTitles.put(audioConferenceCreation, "Audio Conference Creation");
        tagTitles.put(audioConferenceHome, "Audio Conference Home");
        tagTitles.put(audioConferenceRunning, "Audio Conference Running");

        tagTitles.put(communicationCreation, "Communication Creation");
        tagTitles.put(communicationHome, "Communication Home");

        tagTitles.put(rthrReport, "RTHR Report");
        tagTitles.put(screening, "Screening");
        tagTitles.put(screeningInfo, "Screening Info");

        tagTitles.put(callCenterDisposition, "Call Center Disposition");
        tagTitles.put(callCenterHome, "Call Center Home");

        tagTitles.put(auditingFilesListening, "Audting Files Listening");
        tagTitles.put(auditingHome, "Audting Home");

        tagTitles.put( manualDialedCalls, "Manual Dialed Calls");

        return tagTitles;
    }

}
