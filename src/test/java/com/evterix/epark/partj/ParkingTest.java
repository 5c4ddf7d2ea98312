package com.evterix.epark.partj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.carmanage.CarSelectTimeListActivity;
import com.evterix.epark.ui.activities.carmanage.CarSpaceListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parking: a company's car spaces, renewed through an order. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest extends PartJTest {

    private CarSpaceListActivity spaces() {
        signIn();
        CarSpaceListActivity list = open(CarSpaceListActivity.class, new Intent().putExtra("parkType", "1"));
        rows(list, R.id.recyclerCardList, 2);
        return list;
    }

    @Test
    public void aFreeSpaceIsRenewed() {
        CarSpaceListActivity list = spaces();
        click(row(list, R.id.recyclerCardList, 1).findViewById(R.id.root));
        click(list, R.id.car_confirm_commit_tv);
        CarSelectTimeListActivity order = follow(list, CarSelectTimeListActivity.class);
        rows(order, R.id.apply_space_list, 1);
        click(order, R.id.car_confirm_commit_tv);
        toastIs("下单成功，车位已激活");
        assertTrue(order.isFinishing());
        JsonObject apply = server().store.table("parkApplies").get(0);
        assertEquals("1", apply.get("parkType").getAsString());
        assertEquals("0.0", apply.get("totalAmount").getAsString());
    }

    @Test
    public void aSelectionAndACompanyVoucherAreNeeded() {
        CarSpaceListActivity list = spaces();
        click(list, R.id.car_confirm_commit_tv);
        toastIs("请选择要缴费车牌");
        click(row(list, R.id.recyclerCardList, 0).findViewById(R.id.root));
        click(list, R.id.car_confirm_commit_tv);
        CarSelectTimeListActivity order = follow(list, CarSelectTimeListActivity.class);
        rows(order, R.id.apply_space_list, 1);
        click(order, R.id.car_confirm_commit_tv);
        toastIs("请上传企业转账凭证");
        assertEquals(0, sent("api/spacePark/orderParks/1"));
    }
}
