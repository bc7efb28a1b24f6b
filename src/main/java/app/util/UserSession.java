/*
 * Caches the signed-in user's profile in a static instance built from the first user row that
 * ContentDataStore returns. getInstance reloads from the database whenever no instance exists or
 * its userId is null. An empty table therefore yields a session with defaults that is rebuilt on
 * the next call, while loadFromDb always rebuilds. updateFrom copies a row into the existing
 * object in place, and the OrDefault accessors substitute fixed fallbacks for blank values.
 */
package app.util;

import android.content.Context;

import app.data.ContentDataStore;
import common.db.tables.UserT;

public class UserSession{
	public static UserSession instance;

	/**
	 * The defaults of 0 and 1 survive only when the row is null. A row's values, even null ones,
	 * overwrite them.
	 */
	public Integer isVerified = 0;
	public Integer userType = 1;
	public String userId = null;
	public String displayName;
	public String mobileNumber = null;
	public String ownerId = null;
	public String ownerName;
	public String projectId;
	public String designation;
	public String profilePic;
	public String countryCode;
	public String department;
	public String userRole;
	
	/**
	 * A null userT leaves every field at its default. The context is not used in the constructor.
	 */
	public UserSession(Context context, UserT userT) {
		if(userT == null) {
			return;
		}
		
		isVerified = userT.getIsVerified();
		userId  = userT.getUserId();
		displayName  = userT.getDisplayName();
		mobileNumber  = userT.getMobileNumber();
		ownerId  = userT.getOwnerId();
		projectId = userT.getProjectId();
		designation = userT.getDesignation();
		ownerName = userT.getOwnerName();
		userRole = userT.getUserRole();
		userT.getIsActive();
		profilePic = userT.getProfilePic();
		countryCode = userT.getCountryCode();
		userType = userT.getUserType();
		department = userT.getDepartment();
		userT.getUserPwd();
	}
	
	public static UserSession getInstance(Context context) {
		// With no user row, userId stays null, so every call queries the database again until a
		// row exists.
		if(instance == null || instance.getUserId() == null) {
			
			UserT userT = ContentDataStore.
					getInstance(context).
					getFirstUser();
			
			instance = new UserSession(context, userT);
		}
		
		return instance;
	}

	
	/**
	 * Replaces the static instance, so references obtained earlier keep their old values.
	 */
	public static UserSession loadFromDb(Context context) {
		UserT userT = ContentDataStore.
				getInstance(context).
				getFirstUser();
		
		instance = new UserSession(context, userT);
		return instance;
	}
	
	/**
	 * Falls back to "IN" for any value that AppUtils.isValidString rejects.
	 */
	public String countryCodeOrDefault() {
		if(!AppUtils.isValidString(countryCode)) {
			return "IN";
		}
		
		return countryCode;
	}
	
	public String getDepartment() {
		return department;
	}

	public Integer getIsVerified() {
		return isVerified;
	}
	
	public String getUserId() {
		return userId;
	}
	
	/**
	 * Falls back to "---" for any value that AppUtils.isValidString rejects.
	 */
	public String designationOrDefault() {
		if(!AppUtils.isValidString(designation)) {
			return "---";
		}
		
		return this.designation;
	}


	public String getDisplayName() {
		return displayName;
	}
	
	public String getMobileNumber() {
		return mobileNumber;
	}
	
	public String getOwnerId() {
		return ownerId;
	}
	
	public String getOwnerName() {
		return ownerName;
	}
	
	public String getProjectId() {
		return projectId;
	}
	public Integer getUserType() {
		return userType;
	}
	
	public String getUserRole() {
		return userRole;
	}
	
	public void setIsVerified(Integer isVerified) {
		this.isVerified = isVerified;
	}
	
	/**
	 * Changes this object in place without replacing the static instance. A null row leaves all
	 * fields unchanged.
	 */
	public void updateFrom(UserT userT) {
		if(userT == null) {
			return;
		}
		
		isVerified = userT.getIsVerified();
		userId  = userT.getUserId();
		displayName  = userT.getDisplayName();
		mobileNumber  = userT.getMobileNumber();
		ownerId  = userT.getOwnerId();
		ownerName = userT.getOwnerName();
		projectId = userT.getProjectId();
		designation = userT.getDesignation();
		userRole = userT.getUserRole();
		userT.getIsActive();
		profilePic = userT.getProfilePic();
		countryCode = userT.getCountryCode();
		userType = userT.getUserType();
		department = userT.getDepartment();
		
		userT.getUserPwd();
	}
	
	public String getProfilePic() {
		return profilePic;
	}
	
	/**
	 * Setting null makes the next getInstance call rebuild the session from the database.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
