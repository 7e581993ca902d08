/*
 * Handles the server reply to updateVip. A 200 reply carries the updated user, which is saved
 * through onVipOpened. A non-200 reply or an error spends one of the activity's retryLeft tries
 * and re-posts the update one second later, so a reset value of 3 allows four requests in all.
 * Once the tries run out, the current user is marked VIP locally with the plan type, order number
 * and failure flag, and saved the same way.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import com.melrivel.chinesechess.util.UserManager;
import com.melrivel.chinesechess.util.VipTypeMapper;
import com.melrivel.chinesechess.loginAndVip.model.ApiModel;
import com.melrivel.chinesechess.loginAndVip.model.User;

import io.reactivex.rxjava3.observers.DisposableObserver;

class UpdateVipObserver extends DisposableObserver<ApiModel> {
    final VipActivity activity;

    final String orderNo;

    UpdateVipObserver(VipActivity vipActivity, String str) {
        activity = vipActivity;
        orderNo = str;
    }

    @Override
    public void onNext(ApiModel apiModel) {
        activity.hideLoading();
        if (apiModel.getCode() == 200) {
            User userModel = apiModel.getObj();
            // The password comes from the stored current user so that the saved record keeps it.
            userModel.setPassword(UserManager.getInstance().getCurrentUser().getPassword());
            activity.onVipOpened(userModel);
        } else if (activity.retryLeft > 0) {
            activity.retryLeft--;
            activity.topBar.postDelayed(new RetryUpdateVipTask(this), 1000);
        } else {
            activity.hideLoading();

            User user = UserManager.getInstance().getCurrentUser();
            user.setIsVip(1);
            user.setVipType(VipTypeMapper.getVipType(activity.selectedVipType));
            user.setOrderNo(orderNo);
            user.setOpenVipFaild(true);
            activity.onVipOpened(user);
        }
    }

    @Override
    public void onError(Throwable th) {
        activity.hideLoading();
        if (activity.retryLeft > 0) {
            activity.retryLeft--;
            activity.topBar.postDelayed(new RetryUpdateVipOnErrorTask(this), 1000);
        } else {
            activity.hideLoading();

            User user = UserManager.getInstance().getCurrentUser();
            user.setIsVip(1);
            user.setVipType(VipTypeMapper.getVipType(activity.selectedVipType));
            user.setOrderNo(orderNo);
            user.setOpenVipFaild(true);
            activity.onVipOpened(user);
        }
    }

    @Override
    public void onComplete() {
    }
}
