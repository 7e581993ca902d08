/*
 * Delayed retry posted when updateVip gets a non-200 reply; it re-sends the update for the same
 * order number.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

class RetryUpdateVipTask implements Runnable {
    final UpdateVipObserver observer;

    RetryUpdateVipTask(UpdateVipObserver updateVipObserver) {
        observer = updateVipObserver;
    }

    @Override
    public void run() {
        observer.activity.updateVip(observer.orderNo);
    }
}
