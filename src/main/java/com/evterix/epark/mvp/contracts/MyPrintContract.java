/*
 * Passes one printList(url) request from Presenter to Model with an EPCallBack<JSONObject>, while
 * the View gets the list together with six totals.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.MyPrintDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class MyPrintContract {
    public interface MyPrintModel {
        void printList(String url, EPCallBack<JSONObject> callBack);
    }

    public interface MyPrintView {
        void showInfo(String result);

        void showErrorMsg(String msg);

        /**
         * The six totals arrive as Strings in a fixed order after the list, and swapping two of
         * them still compiles, so callers must follow this parameter order.
         */
        void showList(List<MyPrintDto> list, String black_total, String white_total, String double_color_total, String a3_total, String a4_total, String sticker_total);

        void showProgress();

        void hideProgress();
    }

    public interface MyPrintPresenter {
        void printList(String url);
    }
}
