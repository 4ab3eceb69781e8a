/*
 * Immutable holder of one sample's pulse rate and SpO2, with the beat interval derived from the
 * rate.
 */
package com.lzx.berry.bean;

/**
 * One valid sample of the BerryMed oximeter.
 */
public class BerryBean {
    private final int pulseRateReal;
    private final int spO2SatReal;

    public BerryBean(int pulseRateReal, int spO2SatReal) {
        this.pulseRateReal = pulseRateReal;
        this.spO2SatReal = spO2SatReal;
    }

    /** Pulse rate in beats per minute. */
    public int getPulseRateReal() {
        return pulseRateReal;
    }

    /** Oxygen saturation in percent. */
    public int getSpO2SatReal() {
        return spO2SatReal;
    }

    /** The device sends no RR interval, so it is the mean beat interval 60000 / PR in ms. */
    public int getRrInterval() {
        // Integer division: 75 bpm gives 800 ms and 70 gives 857. BerryFactory only builds beans
        // with a non-zero rate.
        return 60000 / pulseRateReal;
    }
}
