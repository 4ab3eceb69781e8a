/*
 * Owns at most one MqttAsyncClient at a time, guarded by the instance lock. connect creates a
 * client only when none exists and an employee is logged in. disconnect closes it and clears the
 * field, so the next connect starts fresh. connect passes the options that init built, so init has
 * to run before the first connect. Incoming messages are only logged and nothing is published. A
 * failed first connection clears the client so a later connect can retry, while a connection that
 * drops is left to the automatic reconnect.
 */
package com.lzx.base_toolkit.mqtt;

import com.blankj.utilcode.util.LogUtils;
import com.lzx.base.module.user.bean.EmployeesBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.net.Url;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

/**
 * MQTT session of the logged-in employee with the broker Url.mqttServerUrl: client id and topic
 * come from the employee id. init only sets the options; connect (after log in) returns at once
 * and subscribes once connected; disconnect (after log out) blocks until the session is closed.
 */
public class MQTTManager {

    /**
     * volatile so that the double-checked getInstance never hands out a partly built instance.
     */
    private static volatile MQTTManager instance;

    private MqttConnectOptions options;
    /**
     * Null means there is no session. It is set before the connection attempt starts and cleared
     * on a failed attempt or on disconnect. isConnected reads it without the lock.
     */
    private MqttAsyncClient client;

    private MQTTManager() {
    }

    public static MQTTManager getInstance() {
        if (instance == null) {
            synchronized (MQTTManager.class) {
                if (instance == null) {
                    instance = new MQTTManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        options = new MqttConnectOptions();
        options.setCleanSession(true);
        // Reconnects after a lost connection without connect being called again, and each
        // reconnect fires connectComplete.
        options.setAutomaticReconnect(true);
        // Paho counts both in seconds: 10 to establish the connection and 60 between keep-alive
        // pings.
        options.setConnectionTimeout(10);
        options.setKeepAliveInterval(60);
    }

    public synchronized void connect() {
        EmployeesBean employee = LoginCache.getCurrentEmployeesBeanCache();
        // Returns silently if a client already exists, even one still connecting, or if no
        // employee is logged in, so repeated connect calls are harmless.
        if (client != null || employee == null) {
            return;
        }
        // The employee id sets both the topic and the client id: an empId of 42 gives topic
        // multimodal/employee/42 and client id multimodal_42.
        String topic = "multimodal/employee/" + employee.getEmpId();
        try {
            // MemoryPersistence keeps in-flight QoS state only in memory, so nothing is written to
            // storage.
            MqttAsyncClient mqttClient = new MqttAsyncClient(Url.mqttServerUrl, "multimodal_" + employee.getEmpId(), new MemoryPersistence());
            mqttClient.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // A clean session loses the subscription, so it is made after every reconnect too.
                    try {
                        // QoS 1 is at-least-once delivery, so the same message can arrive more
                        // than once.
                        mqttClient.subscribe(topic, 1);
                    } catch (MqttException e) {
                        LogUtils.e("MQTT订阅失败：" + e.getMessage());
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    LogUtils.e("MQTT连接断开：" + cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // The payload is decoded as UTF-8 and only logged.
                    LogUtils.i("MQTT消息 " + topic + "：" + new String(message.getPayload(), StandardCharsets.UTF_8));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            // Set before the attempt starts, so a second connect call during the attempt sees the
            // client and returns.
            client = mqttClient;
            mqttClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtils.e("MQTT连接失败：" + exception);
                    // The next connect (next log in) tries again.
                    synchronized (MQTTManager.this) {
                        // Clears the field only if it still holds this attempt's client, so a late
                        // failure cannot wipe a newer client made after a disconnect and a new
                        // connect.
                        if (client == mqttClient) {
                            client = null;
                        }
                    }
                }
            });
        } catch (MqttException e) {
            LogUtils.e("MQTT连接失败：" + e.getMessage());
            // The constructor or the connect call threw synchronously; clearing the field lets the
            // next connect retry.
            client = null;
        }
    }

    public synchronized void disconnect() {
        if (client == null) {
            return;
        }
        try {
            if (client.isConnected()) {
                // waitForCompletion blocks the calling thread while holding the lock until the
                // disconnect finishes, and a caller on the main thread waits too.
                client.disconnect().waitForCompletion();
            }
            client.close();
        } catch (MqttException e) {
            LogUtils.e("MQTT断开失败：" + e.getMessage());
        }
        // Cleared even if disconnect or close threw, so the next connect always builds a new
        // client.
        client = null;
    }

    public boolean isConnected() {
        // Copied to a local because the field can become null between the check and isConnected,
        // and this method takes no lock.
        MqttAsyncClient mqttClient = client;
        return mqttClient != null && mqttClient.isConnected();
    }
}
