/*
 * Holds one global flag; it is false by default, so ads show until it is set.
 */
package com.melrivel.chinesechess.ad;

/**
 * Whether ads are off; set at start from the saved user's VIP state and when VIP opens.
 */
public class AdConfig {

    public static boolean adDisabled;
}
