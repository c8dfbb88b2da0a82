// Stand-in for the JD Kepler SDK (not served by any registry): only the members this app calls.
package com.kepler.jd.Listener;

/** Progress of opening a JD page; status 3 means the JD app is not there and the URL should be opened on the web. */
public interface OpenAppAction {
    int OpenAppAction_start = 1;
    int OpenAppAction_result_NoJDAPP = 3;

    void onStatus(int status, String url);
}
