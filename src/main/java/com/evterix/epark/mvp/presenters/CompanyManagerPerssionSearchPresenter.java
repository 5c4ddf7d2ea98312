/*
 * Runs a keyword member search and passes the matches to the view as WorkerChildBean items. The
 * reply's whole "data" value is the list itself, not a wrapper object. Other codes show the server
 * "msg", and a missing code shows a fixed literal. Transport failures show Constans.ERROR_MSG or
 * Constans.NET_ERROR, depending on NetWorkManager.isConnection(). No progress indicator is shown
 * or hidden.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerPerssionSearchContract;
import com.evterix.epark.mvp.models.CompanyManagerPerssionSearchModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyManagerPerssionSearchPresenter implements CompanyManagerPerssionSearchContract.CompanyManagerPerssionSearchPresenter {
    private CompanyManagerPerssionSearchContract.CompanyManagerPerssionSearchView perssionSearchView;
    private CompanyManagerPerssionSearchModel perssionSearchModel;

    public CompanyManagerPerssionSearchPresenter(CompanyManagerPerssionSearchContract.CompanyManagerPerssionSearchView perssionSearchView) {
        this.perssionSearchView = perssionSearchView;
        perssionSearchModel = new CompanyManagerPerssionSearchModel();
    }

    /**
     * The keyword goes to the model as given; an empty or null keyword is not filtered here.
     */
    @Override
    public void searchMember(String keyword) {
        perssionSearchModel.searchMember(keyword, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject content) {
                if (content.has("code")){
                    try {
                        String code = content.getString("code");
                        if (Constans.CODE.equals(code)){
                            // data is read with getString and parsed by JsonUtils against a
                            // TypeToken that keeps the List<WorkerChildBean> element type for
                            // Gson.
                            String list = content.getString("data");
                            List<WorkerChildBean> workerChildDtos = JsonUtils.parseJsonToList(list, new TypeToken<List<WorkerChildBean>>(){}.getType());
                            perssionSearchView.showResult(workerChildDtos);
                        } else {
                            // A failure code shows the server text; a missing "msg" throws into
                            // the catch, which prints the trace.
                            String msg = content.getString("msg");
                            perssionSearchView.showErrorMsg(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    perssionSearchView.showErrorMsg("网络异常");
                }
            }

            @Override
            public void onFaild(String content) {
                if (NetWorkManager.isConnection()){
                    perssionSearchView.showErrorMsg(Constans.ERROR_MSG);
                }else {
                    perssionSearchView.showErrorMsg(Constans.NET_ERROR);
                }

            }
        });
    }
}
