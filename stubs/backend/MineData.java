// Part of the backend stand-in (see BackendServer): the sys-dictionary entries (config pages such as
// "aboutUs", the share config "shareConfig"), by key, as the app's SystemParam.
package backend;

import java.util.HashMap;
import java.util.Map;

public final class MineData {

    /** One entry, with the JSON names of the app's SystemParam */
    public static final class Param {
        public String id;
        public String paramKey;
        public String paramValue;
        public long createTime;
        public long modifyTime;
    }

    private final Map<String, Param> params = new HashMap<>();
    private long lastId;

    /** Stores the value under the key, replacing an older one */
    public synchronized Param putParam(String key, String value) {
        Param param = params.get(key);
        long now = System.currentTimeMillis();
        if (param == null) {
            param = new Param();
            param.id = String.valueOf(++lastId);
            param.paramKey = key;
            param.createTime = now;
            params.put(key, param);
        }
        param.paramValue = value;
        param.modifyTime = now;
        return param;
    }

    /** The entry of the key, else null */
    public synchronized Param param(String key) {
        return params.get(key);
    }
}
