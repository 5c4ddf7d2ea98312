/*
 * Drives a screen that looks up companies by name and applies to join one. Both calls follow the
 * same order: showProgress, a request through the model created in the constructor, then
 * hideProgress as the first step of whichever callback arrives. A response is judged by its code
 * field against Constans.CODE. A non-matching code shows the server msg, and a response with no
 * code shows a fixed network-error text. The two calls share only the view and model fields, and
 * the presenter imposes no order between them.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.ApplyCompanyListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PersonApplyCompanyContract;
import com.evterix.epark.mvp.models.PersonApplyCompanyModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonApplyCompanyPresenter implements PersonApplyCompanyContract.PersonApplyCompanyPresenter{
    private PersonApplyCompanyContract.PersonApplyCompanyView applyCompanyView;
    private PersonApplyCompanyModel applyCompanyModel;

    public PersonApplyCompanyPresenter(PersonApplyCompanyContract.PersonApplyCompanyView applyCompanyView) {
        this.applyCompanyView = applyCompanyView;
        applyCompanyModel = new PersonApplyCompanyModel();
    }

    @Override
    public void applyCompanyList(String clubName) {
        applyCompanyView.showProgress();
        applyCompanyModel.applyCompanyList(clubName,new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                applyCompanyView.hideProgress();
                if (object.has("code")){
                    String code = null;
                    try {
                        code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            // data is read as a string and re-parsed by Gson. The TypeToken
                            // subclass preserves the List element type at runtime.
                            List<ApplyCompanyListDto> list = JsonUtils.parseJsonToList(object.getString("data"),new TypeToken<List<ApplyCompanyListDto>>(){}.getType());
                            applyCompanyView.showList(list);
                        } else {
                            String msg = object.getString("msg");
                            applyCompanyView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else{
                    applyCompanyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                applyCompanyView.hideProgress();
                // The failure text is chosen by connectivity: connected gives Constans.ERROR_MSG,
                // offline gives Constans.NET_ERROR.
                if (NetWorkManager.isConnection()){
                    applyCompanyView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    applyCompanyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void applyCompany(String clubId) {
        applyCompanyView.showProgress();
        applyCompanyModel.applyCompany(clubId,new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                applyCompanyView.hideProgress();
                if (object.has("code")){
                    String code = null;
                    try {
                        code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            applyCompanyView.showInfo("申请成功");
                        }else {
                            String msg = object.getString("msg");
                            applyCompanyView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    applyCompanyView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String error) {
                applyCompanyView.hideProgress();
                if (NetWorkManager.isConnection()){
                    applyCompanyView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    applyCompanyView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
