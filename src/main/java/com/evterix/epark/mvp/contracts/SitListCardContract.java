/*
 * Declares the view, presenter and model for card orders, card packages, paged member orders and
 * transfer-share data. Each model method repeats a presenter method and adds an
 * EPCallBack<JSONObject>. The view receives a list of MemberOrderListDto or a TransferShareDto.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MemberOrderListDto;
import com.evterix.epark.bean.TransferShareDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class SitListCardContract {
    public interface SitListCardView{
        void showInfo(String s);
        void showErrorMsg(String s);
        void showProgress();
        void hideProgress();

        // 套餐卡集合
        void showListDto(List<MemberOrderListDto> memberOrderListDto);

        void showResult(TransferShareDto dto);
    }

    public interface SitListCardPresenter{

        /**
         * The presenter names this argument arr while the model names it appUserId; both are a
         * single String in the first position.
         */
        void listCardOrderInfo(String arr);
        void listCardPackage(String s);
        /**
         * status is a list, so one request of pageSize items starting at pageNO can carry several
         * status values.
         */
        void listMemberOrderInfo(int pageNO, int pageSize, List<String> status);
        //查询转让视图
        void getTransferShareData(String id,String type);

    }

    public interface SitListCardModel{
        void listCardOrderInfo(String appUserId,EPCallBack<JSONObject> callBack);
        void listCardPackage(String s,EPCallBack<JSONObject> callBack);
        //获取订单列表
        void listMemberOrderInfo(int pageNO, int pageSize,List<String> status, EPCallBack<JSONObject> callBack);

        void getTransferShareData(String id,String type, EPCallBack<JSONObject> callBack);
    }

}
