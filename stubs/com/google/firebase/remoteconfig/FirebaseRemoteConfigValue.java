// Stands in for Firebase Remote Config's value (firebase-config is not served): one config value,
// held as the text it was fetched or set as.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    public FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }
}
