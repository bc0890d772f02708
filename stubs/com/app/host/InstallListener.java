// Stand-in for part of the embedded video-ad SDK: callback for the first-install report.
package com.app.host;

interface InstallListener {

    void onInstall();
}
