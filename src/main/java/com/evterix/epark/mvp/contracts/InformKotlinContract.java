/*
 * Declares presenter, model and view interfaces for the message center's per-type counts and for
 * marking messages read. showList delivers a count string together with a TopsDto list and a
 * MsgTypeNumsDto list in one call.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MsgTypeNumsDto;
import com.evterix.epark.bean.TopsDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class InformKotlinContract {

    public interface InformKotlinPresenter {

        /**
         * 查询消息中心顶部的各个类型消息的数量
         **/
        void msgCenter();

        /**
         * 消息中心消息已读
         **/
        void readMsg(String data);
    }

    public interface InformKotlinModel {

        void msgCenter(EPCallBack<JSONObject> callBack);

        /**
         * Has the same signature as the readMsg model method in InformDetailContract.
         */
        void readMsg(String data,EPCallBack<JSONObject> callBack);

    }

    public interface InformKotlinView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showList(String num,List<TopsDto>  topsList ,List<MsgTypeNumsDto> msgTypeNumList);

        void showReadResult();

    }
}
