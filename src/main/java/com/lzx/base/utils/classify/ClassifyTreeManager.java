package com.lzx.base.utils.classify;

import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.utils.classify.bean.ClassifyTreeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import rxhttp.wrapper.param.RxHttp;

/**
 * The classify tree the logged-in student may open. It is fetched once from the path given to
 * initClassifyTree, kept for the login it was fetched with (a new login fetches it again) and
 * queried in memory. A node that is not found, or a failed fetch, ends in onError.
 */
public class ClassifyTreeManager {

    private static volatile ClassifyTreeManager singleton;

    public static ClassifyTreeManager getInstance() {
        if (singleton == null) {
            synchronized (ClassifyTreeManager.class) {
                if (singleton == null) {
                    singleton = new ClassifyTreeManager();
                }
            }
        }
        return singleton;
    }

    private String path;

    /**
     * The fetch of the tree's root nodes, replayed to every query, and the login token it belongs
     * to. Queries made while it runs share it; a failed fetch is dropped so the next query tries again.
     */
    private volatile Observable<List<ClassifyTreeBean>> classifyTree;
    private volatile String classifyTreeToken;

    public void initClassifyTree(String path) {
        this.path = path;
        classifyTree = null;
    }

    /**
     * 根节点
     */
    public Observable<List<ClassifyTreeBean>> queryParentClassifyTree() {
        return getClassifyTree();
    }

    public Observable<ClassifyTreeBean> queryClassifyTreeByCode(String code) {
        return queryNode(code, bean -> Objects.equals(code, bean.getClassifyCode()));
    }

    public Observable<ClassifyTreeBean> queryClassifyTreeByClassifyId(int classifyId) {
        return queryNode(classifyId, bean -> bean.getClassifyId() != null && bean.getClassifyId() == classifyId);
    }

    /**
     * The first node (parents before their children) that matches; key names it in the error.
     */
    private Observable<ClassifyTreeBean> queryNode(Object key, Predicate<ClassifyTreeBean> match) {
        return getClassifyTree().map(tree -> {
            for (ClassifyTreeBean bean : getAllNodes(tree)) {
                if (match.test(bean)) {
                    return bean;
                }
            }
            throw new Exception("未找到分类：" + key);
        });
    }

    /**
     * 子节点（按服务端顺序）；父节点不存在时报错
     */
    public Observable<List<ClassifyTreeBean>> queryClassifyTreeByParentId(int parentId) {
        return getClassifyTree().map(tree -> {
            boolean parentFound = false;
            List<ClassifyTreeBean> children = new ArrayList<>();
            for (ClassifyTreeBean bean : getAllNodes(tree)) {
                if (bean.getClassifyId() != null && bean.getClassifyId() == parentId) {
                    parentFound = true;
                }
                if (bean.getParentId() != null && bean.getParentId() == parentId) {
                    children.add(bean);
                }
            }
            if (!parentFound) {
                throw new Exception("未找到分类：" + parentId);
            }
            return children;
        });
    }

    private synchronized Observable<List<ClassifyTreeBean>> getClassifyTree() {
        String token = LoginCache.getToken();
        if (classifyTree == null || !Objects.equals(token, classifyTreeToken)) {
            Observable<List<ClassifyTreeBean>>[] fetch = new Observable[1];
            fetch[0] = RxHttp.get(path)
                    .setDomainTobaseAppManagementUrlIfAbsent()
                    .toObservableResponseList(ClassifyTreeBean.class)
                    .doOnError(e -> dropFetch(fetch[0]))
                    .cache();
            classifyTree = fetch[0];
            classifyTreeToken = token;
        }
        return classifyTree;
    }

    private synchronized void dropFetch(Observable<List<ClassifyTreeBean>> fetch) {
        if (classifyTree == fetch) {
            classifyTree = null;
        }
    }

    /**
     * Every node of the tree, parents before their children.
     */
    private List<ClassifyTreeBean> getAllNodes(List<ClassifyTreeBean> nodes) {
        List<ClassifyTreeBean> all = new ArrayList<>();
        for (ClassifyTreeBean bean : nodes) {
            all.add(bean);
            if (bean.getChildren() != null) {
                all.addAll(getAllNodes(bean.getChildren()));
            }
        }
        return all;
    }
}
