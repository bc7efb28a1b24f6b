/*
 * Reads six lists from TempFileStore on a background thread and hands them to the ListsListener
 * callbacks on the UI thread. onRefresh is called first, on the calling thread, before the thread
 * starts. Each list is also turned into a string form. The posted runnable then calls
 * onListsLoaded with the lists, followed by onItemsUpdated with the strings. Both calls use values
 * fixed before posting. The two onCreate overrides only defer to the superclass.
 */
package app.groupinfo;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.callbacks.ListsListener;
import app.util.AppUtils;
import app.util.TempFileStore;

public abstract class BaseRefreshActivity extends AppCompatActivity implements ListsListener {
	
	public void loadEmployeeData(){
	    	onRefresh();
        	new Thread(new Runnable() {
        		 
    			@Override
				public void run() {
					// Read the lists from the database and pass them, with their string forms, to the listener
					TempFileStore db = new TempFileStore(getApplicationContext());
					final ArrayList<String> photoNumbers = db.readHierarchy(),
					hierarchyDrillNumbers = db.readHierarchyDrill(),photoUris = db.readGroups(),contacts = db.readContacts(),
					projectIds = db.readIndividual(),roles = db.readDesignation();
					// ArrayList.toString gives the bracketed comma-and-space form, so ["12","34"]
					// becomes "[12, 34]". After AppUtils.stripBracketsCopy, every space is
					// removed, including spaces inside an element.
					final String  readPhotoNumbersList = AppUtils.stripBracketsCopy(photoNumbers.toString()).replaceAll(" ", ""),
							readDesignationList = AppUtils.stripBracketsCopy(hierarchyDrillNumbers.toString()).replaceAll(" ", ""),
							readPhotoUrisList = AppUtils.stripBracketsCopy(photoUris.toString()).replaceAll(" ", ""),
							readContactsList = AppUtils.stripBracketsCopy(contacts.toString()).replaceAll(" ", ""),
							readProjectIdsList = AppUtils.stripBracketsCopy(projectIds.toString()).replaceAll(" ", ""),
							readDesignationsList = AppUtils.stripBracketsCopy(roles.toString()).replaceAll(" ", "");
					
					runOnUiThread(new Runnable() {
		    			@Override
		    			public void run() {
		    				onListsLoaded(photoNumbers,hierarchyDrillNumbers,photoUris,contacts,projectIds,roles);
					        onItemsUpdated(readPhotoNumbersList,readDesignationList,readPhotoUrisList,readContactsList,readProjectIdsList,readDesignationsList);
		    			}
		    	    });
				}
        	}).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
