/*
 * Handles the feedback form: uploading image parts, saving the feedback, and loading the
 * getInviteInit data. Each request goes through FeedBackModel with an EPCallBack. All three
 * methods show progress first, and every callback hides it before reading the reply. On a "code"
 * equal to Constans.CODE, the reply becomes a list of strings, a fixed confirmation text or a
 * VisiteDto, depending on the call. Any other code shows the server's "msg", and a reply without
 * "code" shows a fixed literal message. A failure shows Constans.ERROR_MSG or Constans.NET_ERROR
 * depending on NetWorkManager's connection state.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.VisiteDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.FeedbackContract;
import com.evterix.epark.mvp.models.FeedBackModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackPresenter implements FeedbackContract.FeedBackPresenter {

    private FeedbackContract.FeedBackView feedBackView;

    /**
     * Created by the constructor and shared by all three requests of this presenter.
     */
    private FeedBackModel feedBackModel;

    public FeedBackPresenter(FeedbackContract.FeedBackView feedBackView){
        this.feedBackView = feedBackView;
        feedBackModel = new FeedBackModel();
    }

    /**
     * All parts go to the model in one call. The presenter does not check the list, so an empty or
     * null list is passed on unchanged.
     */
    @Override
    public void batFileUploadJson(List<MultipartBody.Part> parts) {
        feedBackView.showProgress();
        feedBackModel.batFileUploadJson(parts,new EPCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject object) {
                feedBackView.hideProgress();
                if (object.has("code")){
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = object.getString("data");
                            // "data" is expected to be a JSON array of strings. The TypeToken
                            // keeps the String element type, and the resulting list keeps the
                            // array's order, for example ["a","b"] gives two entries, a then b.
                            List<String> imgUrls = JsonUtils.parseJsonToList(data, new TypeToken<List<String>>() {
                            }.getType());
                            feedBackView.showImgUrl(imgUrls);
                        }else{
                            String msg = object.getString("msg");
                            feedBackView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A reply whose "data" is missing ends here after hideProgress, so the
                        // view shows neither URLs nor an error.
                        e.printStackTrace();
                    }
                }else{
                    feedBackView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String reason) {
                feedBackView.hideProgress();
                if (NetWorkManager.isConnection()){
                    feedBackView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    feedBackView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void saveFeedBack(String params) {
        feedBackView.showProgress();
        feedBackModel.saveFeedBack(params,new EPCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject object) {
                feedBackView.hideProgress();
                feedBackView.hideProgress();
                if (object.has("code")){
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            // The success branch ignores "data" entirely; the view gets a fixed
                            // literal text instead of anything from the server.
                            feedBackView.showInfo("提交成功");
                        }else{
                            String msg = object.getString("msg");
                            feedBackView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    feedBackView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String reason) {
                feedBackView.hideProgress();
                if (NetWorkManager.isConnection()){
                    feedBackView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    feedBackView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void getInviteInit() {
        feedBackView.showProgress();
        // Takes no arguments, so nothing from the caller is sent with this request.
        feedBackModel.getInviteInit(new EPCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject object) {
                feedBackView.hideProgress();
                if (object.has("code")){
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = object.getString("data");
                            // "data" is decoded into a single VisiteDto. getString returns the
                            // object's JSON text, which JsonUtils then parses.
                            VisiteDto dto = JsonUtils.parseJsonToBean(data, VisiteDto.class);
                            feedBackView.showVisiteInit(dto);
                        }else{
                            String msg = object.getString("msg");
                            feedBackView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing "data" or "msg" is only printed here; progress is already
                        // hidden and the view receives no further call.
                        e.printStackTrace();
                    }
                }else{
                    feedBackView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String reason) {
                // Hidden before the connectivity check, so the indicator is cleared whichever
                // message follows.
                feedBackView.hideProgress();
                if (NetWorkManager.isConnection()){
                    feedBackView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    feedBackView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

}
