package com.lzx.base.utils.dictionary;

import com.lzx.base.utils.dictionary.bean.DictDataBean;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import rxhttp.wrapper.param.RxHttp;

/**
 * Dictionary data by type. The data of the types registered with addDictTypes is kept in memory
 * once loaded; other types are fetched on every query. Empty data ends in onError.
 */
public class DictionaryManager {

    private static volatile DictionaryManager singleton;

    public static DictionaryManager getInstance() {
        if (singleton == null) {
            synchronized (DictionaryManager.class) {
                if (singleton == null) {
                    singleton = new DictionaryManager();
                }
            }
        }
        return singleton;
    }

    private final Set<String> dictTypes = ConcurrentHashMap.newKeySet();

    private final Map<String, List<DictDataBean>> dictData = new ConcurrentHashMap<>();

    public void addDictTypes(String... types) {
        dictTypes.addAll(Arrays.asList(types));
    }

    public Observable<List<DictDataBean>> queryByDictType(String dictType) {
        List<DictDataBean> cache = dictData.get(dictType);
        if (cache != null) {
            return Observable.just(cache);
        }
        return RxHttp.get("/system/dict/data/type/" + dictType)
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponseList(DictDataBean.class)
                .map(list -> {
                    if (list.isEmpty()) {
                        throw new Exception("字典数据为空：" + dictType);
                    }
                    if (dictTypes.contains(dictType)) {
                        dictData.put(dictType, list);
                    }
                    return list;
                });
    }
}
