/*
 * Declares the MVP contract for browsing and booking rooms. It covers booking types, meeting rooms
 * for a community, pre-booking, creating and fetching bookings, and cancelling the room request.
 * The view receives filters, the room list, the community name, booking details and success.
 */
package com.evterix.epark.mvp.contracts;

import com.evterix.epark.bean.BookConfirmDto;
import com.evterix.epark.bean.BookRoomAdapterBean;
import com.evterix.epark.bean.PartyFilterDto;
import com.evterix.epark.datas.EPCallBack;

import java.util.List;

import org.json.JSONObject;

public class BookRoomContract {

   public interface BookRoomPresenter {

        void getBookType(String json);
       /**
        * Takes communityId and roomType separately, while the model's getMeetingRoom takes a
        * single json string.
        */
       void getMeetingRoom(String communityId, String roomType);
       void getBookCreate(String param);
       void preBooking(String param);
       void getBookRoom(String param);
       /**
        * Has no callback on either side, unlike every other call here.
        */
       void cancelMeetingRoom();

    }

    public interface BookRoomView {
        
        void showProgress();
        
        void hideProgress();
        
        void showErrorMsg(String errorMsg);


        void showInfo(String info);

        /**
         * Receives the time filters and the type filters as two separate lists.
         */
        void showFilterList(List<PartyFilterDto> timeDtoList, List<PartyFilterDto> typeDtoList);
        
        void showBookList(List<BookRoomAdapterBean> beans);

        /**
         * Receives the community's display name together with its id.
         */
        void showCommunityName(String communityName, String id);

        void showBookInfo(BookConfirmDto dto);

        void showBookSuccess( String orderId,String str);

    }

    public interface BookRoomModel {

        void getBookType(String json,EPCallBack<JSONObject> callBack);
        void getMeetingRoom(String json,EPCallBack<JSONObject> callBack);
        void getBookCreate(String json,EPCallBack<JSONObject> callBack);
        void preBooking(String param,EPCallBack<JSONObject> callBack);
        void getBookRoom(String param,EPCallBack<JSONObject> callBack);
        void cancelMeetingRoom();
    }

}
