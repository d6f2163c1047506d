// Stand-in for the listener interface of Huawei's install-referrer SDK, which no registry here
// serves. Branch 5.2.0 implements it in a class it loads on every session start; without the
// interface that load fails. The SDK's client is left out, so Branch skips the Huawei referrer.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
