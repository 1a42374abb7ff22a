package com.lanlador.balad;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login session, kept in the "MyPrefs" file under the keys SplashActivity, MyService and the
 * logout in Posts_MainActivity read directly.
 */
public class SessionManager {

    private static final String PREFS = "MyPrefs";
    private static final String KEY_LOGGED_IN = "is_logged_in";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_ACTIVATION = "activation";
    private static final String KEY_ACCOUNT_TYPE = "saved_account_type";
    private static final String KEY_BUSINESS_COUNT = "business_count";

    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveLogin(String username, String password, int activation, int userId, String accountType) {
        prefs.edit()
                .putBoolean(KEY_LOGGED_IN, true)
                .putString(KEY_USERNAME, username)
                .putString(KEY_PASSWORD, password)
                .putInt(KEY_ACTIVATION, activation)
                .putInt(KEY_USER_ID, userId)
                .putString(KEY_ACCOUNT_TYPE, accountType)
                .apply();
    }

    /** Keeps a newly registered account; the login itself comes after. */
    public void saveAccountData(String accountType, String username, String password, int clientId) {
        prefs.edit()
                .putString(KEY_ACCOUNT_TYPE, accountType)
                .putString(KEY_USERNAME, username)
                .putString(KEY_PASSWORD, password)
                .putInt(KEY_USER_ID, clientId)
                .apply();
    }

    public void setUserVerified(String username, boolean verified) {
        prefs.edit().putBoolean("verified_user_" + username, verified).apply();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean(KEY_LOGGED_IN, false);
    }

    public String getUsername() {
        return prefs.getString(KEY_USERNAME, null);
    }

    public String getPassword() {
        return prefs.getString(KEY_PASSWORD, null);
    }

    /** -1 when nobody is logged in (a guest). */
    public int getUserId() {
        return prefs.getInt(KEY_USER_ID, -1);
    }

    public String getAccountType() {
        return prefs.getString(KEY_ACCOUNT_TYPE, "0");
    }

    public void clearLogin() {
        prefs.edit()
                .remove(KEY_LOGGED_IN)
                .remove(KEY_USER_ID)
                .remove(KEY_USERNAME)
                .remove(KEY_PASSWORD)
                .remove(KEY_ACTIVATION)
                .remove(KEY_ACCOUNT_TYPE)
                .apply();
    }

    public void setBusinessCount(int count) {
        prefs.edit().putInt(KEY_BUSINESS_COUNT, count).apply();
    }

    public int getBusinessCount() {
        return prefs.getInt(KEY_BUSINESS_COUNT, 0);
    }
}
