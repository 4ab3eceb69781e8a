package com.lzx.base.utils.resources;

import com.lzx.base.utils.resources.bean.ResourcePageBean;

import io.reactivex.Observable;
import rxhttp.wrapper.param.RxHttp;

/**
 * Pages of psychological resources of one classify node, from the path given to initResources.
 */
public class ResourcesManager {

    private static volatile ResourcesManager singleton;

    /**
     * 每页数量
     */
    private static final int PAGE_SIZE = 20;

    public static ResourcesManager getInstance() {
        if (singleton == null) {
            synchronized (ResourcesManager.class) {
                if (singleton == null) {
                    singleton = new ResourcesManager();
                }
            }
        }
        return singleton;
    }

    private String path;

    public void initResources(String path) {
        this.path = path;
    }

    public Observable<ResourcePageBean> queryResourceByClassifyId(int classifyId, Integer page) {
        return RxHttp.get(path)
                .add("classifyId", classifyId)
                .add("pageNum", page)
                .add("pageSize", PAGE_SIZE)
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponse(ResourcePageBean.class);
    }
}
