/*
 * Keeps the logged-in user as Gson JSON under the key "user" in the private "user" preferences
 * file. Every query parses that JSON again, so each returned User is a separate copy, and changes
 * to it last only once it is passed back to saveUser. logout removes the key, after which
 * getCurrentUser and isLoggedIn report no user.
 */
package com.melrivel.chinesechess.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melrivel.chinesechess.App;
import com.melrivel.chinesechess.loginAndVip.model.User;

/**
 * The logged-in user, kept across restarts.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    public User getCurrentUser() {
        String json = prefs().getString("user", null);
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public void saveUser(User user) {
        prefs().edit().putString("user", new Gson().toJson(user)).apply();
    }

    public boolean isVip() {
        User user = getCurrentUser();
        // This returns false when no user is stored, and reports VIP only when isVip is exactly 1.
        return user != null && user.getIsVip() == 1;
    }

    public void logout() {
        prefs().edit().remove("user").apply();
    }
}
