/*
 * Declares presenter, model and view interfaces for a paged list of messages of one type and for
 * marking messages read. Paging uses pageIndex and pageSize ints with a type string, and marking
 * takes an int infoType with an ids string. The view receives grouped InformDetailGroupDto
 * results.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.InformDetailGroupDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class InformDetailContract {

    public interface InformDetailPresenter {


        /**
         *
         * 各个服务消息列表
         * **/
        void getMsgDetailList(int pageIndex,  int  pageSize,String type);

        /**
         * 各消息设置已读取
         * **/
        void getInformRead(int infoType,String ids);

        /**消息中心消息已读
         **/
        void readMsg(String data);
    }

    public interface InformDetailModel {

        void getMsgDetailList(int pageIndex,  int  pageSize,String type,EPCallBack<JSONObject> callBack);

        void getInformRead(int infoType,String ids,EPCallBack<JSONObject> callBack);

        void readMsg(String data,EPCallBack<JSONObject> callBack);

    }

    public interface InformDetailView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showList(List<InformDetailGroupDto> groupList);

        /**
         * Takes no arguments, so nothing about which ids were read reaches the view through it.
         */
        void showReadResult();

    }
}
