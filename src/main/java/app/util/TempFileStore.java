/*
 * Saves and loads lists of strings as Java-serialized objects in app-private internal storage. Two
 * sets of file names are in use. Fixed names such as "contacts.temp" are written by saveAllData,
 * saveAllDataWithDesignation and clearAllData, and read by the named read methods. The
 * "g_"-prefixed names in the fields are written by saveFiles and clearFiles and can be read only
 * through readList. Every read method returns an empty list when the file is missing or cannot be
 * read. Save errors are swallowed, and a save stops at the first file that fails, leaving the
 * files written before it already replaced.
 */
package app.util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class TempFileStore {
    public final Context appContext;
    /**
     * Used by saveFiles, clearFiles and readList; these files are separate from the fixed-name
     * files of saveAllData.
     */
    public String hierarchyFile = "g_hierarchy_s.temp";
    public String hierarchyDrilFile = "g_hierarchy_dril.temp";
    public String contactsFile = "g_contacts.temp";
    public String individualFile = "g_individual.temp";
    public TempFileStore(Context context) {
        this.appContext = context;
    }
    /**
     * Null arguments become empty lists so that every file is rewritten and a stale list is never
     * left behind. The first argument is stored as "hierarchy_s.temp" (read by readHierarchy) and
     * the second as "hierarchy_dril.temp" (read by readHierarchyDrill).
     */
    public void saveAllData(ArrayList<String> hierarchierm,  ArrayList<String> hierarchy, ArrayList<String> groups, ArrayList<String> contacts,
                            ArrayList<String> individuals) {
        try {
            if (hierarchierm == null) {
                hierarchierm = new ArrayList<>();
            }
            if (hierarchy == null) {
                hierarchy = new ArrayList<>();
            }
            if (groups == null) {
                groups = new ArrayList<>();
            }
            if (contacts == null) {
                contacts = new ArrayList<>();
            }
            if (individuals == null) {
                individuals = new ArrayList<>();
            }
            writeObject("hierarchy_s.temp", hierarchierm);
            writeObject("hierarchy_dril.temp", hierarchy);
            writeObject("groups.temp", groups);
            writeObject("contacts.temp", contacts);
            writeObject("individual.temp", individuals);
        } catch (Exception e) {

        }
    }
    /**
     * Same as saveAllData, plus a sixth file, "designation.temp", that readDesignation reads.
     */
    public void saveAllDataWithDesignation(ArrayList<String> hierarchierm,  ArrayList<String> hierarchy, ArrayList<String> groups,
                                           ArrayList<String> contacts,
                                           ArrayList<String> individuals,ArrayList<String> designation) {
        try {
            if (hierarchierm == null) {
                hierarchierm = new ArrayList<>();
            }
            if (hierarchy == null) {
                hierarchy = new ArrayList<>();
            }
            if (groups == null) {
                groups = new ArrayList<>();
            }
            if (contacts == null) {
                contacts = new ArrayList<>();
            }
            if (individuals == null) {
                individuals = new ArrayList<>();
            }
            if (designation == null) {
                designation = new ArrayList<>();
            }
            writeObject("hierarchy_s.temp", hierarchierm);
            writeObject("hierarchy_dril.temp", hierarchy);
            writeObject("groups.temp", groups);
            writeObject("contacts.temp", contacts);
            writeObject("individual.temp", individuals);
            writeObject("designation.temp", designation);
        } catch (Exception e) {

        }
    }
    /**
     * Writes the four "g_" files, with no groups file. Read these back through readList, passing
     * the matching field value.
     */
    public void saveFiles(ArrayList<String> hierarchierm, ArrayList<String> hierarchy, ArrayList<String> contacts, ArrayList<String> individuals) {
        try {
            if (hierarchierm == null) {
                hierarchierm = new ArrayList<>();
            }
            if (hierarchy == null) {
                hierarchy = new ArrayList<>();
            }
            if (contacts == null) {
                contacts = new ArrayList<>();
            }
            if (individuals == null) {
                individuals = new ArrayList<>();
            }
            writeObject(hierarchyFile, hierarchierm);
            writeObject(hierarchyDrilFile, hierarchy);
            writeObject(contactsFile, contacts);
            writeObject(individualFile, individuals);
        } catch (Exception e) {

        }
    }
    /**
     * The cast checks only that the stored object is an ArrayList; element types are not checked.
     * It sits outside the try, so a stored object of another type throws ClassCastException to the
     * caller.
     */
    public ArrayList<String> readList(String listName) {
        Object data;
        try {
            data = readObject(listName);
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return (ArrayList<String>) data;
    }
    /**
     * Reads the fourth list passed to saveAllData.
     */
    public ArrayList<String> readContacts() {
        Object data;
        try {
            data = readObject("contacts.temp");
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return (ArrayList<String>) data;
    }
    /**
     * Written only by saveAllDataWithDesignation and clearAllData.
     */
    public ArrayList<String> readDesignation() {
        Object data;
        try {
            data = readObject("designation.temp");
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return (ArrayList<String>) data;
    }
    /**
     * Reads the third list passed to saveAllData.
     */
    public ArrayList<String> readGroups() {
        Object data;
        try {
            data = readObject("groups.temp");
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return (ArrayList<String>) data;
    }
    /**
     * Reads the second list passed to saveAllData.
     */
    public ArrayList<String> readHierarchyDrill() {
        Object data;
        try {
            data = readObject("hierarchy_dril.temp");
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return (ArrayList<String>) data;
    }
    /**
     * Reads the first list passed to saveAllData.
     */
    public ArrayList<String> readHierarchy() {
        Object data;
        try {
            data = readObject("hierarchy_s.temp");
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return (ArrayList<String>) data;
    }
    /**
     * Reads the fifth list passed to saveAllData.
     */
    public ArrayList<String> readIndividual() {
        Object data;
        try {
            data = readObject("individual.temp");
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return (ArrayList<String>) data;
    }
    /**
     * If readObject throws, the file stream is still closed.
     */
    public Object readObject(String filePath) throws IOException, ClassNotFoundException {
        // openFileInput throws FileNotFoundException for a name that was never written, which the
        // read methods turn into an empty list.
        FileInputStream readData = appContext.openFileInput(filePath);
        try {
            ObjectInputStream readStream = new ObjectInputStream(readData);
            Object read = readStream.readObject();
            readStream.close();
            return read;
        } finally {
            readData.close();
        }
    }
    /**
     * One empty list is written to all six fixed-name files; each file gets its own serialized
     * copy.
     */
    public void clearAllData() {
        try {
            ArrayList<String> list = new ArrayList<>();
            writeObject("hierarchy_s.temp", list);
            writeObject("hierarchy_dril.temp", list);
            writeObject("groups.temp", list);
            writeObject("contacts.temp", list);
            writeObject("individual.temp", list);
            writeObject("designation.temp", list);
        } catch (Exception e) {

        }
    }
    /**
     * Empties only the four "g_" files; the fixed-name files are left as they are.
     */
    public void clearFiles() {
        try {
            ArrayList<String> list = new ArrayList<>();
            writeObject(hierarchyFile, list);
            writeObject(hierarchyDrilFile, list);
            writeObject(contactsFile, list);
            writeObject(individualFile, list);
        } catch (Exception e) {

        }
    }
    public void writeObject(String filePath, Object data) throws IOException {
        // MODE_PRIVATE truncates any existing file, so each write replaces the previous content
        // rather than appending to it.
        FileOutputStream fileOut =    appContext.openFileOutput(filePath, Context.MODE_PRIVATE) ;
        try {
            ObjectOutputStream objectOut = new ObjectOutputStream(fileOut);
            objectOut.writeObject(data);
            // Closing the ObjectOutputStream flushes its internal buffer into fileOut before the
            // finally block closes the file.
            objectOut.close();
        } finally {
            fileOut.close();
        }
    }
}
