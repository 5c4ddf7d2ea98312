/*
 * Declares presenter, model and view interfaces for a fund record list and the account balance.
 * showInvest takes income, expenses and total as strings alongside an InvestListDto list.
 * showUserDto takes a UserDto, the same type the HomeContract and MemberCardContract views
 * receive.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.InvestListDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class InvestContract {

    public interface InvestPresenter {

        /**
         * 投管列表
         **/
        void listFundRecord(String data);

        /**
         * 刷新账户余额信息
         **/
        void getUserAccountInfo();
}

    public interface InvestModel {

        void listFundRecord(String data,EPCallBack<JSONObject> callBack);

        void getUserAccountInfo(EPCallBack<JSONObject> callBack);

    }

    public interface InvestView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showInvest(String income,String expenses,String total,List<InvestListDto> dtoList);

        void showUserDto(UserDto dto);

    }
}
