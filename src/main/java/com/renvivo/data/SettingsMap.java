package com.renvivo.data;

import java.util.HashMap;

/**
 * 设置Map，用于保存取出的设置值.
 */
public final class SettingsMap {
    /**
     * 声明一个HashMap
     *
     */
    private HashMap values;

    /**
     * 构造函数，用于初始化HashMap.
     */
    public SettingsMap() {
        // The map starts empty; loadSettings fills it with one entry per stored setting name.
        super();
        //初始化map
        this.values = new HashMap();
    }

    /**
     * 获取键值.
     *
     * @param key 传入的键值
     * @return  结果值
     */
    public Integer getSetting(final String key) {
        // Returns null for a key never loaded or put, so callers that call intValue on the result
        // then throw.
        return (Integer) this.values.get(key);
    }

    /**
     * 存入键值对到map.
     *
     * @param key 传入的键值
     * @param value 传入的值
     */
    public void putSetting(final String key, final Integer value) {
        this.values.put(key, value);
    }
}
