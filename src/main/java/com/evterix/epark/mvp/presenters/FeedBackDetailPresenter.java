/*
 * Loads the detail of one feedback work order and posts replies, using FeedBackDetailModel for the
 * requests and the view for progress, results and errors. Both methods show progress, then hide it
 * in the callback and read the reply envelope. A "code" equal to Constans.CODE means success, any
 * other code shows the server's "msg", and a reply without "code" gets a fixed literal message. A
 * transport failure shows Constans.ERROR_MSG when NetWorkManager reports a connection, and
 * Constans.NET_ERROR otherwise.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.FeedBackDetailContract;
import com.evterix.epark.mvp.models.FeedBackDetailModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackDetailPresenter implements FeedBackDetailContract.FeedBackDetailPresenter {

    private FeedBackDetailContract.FeedBackDetailView detailView;
    /**
     * Created in the constructor, so each presenter owns its own model instance.
     */
    private FeedBackDetailModel detailModel;

    public FeedBackDetailPresenter(FeedBackDetailContract.FeedBackDetailView detailView){
        this.detailView = detailView;
        detailModel = new FeedBackDetailModel();
    }

    @Override
    public void getFeedBackDetail(String workId) {
        detailView.showProgress();
        // workId is passed to the model unchanged; this presenter does not check it for null or
        // empty.
        detailModel.getFeedBackDetail(workId,new EPCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject object) {
                // hideProgress runs before any parsing, so the indicator is cleared even if a
                // JSONException is thrown further down.
                detailView.hideProgress();
                if (object.has("code")){
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = object.getString("data");
                            // "data" is read as a string and converted into one FeedBackListDto by
                            // JsonUtils. When "data" holds a JSON object, getString returns that
                            // object's JSON text, which is what the parser receives.
                            FeedBackListDto dto = JsonUtils.parseJsonToBean(data, FeedBackListDto.class);
                            detailView.showResult(dto);

                        }else{
                            String msg = object.getString("msg");
                            detailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        // A missing or mistyped "data" or "msg" ends here: the exception is
                        // printed and the view gets no result and no message.
                        e.printStackTrace();
                    }
                }else{
                    detailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String reason) {
                detailView.hideProgress();
                if (NetWorkManager.isConnection()){
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void createWorkOrderReply(String reply) {
        detailView.showProgress();
        // Only the reply string goes to the model; this presenter adds no work-order id or other
        // field to it.
        detailModel.createWorkOrderReply(reply,new EPCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject object) {
                detailView.hideProgress();
                if (object.has("code")){
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            // The success branch carries no payload: "data" is not read and
                            // showInfo gets an empty string.
                            detailView.showInfo("");
                        }else{
                            String msg = object.getString("msg");
                            detailView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    detailView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String reason) {
                detailView.hideProgress();
                // The reason given to onFaild is discarded; only the connectivity check chooses
                // which constant message is shown.
                if (NetWorkManager.isConnection()){
                    detailView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    detailView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }


}
