/*
 * Process-wide holder of string lists used while picking people, kept in public static fields that
 * any caller can read, replace or change. Getters swap a null list for an empty one, setters store
 * the caller's list object itself so later changes on either side are shared, and reset replaces
 * every field with a new empty list. A list fetched before a reset keeps its old contents and is
 * no longer the cached one.
 */
package app.util;

import java.util.ArrayList;

public class SelectionCache {
    public static ArrayList<String> names = new ArrayList<>();
    /**
     * Read and written through getPhoneNumbers and setPhoneNumbers.
     */
    public static ArrayList<String> photoNumbers = new ArrayList<>();
    public static ArrayList<String> employeeIds = new ArrayList<>();
    public static ArrayList<String> projectIds = new ArrayList<>();
    public static ArrayList<String> designations = new ArrayList<>();
    public static ArrayList<String> photoUris = new ArrayList<>();
    public static ArrayList<String> roles = new ArrayList<>();
    public static ArrayList<String> contacts = new ArrayList<>();
    /**
     * Members picked in the hierarchy selection screen: ids and names stay paired by position;
     * checkedIds holds the ids ticked now; unticking removes one.
     */
    public static ArrayList<String> selectedIds = new ArrayList<>();
    public static ArrayList<String> selectedNames = new ArrayList<>();
    public static ArrayList<String> checkedIds = new ArrayList<>();

    /**
     * All data lives in static fields, so this object carries no state of its own.
     */
    private static final SelectionCache instance = new SelectionCache();

    public static SelectionCache getInstance() {
        return instance;
    }

    /**
     * New lists are assigned rather than cleared, so references callers already hold keep their
     * old entries.
     */
    public static void reset() {
        designations = new ArrayList<>();
        photoNumbers = new ArrayList<>();
        names = new ArrayList<>();
        employeeIds = new ArrayList<>();
        projectIds = new ArrayList<>();
        photoUris = new ArrayList<>();
        roles = new ArrayList<>();
        contacts = new ArrayList<>();
        selectedIds = new ArrayList<>();
        selectedNames = new ArrayList<>();
        checkedIds = new ArrayList<>();
    }

    /**
     * The fields are public and can be set to null directly, so every getter re-creates an empty
     * list first.
     */
    public static ArrayList<String> getMemberIds() {
        if (null == selectedIds) {
            selectedIds = new ArrayList<>();
        }
        return selectedIds;
    }

    public static ArrayList<String> getMemberNames() {
        if (null == selectedNames) {
            selectedNames = new ArrayList<>();
        }
        return selectedNames;
    }

    public static ArrayList<String> getContacts() {

        if(null == contacts) {
            contacts = new ArrayList<>();
        }

        return contacts;
    }


    public static ArrayList<String> getRoles() {

        if(null == roles) {
            roles = new ArrayList<>();
        }

        return roles;
    }



    /**
     * Stores the given object without copying it. Passing null is allowed, and the next
     * getContacts call replaces it with an empty list.
     */
    public static void setContacts(ArrayList<String> contactList) {
        contacts = contactList;
    }

    public static void setRoles(ArrayList<String> roleList) {
        roles = roleList;
    }

    public static ArrayList<String> getPhotoUris() {

        if(null == photoUris) {
            photoUris = new ArrayList<>();
        }

        return photoUris;
    }


    public static void setPhotoUris(ArrayList<String> uris) {
        SelectionCache.photoUris = uris;
    }

    public static ArrayList<String> getDesignations() {

        if(null == designations) {
            designations = new ArrayList<>();
        }

        return designations;
    }

    public static void setDesignations(ArrayList<String> desgns) {
        SelectionCache.designations = desgns;
    }


    /**
     * employeeIds has no setter, so callers fill it through the list returned here.
     */
    public static ArrayList<String> getEmployeeIds() {
        if (null == employeeIds) {
            employeeIds = new ArrayList<>();
        }
        return employeeIds;
    }



    public static ArrayList<String> getPhoneNumbers() {

        if(null == photoNumbers) {
            photoNumbers = new ArrayList<>();
        }

        return photoNumbers;
    }

    public static void setPhoneNumbers(ArrayList<String> numbers) {
        SelectionCache.photoNumbers = numbers;
    }


    /**
     * names has no setter either. Entries are added to the returned list.
     */
    public static ArrayList<String> getNames() {

        if(null == names) {
            names = new ArrayList<>();
        }

        return names;
    }


    public static ArrayList<String> getProjectIds() {

        if (null == projectIds) {
            projectIds = new ArrayList<>();
        }

        return projectIds;
    }

    public static void setProjectIds(ArrayList<String> projectIds) {
        SelectionCache.projectIds = projectIds;
    }


}
