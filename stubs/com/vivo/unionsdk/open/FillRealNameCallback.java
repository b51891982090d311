// Stand-in for the vivo union SDK (a sign-in service, not served).
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
