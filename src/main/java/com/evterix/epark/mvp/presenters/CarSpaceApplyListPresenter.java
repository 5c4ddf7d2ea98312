/*
 * Drives a parking-space application screen. It lists a member's spaces with a total amount,
 * creates an order id, submits a free-payment request, and batch-uploads files whose returned URLs
 * go back to the view. Every method pairs showProgress with a hideProgress at the start of its
 * EPCallBack. Each callback then compares the envelope's "code" with Constans.CODE before reading
 * "data" or passing "msg" to showErrorMsg. All requests go through the one
 * CarSpaceApplyListCardModel created in the constructor, and all output goes to the single
 * CarApplySpaceListView.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.EPCarParkListDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CarSpaceApplyContract;
import com.evterix.epark.mvp.models.CarSpaceApplyListCardModel;
import com.evterix.epark.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSpaceApplyListPresenter implements CarSpaceApplyContract.CarSpaceApplyListPresenter {

    private CarSpaceApplyContract.CarApplySpaceListView cardView;
    private CarSpaceApplyListCardModel cardModel;

    public CarSpaceApplyListPresenter(CarSpaceApplyContract.CarApplySpaceListView cardView) {
        this.cardView = cardView;
        cardModel = new CarSpaceApplyListCardModel();
    }

    @Override
    public void listCarApplySpace(String memberId) {
        cardView.showProgress();
        cardModel.listCarApplySpace(memberId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                cardView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            JSONObject object = response.getJSONObject("data");
                            // optDouble falls back to 0 when totalAmount is missing or not
                            // numeric. For example, {"detail":[]} produces an empty detail array
                            // and a total of 0.0 instead of an exception.
                            double totalAmount = object.optDouble("totalAmount", 0);
                            // Unlike totalAmount, detail is required. A missing or non-array
                            // detail throws, and the catch shows Constans.ERROR_MSG.
                            String data = object.getJSONArray("detail").toString();
                            List<EPCarParkListDto> carParkList = JsonUtils.parseJsonToList(data, new TypeToken<List<EPCarParkListDto>>() {
                            }.getType());
                            cardView.showListDto(carParkList, totalAmount);
                        } else {
                            cardView.showErrorMsg(response.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cardView.showErrorMsg(Constans.ERROR_MSG);
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                cardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void postCreatOrderId(String memberId, String parkSpaceId) {
        cardView.showProgress();
        cardModel.postCreatOrderId(memberId, parkSpaceId, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                cardView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // data may be any JSON value. String.valueOf turns a number such as
                            // 1024 into "1024", so the view receives the created id as text.
                            Object data = response.get("data");
                            cardView.showInfo(String.valueOf(data));
                        } else {
                            cardView.showErrorMsg(response.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A missing data or msg key ends here. The exception is only printed, and
                        // progress was already hidden above.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                cardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void freePayOrderId(String requestParam) {
        cardView.showProgress();
        // requestParam is passed to the model unchanged; the caller builds it.
        cardModel.freePayOrderId(requestParam, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                cardView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // A fixed text goes to showSuccessful instead of the server's msg.
                            cardView.showSuccessful("申请成功，请等待审核");
                        } else {
                            cardView.showErrorMsg(response.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                cardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }

    @Override
    public void batFileUploadJson(List<MultipartBody.Part> params) {
        cardView.showProgress();
        // The multipart parts are given to the model as one list in a single call.
        cardModel.batFileUploadJson(params, new EPCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                cardView.hideProgress();
                if (response.has("code")) {
                    try {
                        String code = response.getString("code");
                        if (Constans.CODE.equals(code)) {
                            // data is read as text and parsed as a JSON array of strings. For
                            // example, ["a.jpg","b.jpg"] becomes a two-element List<String> for
                            // showImgUrl.
                            String data = response.getString("data");
                            List<String> strings = JsonUtils.parseJsonToList(data, new TypeToken<List<String>>() {
                            }.getType());
                            cardView.showImgUrl(strings);
                        } else {
                            String msg = response.getString("msg");
                            cardView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A body without "code" gets a fixed error text here, while listCarApplySpace
                    // shows nothing in that case.
                    cardView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                cardView.hideProgress();
                if (NetWorkManager.isConnection()) {
                    cardView.showErrorMsg(Constans.ERROR_MSG);
                } else {
                    cardView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
