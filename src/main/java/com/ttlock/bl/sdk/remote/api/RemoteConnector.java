/*
 * Connects to a remote through GattCallbackHelper and registers itself with RemoteManager as the
 * connect callback, so connect results come back here. A success goes to ConnectStateHandler only
 * when a ConnectParam is set and the manager's work state is 2. On a failure with a recorded
 * address, it re-registers, restores the previous work state and clears the address once;
 * otherwise it forwards the error to the manager's RemoteCallback.
 */
package com.ttlock.bl.sdk.remote.api;

import android.os.Handler;
import android.text.TextUtils;

import com.ttlock.bl.sdk.device.Remote;
import com.ttlock.bl.sdk.remote.callback.ConnectCallback;
import com.ttlock.bl.sdk.remote.callback.RemoteCallback;
import com.ttlock.bl.sdk.remote.model.ConnectParam;
import com.ttlock.bl.sdk.remote.model.RemoteError;

class RemoteConnector implements ConnectCallback {

    /**
     * 单例模式:静态内部类，该类中有一个成员变量就是该类的实例，
     * 并且该成员变量是使用static final 修饰的，只在装载该内部类的时候才会去创建单例对象，由JVM的类加载机制来保证线程安全性。
     * JVM在类的初始化阶段会执行该类的静态代码块、以及对静态成员的赋值操作，
     * 此时JVM会通过一个锁来保证这些动作在多线程情形下的正确性，即只能被一个线程执行；
     * 所以在该类被加载时，instance会被实例化，通过JVM的这种机制JVM帮我们保证了线程的安全性，在类进行初始化时，别的线程无法进入。
     */
    private static abstract class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, which happens on the first getInstance()
         * call.
         */
        private static final RemoteConnector INSTANCE = new RemoteConnector();
    }

    public static RemoteConnector getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private RemoteConnector() {}


    /**
     * A no-argument Handler binds to the Looper of the thread that creates it, here the thread
     * making the first getInstance() call, so that thread needs a Looper.
     */
    private Handler handler = new Handler();
    /**
     * When run, it reports DATA_FORMAT_ERROR to whatever RemoteCallback the manager holds at that
     * moment, and does nothing if there is none.
     */
    private Runnable dataFormatErrorTask = new Runnable() {
        @Override
        public void run() {
            RemoteCallback callback = RemoteManager.getInstance().getRemoteCallback();

            if (callback != null) {
                callback.onFail(RemoteError.DATA_FORMAT_ERROR);
            }
        }
    };

    private ConnectStateHandler stateHandler = new ConnectStateHandler();
    private ConnectParam connectParam = null;
    public ConnectParam getConnectParam() {
        return connectParam;
    }
    public void setConnectParam(ConnectParam connectParam) {
        this.connectParam = connectParam;
    }

    /**
     * 判断遥控器是否连接
     */
    public boolean isConnected(String address) {
        return GattCallbackHelper.getInstance().isConnected(address);
    }

    /**
     * 记录遥控器地址并注册连接回调
     */
    public void connect(String address) {
        // Only records the address and registers this object; it does not start a GATT connection.
        this.deviceAddress = address;
        RemoteManager.getInstance().setConnectCallback(this);
    }


    /**
     * 连接遥控器
     */
    public void connect(Remote remote) {
        RemoteManager.getInstance().setConnectCallback(this);
        GattCallbackHelper.getInstance().connect(remote);
    }

    @Override
    public void onConnectSuccess(Remote remote) {
        int lastRemoteWorkState = RemoteManager.getInstance().getRemoteWorkState();
        // Without a ConnectParam a success is dropped, even in work state 2.
        if (connectParam == null) {
            return;
        }
        if (lastRemoteWorkState == 2) {
            stateHandler.handleConnected(remote);
        }
    }

    @Override
    public void onFail(RemoteError error) {
        // The state is read before notifyFail so that the same value can be written back together
        // with the callback.
        int remoteWorkState = RemoteManager.getInstance().getRemoteWorkState();
        RemoteCallback callback = RemoteManager.getInstance().getRemoteCallback();
        // With no callback nothing happens, and a recorded address stays set.
        if (callback != null) {
            //如果是连接，则执行重连
            if(!TextUtils.isEmpty(deviceAddress)){
                notifyFail(remoteWorkState, callback);
            } else { //如果不是连接，则直接回调错误
                callback.onFail(error);
            }
        }
    }

    private String deviceAddress;
    private void notifyFail(int remoteWorkState, RemoteCallback callback) {
           // connect re-registers this object using the recorded address. The address is cleared
           // only afterwards, so the next failure goes straight to callback.onFail. The error
           // value is not passed on along this path.
           connect(deviceAddress);
           RemoteManager.getInstance().setRemoteWorkState(remoteWorkState, callback);
           deviceAddress = "" ;
    }


}
