/*
 * Immutable notice that a meeting-room order changed, holding the order id and the kind of change;
 * the static post helpers build it and publish it through the RxBusX singleton. Ids of zero or
 * below, and strings that fail integer parsing, are dropped without posting anything.
 */
package com.evterix.epark.framwork.event;

import com.evterix.epark.datas.rxbus.RxBusX;

/**
 * 会议室订单变化事件
 */
public final class MeetingOrderChangedEvent {
    public enum Kind {
        CANCELLED,  // 取消预约
        DELETED,    // 删除订单
        EVALUATED,  // 提交评价
        REWARD,     // 打赏
        PAYMENT     // 支付
    }

    public final int orderId;
    public final Kind kind;
    public final String status;
    public final String evaluateFlag;
    public final Boolean evalLottery;

    public MeetingOrderChangedEvent(int orderId, Kind kind) {
        this(orderId, kind, null);
    }

    private MeetingOrderChangedEvent(int orderId, Kind kind, Boolean evalLottery) {
        this.orderId = orderId;
        this.kind = kind;
        // Both flags come from kind alone: CANCELLED gives status "4" and EVALUATED gives
        // evaluateFlag "1"; every other kind leaves both null.
        this.status = (kind == Kind.CANCELLED) ? "4" : null;
        this.evaluateFlag = (kind == Kind.EVALUATED) ? "1" : null;
        this.evalLottery = evalLottery;
    }

    public static void post(int orderId, Kind kind) {
        if (orderId > 0)
            RxBusX.getInstance().post(new MeetingOrderChangedEvent(orderId, kind));
    }

    /**
     * Example: "12" posts order 12, while "abc", null or "0" posts nothing.
     */
    public static void post(String orderId, Kind kind) {
        try {
            MeetingOrderChangedEvent.post(Integer.parseInt(orderId), kind);
        }
        catch (NumberFormatException ignore) {
        }
    }

    public static void postEvaluated(String orderId, Boolean evalLottery) {
        try {
            int id = Integer.parseInt(orderId);
            if (id > 0)
                RxBusX.getInstance().post(new MeetingOrderChangedEvent(id, Kind.EVALUATED, evalLottery));
        }
        catch (NumberFormatException ignore) {
        }
    }
}
