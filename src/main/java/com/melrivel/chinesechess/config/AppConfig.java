/*
 * Holds one global string, qqNumber, that any code may read or change.
 */
package com.melrivel.chinesechess.config;

public class AppConfig {

    public static String qqNumber = "YOUR_QQ_NUMBER";
}
