/*
 * Room entity for the app_install_report table, holding one row per userId. The caller supplies
 * the key, since it is not generated. Besides the key it holds a string self value and four int
 * counters: install, uninstall, not-yet-install and total users. Each counter is zero until set.
 */
package jalvilia.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "app_install_report")
public class AppInstallReportT {
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String userId;

    private String self;
    private int install;
    private int unInstall;
    private int notYetInstall;
    private int totalUsers;

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getSelf() {
        return self;
    }

    public void setSelf(@NonNull String self) {
        this.self = self;
    }

    public int getInstall() {
        return install;
    }

    public void setInstall(int install) {
        this.install = install;
    }

    public int getUnInstall() {
        return unInstall;
    }

    public void setUnInstall(int unInstall) {
        this.unInstall = unInstall;
    }

    public int getNotYetInstall() {
        return notYetInstall;
    }

    public void setNotYetInstall(int notYetInstall) {
        this.notYetInstall = notYetInstall;
    }

    public int getTotalUsers() {
        return totalUsers;
    }

    public void setTotalUsers(int totalUsers) {
        this.totalUsers = totalUsers;
    }
}
