/*
 * Keeps one Robot per business type in a static map shared by the whole process. Only classes of
 * this package can write it, and the getters return null for a type that was never saved.
 */
package com.lzx.base.module.assistant.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The AI robots' configuration per business type, filled by DifyManager.getRobotConfiguration.
 */
public class RobotCache {

    /**
     * A robot as GET /app/robot/config gives it.
     */
    public static class Robot {
        private String apiKey;
        private String user;
    }

    /**
     * ConcurrentHashMap lets the network callback write while other threads read. It throws
     * NullPointerException on a null business type or a null robot.
     */
    private static final Map<String, Robot> robots = new ConcurrentHashMap<>();

    static void saveRobot(String businessType, Robot robot) {
        robots.put(businessType, robot);
    }

    /**
     * Bearer key of the robot's chat-messages calls.
     */
    public static String getRobotApiKeyByBusinessType(String businessType) {
        Robot robot = robots.get(businessType);
        return robot == null ? null : robot.apiKey;
    }

    /**
     * The "user" the robot's chat-messages calls send.
     */
    public static String getRobotUserByBusinessType(String businessType) {
        Robot robot = robots.get(businessType);
        return robot == null ? null : robot.user;
    }
}
