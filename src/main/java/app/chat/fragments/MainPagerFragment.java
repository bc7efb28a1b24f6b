package app.chat.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.picker.BaseTabFragment;
import app.util.StatusCodes;

import java.util.ArrayList;

/**
 * Home of the chat module, with two tabs in this order: Chat (the conversations) and Directory
 * (the employee hierarchy to start a conversation from).
 */
public class MainPagerFragment extends BaseTabFragment {

    @Override
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        Fragment chatFragment = new ChatListFragment();
        Bundle chatArgs = new Bundle();
        chatArgs.putString("title", "Chat");
        chatArgs.putInt("appType", StatusCodes.CHAT_APP_TYPE);
        chatFragment.setArguments(chatArgs);
        fragments.add(chatFragment);

        Fragment directoryFragment = new EmployeeHierarchyFragment();
        Bundle directoryArgs = new Bundle();
        directoryArgs.putString("title", "Directory");
        directoryArgs.putInt("appType", StatusCodes.CHAT_APP_TYPE);
        directoryFragment.setArguments(directoryArgs);
        fragments.add(directoryFragment);

        return fragments;
    }
}
