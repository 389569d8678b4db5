// Stands in for the mediation ad SDK's price information (not served). No member of it is read here.
package com.bytedance.sdk.openadsdk.mediation.qc;

public class TJs_2 {
}
