/*
 * Callbacks that AfastApplication invokes from its login, logout and exitApp methods.
 */
package com.gardenor.afast.application;

import android.os.Bundle;

public interface AfastAppListener {

    void onLogin(Bundle params);

    void onLogout(Bundle params);

    void onAppExit();

}
