// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.util;

import com.taltatro.starter.web.exception.VciBaseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 平台的常用方法
 */
public class VciBaseUtil {

    /**
     * 校验参数不为空，参数成对传入：值，名称。值为null或空白字符串时抛出异常
     */
    public static void alertNotNull(Object... valueAndNames) throws VciBaseException {
        for (int i = 0; i < valueAndNames.length; i += 2) {
            Object value = valueAndNames[i];
            if (value == null || (value instanceof CharSequence && !StringUtils.hasText((CharSequence) value))) {
                Object name = i + 1 < valueAndNames.length ? valueAndNames[i + 1] : "";
                throw new VciBaseException("paramNull", new Object[]{name});
            }
        }
    }

    /**
     * 校验集合不为空
     */
    public static void alertCollectionNotNull(String name, Collection<?> collection) throws VciBaseException {
        if (CollectionUtils.isEmpty(collection)) {
            throw new VciBaseException("paramNull", new Object[]{name});
        }
    }

    /**
     * 将集合拆分为每份至多1000个，用于数据库的in查询
     */
    public static <T> Collection<Collection<T>> switchCollectionForOracleIn(Collection<T> collection) {
        return switchCollectionForOracleIn(collection, 1000);
    }

    /**
     * 将集合拆分为每份至多size个
     */
    public static <T> Collection<Collection<T>> switchCollectionForOracleIn(Collection<T> collection, int size) {
        List<Collection<T>> parts = new ArrayList<>();
        List<T> part = new ArrayList<>();
        for (T item : collection) {
            if (part.size() == size) {
                parts.add(part);
                part = new ArrayList<>();
            }
            part.add(item);
        }
        if (!part.isEmpty()) {
            parts.add(part);
        }
        return parts;
    }

    /**
     * 集合转为逗号分隔的字符串
     */
    public static String collectionToString(Collection<?> collection) {
        return collection.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    /**
     * 列表转为逗号分隔的字符串
     */
    public static String list2String(List<?> list) {
        return collectionToString(list);
    }

    /**
     * 逗号分隔的字符串转为列表
     */
    public static List<String> str2List(String str) {
        if (!StringUtils.hasText(str)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(str.split(",")));
    }

    /**
     * 生成唯一的主键
     */
    public static String getPk() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
