/*
 * Gets the notification DAO from the shared Room database manager for the given context and
 * exposes it through a public field.
 */
package app.followup.repository;

import android.content.Context;

import taskmanager.roomdb.dao.NotificationDao;

import common.roomdb.CommonRoomDBManager;

import java.util.concurrent.Executors;

public class DaoHolder {

    public NotificationDao dao;

    public DaoHolder(Context context) {
        // the executor created here is not kept
        Executors.newSingleThreadExecutor();
        dao = CommonRoomDBManager.getInstance(context).notificationDao();
    }
}
