/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.smartswitch.ads;

public class AdsManager {
}
