/*
 * Stand-in for the ad network's request, which cannot be had here: an empty request that the
 * AdView stand-in accepts.
 */
package com.google.ads;

public class AdRequest {
}
