package com.lzx.base.net;

/**
 * Server settings. baseAppManagementUrl is the RxHttp domain "baseAppManagementUrl" (non-final, as
 * RxHttp's @Domain fields are); tests and the start glue assign these fields.
 */
public class Url {

    /** Management server, default this machine; the system property lzx.server overrides it. */
    public static String baseAppManagementUrl = System.getProperty("lzx.server", "http://localhost:8080");

    /** Dify-style AI chat-messages address, beside the management server. */
    public static String aiChatMessagesUrl = baseAppManagementUrl + "/api/ai/v1/chat-messages";

    /** MQTT broker address. */
    public static String mqttServerUrl = "tcp://localhost:1883";
}
