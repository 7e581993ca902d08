/*
 * AlipayPayTask fills the three arguments with the result map's resultStatus, result and memo, in
 * that order.
 */
package com.melrivel.chinesechess.util.pay;

public interface PayResultListener {
    void onResult(String resultCode, String resultStatus, String memo);
}
