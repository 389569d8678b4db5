// Stands in for the Pangle (PAG) ad SDK's error model, which is not served: the error's message.
package com.bytedance.sdk.openadsdk.api.model;

public class PAGErrorModel {
    private final String errorMessage;

    public PAGErrorModel(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
