/*
 * Loads the details shown after a room booking succeeds and passes them to a view. The presenter
 * keeps the view it is given and builds its own BookRoomSuccessModel. bookingSuccInfo shows
 * progress and asks the model for the data. Its callback hides progress, then either parses the
 * order and goods parts into beans for showSuccessInfo or sends a message to showErrorMsg.
 */
package com.evterix.epark.mvp.presenters;

import com.evterix.epark.bean.BookSuccessGoodsDto;
import com.evterix.epark.bean.BookSuccessOrderDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BookRoomSuccessContract;
import com.evterix.epark.mvp.models.BookRoomSuccessModel;
import com.evterix.epark.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BookRoomSuccessPresenter implements BookRoomSuccessContract.BookRoomSuccessPresenter {

    private BookRoomSuccessContract.BookRoomSuccessView successView;

    private BookRoomSuccessModel successModel;

    public BookRoomSuccessPresenter(BookRoomSuccessContract.BookRoomSuccessView successView) {
        this.successView = successView;
        this.successModel = new BookRoomSuccessModel();
    }

    @Override
    public void bookingSuccInfo(String bookingId) {
        // Progress is shown before the request, and both callback methods hide it as their first
        // step, so every outcome undoes this call.
        successView.showProgress();
       successModel.bookingSuccInfo(bookingId, new EPCallBack<JSONObject>() {
           @Override
           public void onSuccess(JSONObject response) {
               successView.hideProgress();
               // A body without "code" is handled like a malformed reply and gets the generic
               // Constans.ERROR_MSG.
               if (response.has("code")) {
                   try {
                       String code = response.getString("code");
                       if (Constans.CODE.equals(code)) {
                           JSONObject dataObject = response.getJSONObject("data");
                           // Both fields must be present in data. If either is missing, getString
                           // throws and the catch below shows Constans.ERROR_MSG instead of a
                           // partial result.
                           String bookingSuccGoods = dataObject.getString("bookingSuccGoods");
                           String bookingSuccOrder = dataObject.getString("bookingSuccOrder");
                           BookSuccessOrderDto orderDto = JsonUtils.parseJsonToBean(bookingSuccOrder, BookSuccessOrderDto.class);
                           BookSuccessGoodsDto binnerDto = JsonUtils.parseJsonToBean(bookingSuccGoods, BookSuccessGoodsDto.class);
                           successView.showSuccessInfo(orderDto,binnerDto);
                       } else {
                           successView.showErrorMsg(response.getString("msg"));
                       }
                   } catch (JSONException e) {
                       e.printStackTrace();
                       successView.showErrorMsg(Constans.ERROR_MSG);
                   }
               }else{
                   successView.showErrorMsg(Constans.ERROR_MSG);
               }
           }

           @Override
           public void onFaild(String errorMsg) {
               successView.hideProgress();
               // The model's errorMsg text is not shown. The message depends only on connectivity:
               // a connected device gets Constans.ERROR_MSG and an offline one gets
               // Constans.NET_ERROR.
               if(NetWorkManager.isConnection()){
                   successView.showErrorMsg(Constans.ERROR_MSG);
               }else{
                   successView.showErrorMsg(Constans.NET_ERROR);
               }
           }
       });
    }
}
