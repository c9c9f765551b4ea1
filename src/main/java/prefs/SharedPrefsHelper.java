package prefs;

import android.content.SharedPreferences;

/**
 * The app's stored values in the "forex_pref" file: the signed-in user's id and token and the
 * payment gateway's merchant code and cart item id. Each read goes to the file, so a logout that
 * clears it is seen at once.
 */
public final class SharedPrefsHelper {
    private final SharedPreferences sharedPreferences;

    public SharedPrefsHelper(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public final SharedPreferences getSharedPreferences() {
        return this.sharedPreferences;
    }

    public final String getToken() {
        return this.sharedPreferences.getString("token", "");
    }

    public final void setToken(String token) {
        this.sharedPreferences.edit().putString("token", token).apply();
    }

    public final int getUserId() {
        return this.sharedPreferences.getInt("userId", 0);
    }

    public final void setUserId(int userId) {
        this.sharedPreferences.edit().putInt("userId", userId).apply();
    }

    public final String getGateWayMarchantCode() {
        return this.sharedPreferences.getString("gateWayMarchantCode", "");
    }

    public final void setGateWayMarchantCode(String code) {
        this.sharedPreferences.edit().putString("gateWayMarchantCode", code).apply();
    }

    public final String getGateWayShoppingCartDetails() {
        return this.sharedPreferences.getString("gateWayShoppingCartDetails", "");
    }

    public final void setGateWayShoppingCartDetails(String details) {
        this.sharedPreferences.edit().putString("gateWayShoppingCartDetails", details).apply();
    }
}
