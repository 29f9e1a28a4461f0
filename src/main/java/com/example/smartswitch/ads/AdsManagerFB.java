package com.example.smartswitch.ads;

/**
 * Holds only a log tag; no members.
 */
public class AdsManagerFB {
    private static final String TAG = "AdsManagerFB";
}
