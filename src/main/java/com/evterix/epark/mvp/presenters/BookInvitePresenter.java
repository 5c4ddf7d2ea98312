/*
 * Sends a booking invitation built from one string value and reports the result to the view.
 * bookInvite shows progress and hands the value to the model, and each callback hides progress
 * before branching. A success code yields a fixed confirmation through showInfo, another code the
 * server's "msg", and a reply without "code" a fixed error text.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BookInvisteContract;
import com.evterix.epark.mvp.models.BookInviteModel;

import org.json.JSONException;
import org.json.JSONObject;

public class BookInvitePresenter implements BookInvisteContract.BookInvitePresenter {
    private BookInvisteContract.BookInviteView inviteView;
    private BookInviteModel inviteModel;

    public BookInvitePresenter(BookInvisteContract.BookInviteView inviteView) {
        this.inviteView = inviteView;
        inviteModel = new BookInviteModel();
    }

    @Override
    public void bookInvite(String value) {
        inviteView.showProgress();
        inviteModel.bookInvite(value, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                inviteView.hideProgress();
                if (o.has("code")) {
                    try {
                        String code = o.getString("code");
                        // Success requires an exact string match with Constans.CODE, and any other
                        // value goes to the "msg" branch.
                        if (Constans.CODE.equals(code)) {
                            inviteView.showInfo("邀请成功");
                        } else {
                            String msg = o.getString("msg");
                            inviteView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // If "code" or "msg" cannot be read, the exception is only printed, and
                        // the view shows neither confirmation nor error.
                        e.printStackTrace();
                    }
                } else {
                    inviteView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                inviteView.hideProgress();
                // The unused error argument is ignored; connectivity at callback time picks
                // Constans.ERROR_MSG or Constans.NET_ERROR.
                if (NetWorkManager.isConnection()) {
                    inviteView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    inviteView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
