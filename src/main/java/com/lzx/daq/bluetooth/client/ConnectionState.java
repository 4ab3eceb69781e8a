/*
 * Three link states; status views map each one to its own label and colour.
 */
package com.lzx.daq.bluetooth.client;

/**
 * Link state of one registered device config.
 */
public enum ConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED
}
