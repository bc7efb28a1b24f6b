/*
 * Supplies fixed mappings from the string codes the app works with to the labels it shows, plus
 * one ordered list of activity filter codes. Every getter builds a new collection on each call, so
 * callers can change the returned map or list without affecting later calls. Lookups match codes
 * exactly, except getActivityTypeName, which compares ignoring case. getLeadSourceName reads from
 * getLeadSources.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lookup tables of codes and display labels: task/activity types, lead
 * sources, leave types, statuses, repeat rules, etc.
 */
public class LookupTables {

    /**
     * The order is fixed as 1, 2, 3, 6, 4, 5, 7, the same sequence in which getRepeatOptions
     * inserts its keys; an ArrayList keeps that order, unlike the HashMaps below.
     */
    public List<String> getActivityFilterCodes() {
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("6");
        list.add("4");
        list.add("5");
        list.add("7");
        return list;
    }

    /**
     * Keys are sparse (0, 1, 2, 5, 7, 10, 22, 46, 51, 52), and a HashMap keeps no insertion order,
     * so iterating it gives no defined ordering of labels.
     */
    public HashMap<String, String> getTaskTypeNames() {
        HashMap<String, String> map = new HashMap<>();
        map.put("0", "Task");
        map.put("7", "Ticket");
        map.put("1", "Event");
        map.put("2", "Meeting");
        map.put("5", "Lead Follow-up");
        map.put("10", "Collection Follow-up");
        map.put("22", "Customer Follow-up");
        map.put("51", "Partner Rec. Follow-up");
        map.put("52", "Partner Mgmt Follow-up");
        map.put("46", "Employee");
        return map;
    }

    public String getActivityTypeName(String typeId) {
        String result = "";
        try {
            // Each branch compares the whole string, so "01" or " 1" falls through to "Others"; a
            // null typeId throws NullPointerException, which is caught below, and the method then
            // returns the empty string.
            if (typeId.equalsIgnoreCase("11"))      result = "Visit";
            else if (typeId.equalsIgnoreCase("1"))  result = "Call";
            else if (typeId.equalsIgnoreCase("2"))  result = "Outbound Call";
            else if (typeId.equalsIgnoreCase("3"))  result = "Missed Call";
            else if (typeId.equalsIgnoreCase("7"))  result = "Incoming Email";
            else if (typeId.equalsIgnoreCase("8"))  result = "Outgoing Email";
            else if (typeId.equalsIgnoreCase("4"))  result = "Recieved Message";
            else if (typeId.equalsIgnoreCase("5"))  result = "Sent Message";
            else if (typeId.equalsIgnoreCase("9"))  result = "Campaign Response Email";
            else if (typeId.equalsIgnoreCase("16")) result = "Follow-Up";
            else if (typeId.equalsIgnoreCase("18")) result = "Assign";
            else if (typeId.equalsIgnoreCase("19")) result = "Appointment";
            else if (typeId.equalsIgnoreCase("23")) result = "Created";
            else if (typeId.equalsIgnoreCase("10")) result = "Edited";
            else if (typeId.equalsIgnoreCase("25")) result = "Added";
            else                                    result = "Others";
        } catch (Exception e) {
        }
        // Gives a label for any non-null input, "Others" when no code matches, and "" only for
        // null.
        return result;
    }

    public String getLeadSourceName(String sourceId) {
        String result = "";
        try {
            // HashMap.get returns null for a code that is not a key, so a code such as "10" yields
            // null here rather than "".
            result = getLeadSources().get(sourceId);
        } catch (Exception e) {
        }
        return result;
    }

    public HashMap<String, String> getLeadSources() {
        HashMap<String, String> map = new HashMap<>();
        map.put("1", "Call Center");
        map.put("2", "Facebook");
        map.put("3", "Just Dial");
        map.put("4", "App");
        map.put("5", "Email");
        map.put("6", "Online Enquiry");
        map.put("7", "VMN");
        map.put("8", "Google Adwords");
        map.put("9", "Web");
        return map;
    }

    public HashMap<String, String> getLeaveTypes() {
        HashMap<String, String> map = new HashMap<>();
        map.put("1", "Casual Leave");
        map.put("2", "Optional Holiday");
        map.put("3", "Medical Leave");
        map.put("4", "Maternity/Paternity Leave");
        map.put("5", "Long Leave");
        return map;
    }

    public HashMap<String, String> getApprovalStatuses() {
        HashMap<String, String> map = new HashMap<>();
        map.put("0", "Default");
        map.put("1", "Maybe");
        map.put("2", "Yes");
        map.put("3", "No");
        map.put("4", "Nominated");
        return map;
    }

    /**
     * Both numeric codes and the words "Done" and "Working" are keys, so a status stored either
     * way resolves; for example "Done" and "3" both give "Completed".
     */
    public HashMap<String, String> getWorkStatuses() {
        HashMap<String, String> map = new HashMap<>();
        map.put("1", "Not Yet Start");
        map.put("2", "Working");
        map.put("3", "Completed");
        map.put("Done", "Completed");
        map.put("Working", "Working");
        map.put("4", "Self");
        return map;
    }

    /**
     * Uses the same seven codes as getActivityFilterCodes; note that "6" is Monthly while "4" is
     * the weekday rule.
     */
    public HashMap<String, String> getRepeatOptions() {
        HashMap<String, String> map = new HashMap<>();
        map.put("1", "None");
        map.put("2", "Daily");
        map.put("3", "Weekly");
        map.put("6", "Monthly");
        map.put("4", "Every Mon to Fri day");
        map.put("5", "Fortnightly");
        map.put("7", "Custom");
        return map;
    }

    /**
     * Same keys and labels as getWorkStatuses except code "1", which reads "New" here.
     */
    public HashMap<String, String> getTaskStatuses() {
        HashMap<String, String> map = new HashMap<>();
        map.put("1", "New");
        map.put("2", "Working");
        map.put("3", "Completed");
        map.put("Done", "Completed");
        map.put("Working", "Working");
        map.put("4", "Self");
        return map;
    }
}
