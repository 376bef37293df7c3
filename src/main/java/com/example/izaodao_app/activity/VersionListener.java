/*
 * Handles the version-check reply. GetVersion.getVersion turns the response into
 * activity.versionObject, and checkVersionUpdate runs only when that result is non-null, so a null
 * parse result skips the update check.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response;
import com.example.izaodao_app.json.GetVersion;
import com.example.izaodao_app.util.ILog;

class VersionListener implements Response.Listener<String> {
    final MainActivity activity;

    VersionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void handleVersionResponse(String response) {
            ILog.print("ConfigApi.URL_MYMORE_Version::" + response);

            activity.versionObject = GetVersion.getVersion(response);
            if (activity.versionObject != null) {
                activity.checkVersionUpdate();
            }
        }

    @Override
    public void onResponse(String s) { handleVersionResponse(s); }
}
