/*
 * Delayed retry posted after an updateVip request fails with an error; it re-sends the update for
 * the same order number.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

class RetryUpdateVipOnErrorTask implements Runnable {
    final UpdateVipObserver observer;

    RetryUpdateVipOnErrorTask(UpdateVipObserver updateVipObserver) {
        observer = updateVipObserver;
    }

    @Override
    public void run() {
        observer.activity.updateVip(observer.orderNo);
    }
}
