/*
 * Declares the presenter, model and view interfaces of the home screen, covering check-in marks,
 * schedules, message counts, account balance, banners, pop-up windows, party lists and scanning.
 * Each presenter method has a model twin with the same arguments plus an EPCallBack that receives
 * a JSONObject, though the model lists getMarkInfo and getScheduleList in the reverse order.
 * getPartyList is overloaded in both interfaces, once without arguments and once with a page index
 * and size.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.HomeActivityDto;
import com.evterix.epark.bean.HomeImgDto;
import com.evterix.epark.bean.HomeNewsDto;
import com.evterix.epark.bean.HomePartyDto;
import com.evterix.epark.bean.HomePopDto;
import com.evterix.epark.bean.HomeScheduleBean;
import com.evterix.epark.bean.HomeSpaceDto;
import com.evterix.epark.bean.HomeWaitDto;
import com.evterix.epark.bean.HomeWindowDto;
import com.evterix.epark.bean.PartyItemDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class HomeContract {

    public interface HomePresenter {

        /**
         * 上下班打卡的接口
         **/

        void getMark(String data);

        /**
         * 服务/系统消息名称数量列表
         **/
        void getMsgNumber();

        /**
         * 根据年月查询日程
         **/
        void getScheduleList(String data);

        /**
         * 根据date查询该天日程列表
         **/
        void getMarkInfo(String data);

        /**
         * 设置或者更新到岗状态设置
         **/
        void getScheduleStatus(int status, int id);

        /**
         * 补签操作
         **/
        void getVerifyLater(int page, int rows);

        /**
         * 刷新账户余额信息
         **/
        void getUserAccountInfo();

        /**
         * 预约日程
         **/
        void getInsertSchedule(String data);

        /**
         * 删除日程
         **/
        void getScheduleDelete(int id);

        /**
         * 设置日程提醒
         **/
        void getScheduleRemind(int alarm, int id);

        /**
         * 会员活动报名列表
         **/
        void getPartyList();

        /**
         * BANNER图片资源，一般政策
         **/
        void getMobileConfig();

        /**
         * 首页弹窗数据接口
         **/
        void showWindows();

        /**
         * 首页扫码接口
         **/
        void scan(String str);

        /**
         * 扫描结果查询
         **/
        void query(int id);

        /**
         * 会员活动列表
         **/
        void getPartyList(int pageIndex, int pageSize);
    }

    /**
     * Every method returns void, so a result can only come back through the EPCallBack<JSONObject>
     * appended to each signature.
     */
    public interface HomeModel {

        void getMark(String data,EPCallBack<JSONObject> callBack);

        void getMsgNumber(EPCallBack<JSONObject> callBack);

        void getMarkInfo(String data,EPCallBack<JSONObject> callBack);

        void getScheduleList(String data,EPCallBack<JSONObject> callBack);

        /**
         * Keeps the presenter's order: status, then id.
         */
        void getScheduleStatus(int status, int id,EPCallBack<JSONObject> callBack);

        /**
         * Keeps the presenter's order: page, then rows.
         */
        void getVerifyLater(int page, int rows,EPCallBack<JSONObject> callBack);

        void getUserAccountInfo(EPCallBack<JSONObject> callBack);

        void getInsertSchedule(String data,EPCallBack<JSONObject> callBack);

        void getScheduleDelete(int id,EPCallBack<JSONObject> callBack);

        /**
         * alarm and id are both int, as are the pairs in getScheduleStatus and getVerifyLater, so
         * swapped arguments compile without any error.
         */
        void getScheduleRemind(int alarm, int id,EPCallBack<JSONObject> callBack);

        /**
         * This is the no-argument getPartyList; the paged overload is the last method in this
         * interface.
         */
        void getPartyList(EPCallBack<JSONObject> callBack);

        void getMobileConfig(EPCallBack<JSONObject> callBack);

        void showWindows(EPCallBack<JSONObject> callBack);

        void scan(String str,EPCallBack<JSONObject> callBack);

        void query(int id,EPCallBack<JSONObject> callBack);

        void getPartyList(int pageIndex, int pageSize,EPCallBack<JSONObject> callBack);

    }

    /**
     * No method here has a default body, so adding one means changing every class that implements
     * HomeView.
     */
    public interface HomeView {

        void showInfo(String msg);

        void showErrorMsg(String msg);

        void showProgress();

        void hideProgress();

        void showMarks(List<String> dates, String title);

        void showUserDto(UserDto dto);

        void showMsgNum(String num);

        void showMarksInfo(List<HomeScheduleBean> mList);

        /**
         * Takes three lists in one call, so activities, spaces and news are handed over together.
         */
        void showSpace(List<HomeActivityDto> activityList, List<HomeSpaceDto> spaceList, List<HomeNewsDto> newList);

        void showScheduleList(List<HomeWaitDto> info, int sta, boolean isDeskTo);

        void showScheduleStatus(String msg);

        /**
         * isHas is a Boolean object, not boolean, so it may be null, and unboxing it in an
         * implementation would then throw NullPointerException.
         */
        void showBanner(List<HomeImgDto> list, Boolean isHas);

        void showRemind(String msg);

        void showIntro(List<HomeImgDto> intro);

        void showActivity(List<HomePartyDto> mList);

        void showUpDateSchedule();

        void showList(List<PartyItemDto> data);

        void showPopDto(HomePopDto dto);

        void showWindowList(List<HomeWindowDto> dto);

        /**
         * showScan and showScanPay both take a single string, so the type alone does not tell the
         * two results apart.
         */
        void showScan(String data);

        void showScanPay(String data);

    }
}
