// Stand-in for Firebase's InstanceIdResult: the messaging token of this app instance.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
