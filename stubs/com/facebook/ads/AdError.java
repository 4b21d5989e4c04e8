/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: a plain
 * replacement with only what the app calls, serving no real ads. See README.
 */
package com.facebook.ads;

public class AdError {
}
