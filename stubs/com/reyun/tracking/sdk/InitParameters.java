package com.reyun.tracking.sdk;

import java.util.Map;

/**
 * Stand-in for Reyun tracking's init parameters.
 */
public class InitParameters {
    public String appKey;
    public Map<String, String> installParams;
}
