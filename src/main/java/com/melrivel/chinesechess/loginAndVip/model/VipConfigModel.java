/*
 * Server reply listing the VIP plans for sale, with a status code and the list of goods.
 */
package com.melrivel.chinesechess.loginAndVip.model;

import java.util.List;

public class VipConfigModel {
    private int code;
    private List<VipGoodsModel> obj;

    public int getCode() {
        return code;
    }

    public List<VipGoodsModel> getObj() {
        return obj;
    }
}
