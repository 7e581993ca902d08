/*
 * Maps a plan's display name to its vipType number. An unknown name gives 0, and a null name
 * throws, as a switch on a null String does.
 */
package com.melrivel.chinesechess.util;

/**
 * Plan names to the vipType values that the server keeps.
 */
public class VipTypeMapper {

    public static int getVipType(String name) {
        switch (name) {
            case "永久会员":
                return 3;
            case "年度会员":
                return 2;
            case "月度会员":
                return 1;
            default:
                return 0;
        }
    }
}
