/*
 * Declares the roles for a paged list of meeting orders filtered by a date string. The model
 * repeats the presenter's arguments and adds an EPCallBack<JSONObject>. The view receives the rows
 * with a MeetingOrder header in one call.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.CompanyManagerMeetDto;
import com.evterix.epark.bean.MeetingOrder;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class CompanyManagerMeetContract {
    public interface CompanyManagerMeetView {
        void showInfo(String msg);

        /**
         * This view method is named List, the same as the java.util.List type it takes. It
         * receives the CompanyManagerMeetDto rows and a MeetingOrder header together.
         */
        void List(List<CompanyManagerMeetDto> dto, MeetingOrder head);

        void showProgress();

        void showErrorMsg(String msg);

        void hideProgress();

    }

    public interface CompanyManagerMeetPresenter {
        /**
         * Paged; date is passed as a plain string with the page arguments.
         */
        void getMeetingOrderList(int pageNo, int size, String date);
    }

    public interface CompanyManagerMeetModel {
        /**
         * The callback parameter is named call here, not callBack, and the arguments come in the
         * same order as on the presenter.
         */
        void getMeetingOrderList(int pageNo, int size, String date, EPCallBack<JSONObject> call);
    }
}
