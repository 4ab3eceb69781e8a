package com.lzx.base.collect_data.bean;

/**
 * An activity the app names for usage data collection (BaseApplication.initActivities()).
 */
public class CollectDataBean {
}
