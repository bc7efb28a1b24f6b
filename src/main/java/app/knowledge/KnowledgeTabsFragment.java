/*
 * Supplies two file-list tabs to BaseTabFragment, a knowledge repository and a gallery. Both use
 * the same FileListFragment, set apart only by their title and appType arguments.
 */
package app.knowledge;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.filelist.FileListFragment;
import app.picker.BaseTabFragment;

public class KnowledgeTabsFragment extends BaseTabFragment {

    @Override
    public ArrayList<androidx.fragment.app.Fragment> getTabFragments() {
        ArrayList<androidx.fragment.app.Fragment> list = new ArrayList<>();

        FileListFragment documentFragment = new FileListFragment();
        Bundle documentBundle = new Bundle();
        documentBundle.putString("title","Knowledge Repository");
        // The first tab passes appType 1 and the second passes 2; FileListFragment reads these
        // values from its arguments.
        documentBundle.putInt("appType",1);
        documentFragment.setArguments(documentBundle);
        list.add(documentFragment);

        FileListFragment photosFragment = new FileListFragment();
        Bundle photosBundle = new Bundle();
        photosBundle.putString("title", "Gallery");
        photosBundle.putInt("appType", 2);
        photosFragment.setArguments(photosBundle);
        list.add(photosFragment);

        return list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
