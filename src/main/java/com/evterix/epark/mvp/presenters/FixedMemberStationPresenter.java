/*
 * Loads the list of fixed workstations and converts the JSON reply into EPFixedWorkstationDto
 * objects for the view. getStationList sends params through FixedMemberStationModel. On a success
 * code, the "data" string is parsed as a JSON array, and each element gives an id, a canSelect
 * flag and a list of android.graphics.Point built from the x/y entries of its "datalist". Other
 * codes show the server's "msg", a reply without "code" shows a fixed literal message, and a
 * transport failure shows Constans.ERROR_MSG or Constans.NET_ERROR depending on connection state.
 */
package com.evterix.epark.mvp.presenters;

import android.graphics.Point;

import com.evterix.epark.bean.EPFixedWorkstationDto;
import com.evterix.epark.datas.EPCallBack;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.FixedMemberStationContract;
import com.evterix.epark.mvp.models.FixedMemberStationModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FixedMemberStationPresenter implements FixedMemberStationContract.FixedMemberStationPresenter{

    private FixedMemberStationContract.FixedMemberStationView stationView;

    private FixedMemberStationModel stationModel;

    public FixedMemberStationPresenter(FixedMemberStationContract.FixedMemberStationView stationView){
        this.stationView = stationView;
        stationModel = new FixedMemberStationModel();
    }

    @Override
    public void getStationList(String params) {
        // No showProgress call comes before this request, although both callbacks call
        // hideProgress.
        stationModel.getStationList(params,new EPCallBack<JSONObject>(){

            @Override
            public void onSuccess(JSONObject object) {
                stationView.hideProgress();
                if (object.has("code")){
                    try {
                        String code = object.getString("code");
                        if (Constans.CODE.equals(code)){
                            String data = object.getString("data");
                            // getString returns the array's JSON text, which is parsed again here;
                            // a "data" value that is not an array throws JSONException.
                            JSONArray stations = new JSONArray(data);
                            List<EPFixedWorkstationDto> list = new ArrayList<>();
                            // Stations keep server order. One element missing "id", "canSelect" or
                            // "datalist" sends the whole reply to the catch, so showList never
                            // receives a partial list.
                            for (int i=0;i<stations.length();i++){
                                JSONObject station = stations.getJSONObject(i);
                                int id = station.getInt("id");
                                boolean canSelect = station.getBoolean("canSelect");
                                JSONArray jsonArray = station.getJSONArray("datalist");
                                // Points count is one less than the entries: with 5 entries in
                                // "datalist", j runs from 0 to 3 and gives 4 points; with 1 or 0
                                // entries the bound is 0 or -1, so the loop never runs and the
                                // list stays empty.
                                List<Point> points = new ArrayList<>();
                                // The last entry of "datalist" is not taken as a point
                                for (int j=0;j<jsonArray.length()-1;j++){
                                    JSONObject pointObject = jsonArray.getJSONObject(j);
                                    // getInt also accepts a double or a numeric string, truncating
                                    // 12.7 to 12; a value that is not numeric throws.
                                    int x = pointObject.getInt("x");
                                    int y = pointObject.getInt("y");
                                    points.add(new Point(x,y));
                                }
                                // Each DTO takes its own new point list, so the stations share no
                                // list.
                                list.add(new EPFixedWorkstationDto(id,points,canSelect));
                            }
                            stationView.showList(list);
                        }else{
                            String msg = object.getString("msg");
                            stationView.showErrorMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    stationView.showErrorMsg("网络错误");
                }
            }

            @Override
            public void onFaild(String reason) {
                stationView.hideProgress();
                if (NetWorkManager.isConnection()){
                    stationView.showErrorMsg(Constans.ERROR_MSG);
                }else{
                    stationView.showErrorMsg(Constans.NET_ERROR);
                }
            }
        });
    }
}
