/*
 * Puts the application into AppContextHolder when the process starts, before any activity or
 * request reads it.
 */
package app.client;

import android.app.Application;

import app.core.lib.frame.holder.AppContextHolder;

public class ClientApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.instance.setApplication(this);
    }
}
